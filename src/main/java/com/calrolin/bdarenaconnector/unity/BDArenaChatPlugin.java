/*
 * Static bridge that forwards chat calls to the chat connector of the BDArenaConnector singleton.
 * Each method takes a Context it never uses and passes its other arguments through unchanged. Only
 * isConnected returns a value. The other methods return void, so any rooms, counts, player lists
 * or statuses they ask for do not come back through these methods.
 */
package com.calrolin.bdarenaconnector.unity;

import android.content.Context;

import com.calrolin.bdarenaconnector.BDArenaConnector;

public class BDArenaChatPlugin {    
    public static void connect(Context context){
        BDArenaConnector.getInstance().getChatConnector().connect();
    }
    
    public static void disconnect(Context context){
        BDArenaConnector.getInstance().getChatConnector().disconnect();
    }

    /**
     * Returns the chat connector's connection state directly, without a round trip.
     */
    public static boolean isConnected(Context context){
        return BDArenaConnector.getInstance().getChatConnector().isConnected();
    }

    public static void getRoomsList(Context context){
        BDArenaConnector.getInstance().getChatConnector().getRoomsList();
    }

    /**
     * returnRoomInfo is passed through as is; it asks the connector to also return information
     * about the room being joined.
     */
    public static void joinRoom(Context context, String roomWithName, boolean returnRoomInfo){
        BDArenaConnector.getInstance().getChatConnector().joinRoom(roomWithName,returnRoomInfo);
    }

    public static void leaveRoom(Context context, String roomWithName){
        BDArenaConnector.getInstance().getChatConnector().leaveRoom(roomWithName);
    }

    public static void sendMessageInRoom(Context context, String message, String roomName){
        BDArenaConnector.getInstance().getChatConnector().sendMessageInRoom(message, roomName);
    }

    /**
     * Private messages are addressed by the player's auid, whereas room messages are addressed by
     * room name.
     */
    public static void sendPrivateMessageToPlayer(Context context, String message, int playerAuid){
        BDArenaConnector.getInstance().getChatConnector().sendPrivateMessageToPlayer(message, playerAuid);
    }

    public static void getNumberOfPlayersInRoom(Context context, String roomName){
        BDArenaConnector.getInstance().getChatConnector().getNumberOfPlayersInRoom(roomName);
    }

    public static void getNumberOfPlayersGlobal(Context context){
        BDArenaConnector.getInstance().getChatConnector().getNumberOfPlayersGlobal();
    }

    public static void getPlayersListForRoom(Context context, String roomName){
        BDArenaConnector.getInstance().getChatConnector().getPlayersListForRoom(roomName);
    }

    /**
     * Asks for the rooms of one player, identified by auid; no room name is involved.
     */
    public static void getRoomsForPlayerWithAuid(Context context, int playerAuid){
        BDArenaConnector.getInstance().getChatConnector().getRoomsForPlayerWithAuid(playerAuid);
    }

    public static void getStatusForPlayerWithAuid(Context context, int playerAuid){
        BDArenaConnector.getInstance().getChatConnector().getStatusForPlayerWithAuid(playerAuid);
    }
}
