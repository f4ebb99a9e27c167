// Stand-in for the arena SDK's chat and its server, in memory, with the local player alone.
package com.calrolin.bdarenaconnector.modules;

import static com.calrolin.bdarenaconnector.BDArenaConnector.LOCAL_PLAYER_AUID;
import static com.calrolin.bdarenaconnector.BDArenaConnector.notifyObservers;
import static com.calrolin.bdarenaconnector.BDArenaConnector.playersWithAuids;

import com.calrolin.bdarenaconnector.data.BDArenaPlayerData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class BDArenaChatConnector {
	private final LinkedHashSet<String> joinedRooms = new LinkedHashSet<>();
	private boolean connected;

	public void connect(){ connected = true; }

	public void disconnect(){ connected = false; }

	public boolean isConnected(){ return connected; }

	public void joinRoom(String roomName, boolean returnRoomInfo){
		joinedRooms.add(roomName);
		if(returnRoomInfo) getPlayersListForRoom(roomName);
	}

	public void leaveRoom(String roomName){ joinedRooms.remove(roomName); }

	public void getRoomsList(){
		ArrayList<String> rooms = new ArrayList<>(joinedRooms);
		notifyObservers(o -> o.arenaChatConnectorDidReceiveRoomsList(rooms));
	}

	public void getRoomsForPlayerWithAuid(int auid){
		ArrayList<String> rooms = new ArrayList<>(auid == LOCAL_PLAYER_AUID ? joinedRooms : List.of());
		notifyObservers(o -> o.arenaChatConnectorDidReceiveRoomsForPlayer(auid, rooms));
	}

	public void getPlayersListForRoom(String roomName){
		ArrayList<BDArenaPlayerData> players = playersWithAuids(joinedRooms.contains(roomName) ? List.of(LOCAL_PLAYER_AUID) : List.of());
		notifyObservers(o -> o.arenaChatConnectorDidReceivePlayersInRoom(roomName, players));
	}

	public void getNumberOfPlayersInRoom(String roomName){
		int count = joinedRooms.contains(roomName) ? 1 : 0;
		notifyObservers(o -> o.arenaChatConnectorDidReceiveNumberOfPlayers(roomName, count));
	}

	public void getNumberOfPlayersGlobal(){
		int count = joinedRooms.isEmpty() ? 0 : 1;
		notifyObservers(o -> o.arenaChatConnectorDidReceiveNumberOfPlayers(null, count));
	}

	public void getStatusForPlayerWithAuid(int auid){
		int status = connected && auid == LOCAL_PLAYER_AUID ? 1 : 0;
		notifyObservers(o -> o.arenaChatConnectorDidReceiveStatusForPlayer(auid, status));
	}

	public void sendMessageInRoom(String message, String roomName){
		if(joinedRooms.contains(roomName)) notifyObservers(o -> o.arenaChatConnectorDidReceiveMessage(message, roomName, LOCAL_PLAYER_AUID));
	}

	public void sendPrivateMessageToPlayer(String message, int auid){
		if(auid == LOCAL_PLAYER_AUID) notifyObservers(o -> o.arenaChatConnectorDidReceiveMessage(message, null, LOCAL_PLAYER_AUID));
	}
}
