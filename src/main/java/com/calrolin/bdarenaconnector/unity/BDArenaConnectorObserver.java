/*
 * Relays the arena connector's callbacks to Unity and opens the ad screens for the game. Each
 * adapter callback hands its arguments to send, which names the Unity message after its own
 * caller, turns the arguments into JSON via toJson and Utils, and posts the text to the Unity
 * object BDArenaConnector. One shared instance keeps the first caller's context and the ad clip
 * settings, which requestAdClip stores before starting AdClipActivity.
 */
package com.calrolin.bdarenaconnector.unity;

import android.content.Context;
import android.content.Intent;

import com.calrolin.bdarenaconnector.core.BDArenaConnectorAdapter;
import com.calrolin.bdarenaconnector.data.BDArenaAdClipConfigData;
import com.calrolin.bdarenaconnector.data.BDArenaPlayerData;
import com.calrolin.bdarenaconnector.data.BDArenaPushData;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Sends the connector's answers on to Unity, and starts the ad activities from the game. */
public class BDArenaConnectorObserver {
	private static BDArenaConnectorObserver instance;

	private final Context context;
	/**
	 * Null until the first requestAdClip; each request replaces it.
	 */
	private BDArenaAdClipConfigData adClipConfigData;
	/**
	 * Each override passes its arguments to send unchanged and in order, so Unity gets a message
	 * named after the callback, e.g. arenaChatConnectorDidReceiveMessage ["hi all","lobby",1001];
	 * callbacks not overridden here send nothing.
	 */
	private final BDArenaConnectorAdapter arenaListener = new BDArenaConnectorAdapter(){
		@Override
		public void arenaConnectorDidReceivePlayersData(ArrayList<BDArenaPlayerData> players){ send(players); }
		@Override
		public void arenaAchievementsConnectorDidLoadAchievements(HashMap<Integer, Float> achievements){ send(achievements); }
		@Override
		public void arenaLeaderboardsConnectorDidReceiveLeaderboards(ArrayList<Integer> leaderboards){ send(leaderboards); }
		@Override
		public void arenaLeaderboardsConnectorDidReceiveScores(int leaderboardId, LinkedHashMap<Integer, Integer> scoreByAuid){ send(leaderboardId, scoreByAuid); }
		@Override
		public void arenaChatConnectorDidReceiveRoomsList(ArrayList<String> rooms){ send(rooms); }
		@Override
		public void arenaChatConnectorDidReceiveRoomsForPlayer(int auid, ArrayList<String> rooms){ send(auid, rooms); }
		@Override
		public void arenaChatConnectorDidReceivePlayersInRoom(String room, ArrayList<BDArenaPlayerData> players){ send(room, players); }
		@Override
		public void arenaChatConnectorDidReceiveNumberOfPlayers(String room, int count){ send(room, count); }
		@Override
		public void arenaChatConnectorDidReceiveStatusForPlayer(int auid, int status){ send(auid, status); }
		@Override
		public void arenaChatConnectorDidReceiveMessage(String message, String room, int fromAuid){ send(message, room, fromAuid); }
		@Override
		public void arenaPlayConnectorDidReceiveTablesList(ArrayList<String> tables){ send(tables); }
		@Override
		public void arenaPlayConnectorDidReceivePlayersForTable(String tableId, ArrayList<BDArenaPlayerData> players){ send(tableId, players); }
		@Override
		public void arenaPlayConnectorDidReceiveParamStringForTable(String tableId, String params){ send(tableId, params); }
		@Override
		public void arenaPlayConnectorDidCreateChallenge(String challengeId){ send(challengeId); }
		@Override
		public void arenaPlayConnectorDidStartMatch(int matchId){ send(matchId); }
		@Override
		public void arenaPlayConnectorDidReceivePlayersForMatch(int matchId, ArrayList<BDArenaPlayerData> players){ send(matchId, players); }
		@Override
		public void arenaPlayConnectorDidReceiveMessage(String message, int fromAuid, int matchId){ send(message, fromAuid, matchId); }
		@Override
		public void arenaPlayConnectorDidReceiveStatusForPlayer(int auid, int status){ send(auid, status); }
		@Override
		public void arenaPushConnectorDidReceiveSubscriptions(ArrayList<String> channels){ send(channels); }
		@Override
		public void arenaPushConnectorDidReceivePush(BDArenaPushData pushData){ send(pushData); }
	};

	private BDArenaConnectorObserver(Context context){
		this.context = context;
	}

	/** Keeps the first caller's context, the game's. */
	public static BDArenaConnectorObserver getInstance(Context context){
		if(null == instance) instance = new BDArenaConnectorObserver(context);
		return instance;
	}

	public BDArenaConnectorAdapter getArenaListener(){ return arenaListener; }

	public BDArenaAdClipConfigData getAdClipConfigData(){ return adClipConfigData; }

	public void requestAdClip(BDArenaAdClipConfigData data){
		// Stored before the activity is started so the settings are already in place when that
		// activity runs.
		adClipConfigData = data;
		context.startActivity(new Intent(context, AdClipActivity.class));
	}

	public void requestInterstitial(){
		context.startActivity(new Intent(context, InterstitialActivity.class));
	}

	/**
	 * These four send no values, so Unity gets the method name with an empty message.
	 */
	public void adClipDidPlay(){ send(); }

	public void adClipFailed(){ send(); }

	public void interstitialDidShow(){ send(); }

	public void interstitialDidFail(){ send(); }

	/**
	 * Sends no value, the JSON of one, or an array of several to the Unity method named as the
	 * caller; not private, so that no access bridge comes between them.
	 */
	static void send(Object... values){
		// Frame 1 is the direct caller, so send must be called straight from the method whose name
		// Unity should get; a helper or lambda in between would put its own name there.
		String method = new Throwable().getStackTrace()[1].getMethodName();
		// One value is converted as it is; several are wrapped in a list and arrive as a JSON
		// array in argument order, e.g. send(2, scores) gives [2,{"1001":70}].
		Object json = toJson(values.length == 1 ? values[0] : Arrays.asList(values));
		// toJson returns a bare String unchanged, so it is quoted here: send("challenge1") yields
		// "challenge1" with quotes, while send(1) yields 1 through toString.
		UnityPlayer.UnitySendMessage("BDArenaConnector", method, values.length == 0 ? "" : json instanceof String ? JSONObject.quote((String) json) : json.toString());
	}

	/**
	 * Recursive: collections become arrays in iteration order and map keys are stringified, so
	 * Integer key 1 becomes "1".
	 */
	private static Object toJson(Object value){
		if(value instanceof Collection){
			JSONArray array = new JSONArray();
			for(Object item : (Collection<?>) value) array.put(toJson(item));
			return array;
		}
		if(value instanceof Map){
			Map<String, Object> object = new LinkedHashMap<>();
			for(Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
			return new JSONObject(object);
		}
		if(value instanceof BDArenaPlayerData) return Utils.jsonObjectForPlayerData((BDArenaPlayerData) value);
		// A push with no message set gives {"message":null} through the null case below.
		if(value instanceof BDArenaPushData) return toJson(Collections.singletonMap("message", ((BDArenaPushData) value).getMessage()));
		// Null becomes JSONObject.NULL so it keeps its place in an array, as in [null,1].
		return null == value ? JSONObject.NULL : value;
	}
}
