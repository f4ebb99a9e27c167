// Stand-in for the arena SDK's ad clip settings; keeps only what the placeholder shows.
package com.calrolin.bdarenaconnector.data;

public class BDArenaAdClipConfigData {
	private String countdownText;

	public void setShowLoadingView(boolean showLoadingView){}
	public String getCountdownText(){ return countdownText; }
	public void setCountdownText(String countdownText){ this.countdownText = countdownText; }
	public void setLabelPosition(int labelPosition){}
	public void setClickThruAlertTitle(String title){}
	public void setClickThruAlertMessage(String message){}
	public void setClickThruAlertCancelButtonTitle(String title){}
	public void setClickThruAlertOpenButtonTitle(String title){}
}
