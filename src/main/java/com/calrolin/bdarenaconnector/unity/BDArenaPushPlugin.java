/*
 * Static bridge to the push connector of the BDArenaConnector singleton. The two send methods
 * first turn a JSON string into BDArenaPushData with Utils. The channel subscription methods and
 * getSubscriptions forward their arguments unchanged. The Context argument is never used.
 */
package com.calrolin.bdarenaconnector.unity;

import android.content.Context;

import com.calrolin.bdarenaconnector.BDArenaConnector;
import com.calrolin.bdarenaconnector.data.BDArenaPushData;

public class BDArenaPushPlugin {
    public static void sendPushToPlayer(Context context, String pushDataJson, int targetAuid){
        // The push payload arrives as JSON text and is converted by Utils before sending; the same
        // conversion is used for sending to a channel.
        BDArenaPushData pushData = Utils.pushDataFromJson(pushDataJson);
        BDArenaConnector.getInstance().getPushConnector().sendPushToPlayer(pushData, targetAuid);
    }

    public static void sendPushToChannel(Context context, String pushDataJson, String channelName){
        BDArenaPushData pushData = Utils.pushDataFromJson(pushDataJson);
        BDArenaConnector.getInstance().getPushConnector().sendPushToChannel(pushData, channelName);
    }

    /**
     * Channels are named by a String, both for subscribing and for sending to a channel.
     */
    public static void subscribeToChannel(Context context, String channelName){
        BDArenaConnector.getInstance().getPushConnector().subscribeToChannel(channelName);
    }

    public static void unsubscribeFromChannel(Context context, String channelName){
        BDArenaConnector.getInstance().getPushConnector().unsubscribeFromChannel(channelName);
    }

    public static void getSubscriptions(Context context){
        BDArenaConnector.getInstance().getPushConnector().getSubscriptions();
    }
}
