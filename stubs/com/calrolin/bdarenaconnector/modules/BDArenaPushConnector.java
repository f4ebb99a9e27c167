// Stand-in for the arena SDK's push module: the local player's subscriptions, in memory.
package com.calrolin.bdarenaconnector.modules;

import static com.calrolin.bdarenaconnector.BDArenaConnector.LOCAL_PLAYER_AUID;
import static com.calrolin.bdarenaconnector.BDArenaConnector.notifyObservers;

import com.calrolin.bdarenaconnector.data.BDArenaPushData;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class BDArenaPushConnector {
	private final LinkedHashSet<String> subscriptions = new LinkedHashSet<>();

	public void subscribeToChannel(String channelName){ subscriptions.add(channelName); }

	public void unsubscribeFromChannel(String channelName){ subscriptions.remove(channelName); }

	public void getSubscriptions(){
		ArrayList<String> channels = new ArrayList<>(subscriptions);
		notifyObservers(o -> o.arenaPushConnectorDidReceiveSubscriptions(channels));
	}

	public void sendPushToPlayer(BDArenaPushData pushData, int targetAuid){
		if(targetAuid == LOCAL_PLAYER_AUID) notifyObservers(o -> o.arenaPushConnectorDidReceivePush(pushData));
	}

	public void sendPushToChannel(BDArenaPushData pushData, String channelName){
		if(subscriptions.contains(channelName)) notifyObservers(o -> o.arenaPushConnectorDidReceivePush(pushData));
	}
}
