// Stand-in for the arena SDK, in memory: one local player, and placeholder ads refused without an
// app key. Callbacks are posted to the main looper.
package com.calrolin.bdarenaconnector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.core.BDArenaConnectorAdapter;
import com.calrolin.bdarenaconnector.data.BDArenaAdClipConfigData;
import com.calrolin.bdarenaconnector.data.BDArenaPlayerData;
import com.calrolin.bdarenaconnector.exception.BDArenaError;
import com.calrolin.bdarenaconnector.modules.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

public class BDArenaConnector {
	public static final int LOCAL_PLAYER_AUID = 1001;
	private static BDArenaConnector instance;

	private final Context context;
	private final String appKey;
	private final List<BDArenaConnectorAdapter> observers = new ArrayList<>();
	private final BDArenaAchievementsConnector achievementsConnector = new BDArenaAchievementsConnector();
	private final BDArenaLeaderboardsConnector leaderboardsConnector = new BDArenaLeaderboardsConnector();
	private final BDArenaChatConnector chatConnector = new BDArenaChatConnector();
	private final BDArenaPlayConnector playConnector = new BDArenaPlayConnector();
	private final BDArenaPushConnector pushConnector = new BDArenaPushConnector();
	private BDArenaPlayerData localPlayer;

	private BDArenaConnector(Context context, String appKey){
		this.context = context;
		this.appKey = appKey;
	}

	public static void initializeWithAppKey(Context context, String appKey, boolean sandbox){
		instance = new BDArenaConnector(context, appKey);
	}

	public static boolean hasInstance(){ return instance != null; }

	public static BDArenaConnector getInstance(){ return instance; }

	public void registerEventsObserver(BDArenaConnectorAdapter observer){ observers.add(observer); }

	public void unregisterEventsObserver(BDArenaConnectorAdapter observer){ observers.remove(observer); }

	/** Posts a callback to the observers that are registered when it runs. */
	public static void notifyObservers(Consumer<BDArenaConnectorAdapter> callback){
		new Handler(Looper.getMainLooper()).post(() -> new ArrayList<>(instance.observers).forEach(callback));
	}

	public static ArrayList<BDArenaPlayerData> playersWithAuids(Collection<Integer> auids){
		ArrayList<BDArenaPlayerData> players = new ArrayList<>();
		for(int auid : auids){
			BDArenaPlayerData player = new BDArenaPlayerData();
			player.setAuid(auid);
			player.setNickname("Player " + auid);
			players.add(player);
		}
		return players;
	}

	public void requestAuth(){ localPlayer = playersWithAuids(List.of(LOCAL_PLAYER_AUID)).get(0); }

	public boolean isLocalPlayerAuthenticated(){ return localPlayer != null; }

	public boolean isLocalPlayerRegistered(){ return localPlayer != null; }

	public BDArenaPlayerData getLocalPlayerData(){ return localPlayer; }

	public void getDataForPlayerWithAuid(int auid){ getDataForPlayersWithAuid(List.of(auid)); }

	public void getDataForPlayersWithAuid(Collection<Integer> auids){
		ArrayList<BDArenaPlayerData> players = playersWithAuids(auids);
		notifyObservers(o -> o.arenaConnectorDidReceivePlayersData(players));
	}

	public void advRequestAdClipInView(Context context, RelativeLayout container, BDArenaAdClipConfigData config){
		if(TextUtils.isEmpty(appKey)){
			notifyObservers(o -> o.arenaAdvConnectorClipDidFailToReceiveAd(container, new BDArenaError("No app key")));
			return;
		}
		container.addView(placeholder(context, config.getCountdownText()));
		notifyObservers(o -> o.arenaAdvConnectorClipReadyToPlay(container));
	}

	public void advPlayAdClipInView(RelativeLayout container){
		notifyObservers(o -> o.arenaAdvConnectorClipDidFinishPlayback(container, 0));
	}

	public void advRequestSmartphoneFullscreenBanner(){
		if(TextUtils.isEmpty(appKey)){
			notifyObservers(o -> o.arenaAdvConnectorDidFailToReceiveAdForFullscreenBannerViewWithError(null, new BDArenaError("No app key")));
			return;
		}
		LinearLayout banner = new LinearLayout(context);
		banner.addView(placeholder(context, "Ad"));
		notifyObservers(o -> o.arenaAdvConnectorDidReceiveAdForFullscreenBannerView(banner));
	}

	private static TextView placeholder(Context context, String text){
		TextView view = new TextView(context);
		view.setText(text);
		return view;
	}

	public BDArenaAchievementsConnector getAchievementsConnector(){ return achievementsConnector; }

	public BDArenaLeaderboardsConnector getLeaderboardsConnector(){ return leaderboardsConnector; }

	public BDArenaChatConnector getChatConnector(){ return chatConnector; }

	public BDArenaPlayConnector getPlayConnector(){ return playConnector; }

	public BDArenaPushConnector getPushConnector(){ return pushConnector; }
}
