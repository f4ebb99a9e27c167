// Stand-in for the arena SDK's player data.
package com.calrolin.bdarenaconnector.data;

public class BDArenaPlayerData {
	private int auid;
	private String nickname;

	public int getAuid(){ return auid; }
	public void setAuid(int auid){ this.auid = auid; }
	public String getNickname(){ return nickname; }
	public void setNickname(String nickname){ this.nickname = nickname; }
}
