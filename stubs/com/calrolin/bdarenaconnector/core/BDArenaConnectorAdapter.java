// Stand-in for the arena SDK's observer: every callback, empty.
package com.calrolin.bdarenaconnector.core;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.data.BDArenaPlayerData;
import com.calrolin.bdarenaconnector.data.BDArenaPushData;
import com.calrolin.bdarenaconnector.exception.BDArenaError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class BDArenaConnectorAdapter {
	public void arenaConnectorDidReceivePlayersData(ArrayList<BDArenaPlayerData> players){}
	public void arenaAdvConnectorClipReadyToPlay(RelativeLayout container){}
	public void arenaAdvConnectorClipDidFailToReceiveAd(RelativeLayout container, BDArenaError error){}
	public void arenaAdvConnectorClipDidFinishPlayback(RelativeLayout container, int reason){}
	public void arenaAdvConnectorDidReceiveAdForFullscreenBannerView(LinearLayout targetView){}
	public void arenaAdvConnectorDidFailToReceiveAdForFullscreenBannerViewWithError(LinearLayout targetView, BDArenaError error){}
	public void arenaAchievementsConnectorDidLoadAchievements(HashMap<Integer, Float> achievements){}
	public void arenaLeaderboardsConnectorDidReceiveLeaderboards(ArrayList<Integer> leaderboards){}
	public void arenaLeaderboardsConnectorDidReceiveScores(int leaderboardId, LinkedHashMap<Integer, Integer> scoreByAuid){}
	public void arenaChatConnectorDidReceiveRoomsList(ArrayList<String> rooms){}
	public void arenaChatConnectorDidReceiveRoomsForPlayer(int auid, ArrayList<String> rooms){}
	public void arenaChatConnectorDidReceivePlayersInRoom(String room, ArrayList<BDArenaPlayerData> players){}
	public void arenaChatConnectorDidReceiveNumberOfPlayers(String room, int count){}
	public void arenaChatConnectorDidReceiveStatusForPlayer(int auid, int status){}
	public void arenaChatConnectorDidReceiveMessage(String message, String room, int fromAuid){}
	public void arenaPlayConnectorDidReceiveTablesList(ArrayList<String> tables){}
	public void arenaPlayConnectorDidReceivePlayersForTable(String tableId, ArrayList<BDArenaPlayerData> players){}
	public void arenaPlayConnectorDidReceiveParamStringForTable(String tableId, String params){}
	public void arenaPlayConnectorDidCreateChallenge(String challengeId){}
	public void arenaPlayConnectorDidStartMatch(int matchId){}
	public void arenaPlayConnectorDidReceivePlayersForMatch(int matchId, ArrayList<BDArenaPlayerData> players){}
	public void arenaPlayConnectorDidReceiveMessage(String message, int fromAuid, int matchId){}
	public void arenaPlayConnectorDidReceiveStatusForPlayer(int auid, int status){}
	public void arenaPushConnectorDidReceiveSubscriptions(ArrayList<String> channels){}
	public void arenaPushConnectorDidReceivePush(BDArenaPushData pushData){}
}
