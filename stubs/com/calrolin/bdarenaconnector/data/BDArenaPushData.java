// Stand-in for the arena SDK's push data.
package com.calrolin.bdarenaconnector.data;

public class BDArenaPushData {
	private String message;

	public String getMessage(){ return message; }
	public void setMessage(String message){ this.message = message; }
}
