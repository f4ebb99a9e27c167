// Stand-in for the arena SDK's play module and its game server, in memory.
package com.calrolin.bdarenaconnector.modules;

import static com.calrolin.bdarenaconnector.BDArenaConnector.LOCAL_PLAYER_AUID;
import static com.calrolin.bdarenaconnector.BDArenaConnector.notifyObservers;
import static com.calrolin.bdarenaconnector.BDArenaConnector.playersWithAuids;

import com.calrolin.bdarenaconnector.data.BDArenaPlayerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class BDArenaPlayConnector {
	private static final Map<String, String> TABLES = new TreeMap<>(Map.of("duel", "players=2;stake=10", "league", "players=4;stake=50"));

	private final Map<String, Set<Integer>> tables = new HashMap<>();
	private final Map<String, Set<Integer>> challenges = new HashMap<>();
	private final Map<Integer, Set<Integer>> matches = new HashMap<>();
	private boolean connected;
	private int challengeCount;
	private int matchCount;

	private static <K> Set<Integer> playersOf(Map<K, Set<Integer>> playersById, K id){
		return playersById.computeIfAbsent(id, key -> new LinkedHashSet<>());
	}

	public void connect(){ connected = true; }

	public void disconnect(){ connected = false; }

	public boolean isConnected(){ return connected; }

	public void getStatusForPlayerWithAuid(int auid){
		int status = connected && auid == LOCAL_PLAYER_AUID ? 1 : 0;
		notifyObservers(o -> o.arenaPlayConnectorDidReceiveStatusForPlayer(auid, status));
	}

	public void getTablesList(){
		ArrayList<String> tableIds = new ArrayList<>(TABLES.keySet());
		notifyObservers(o -> o.arenaPlayConnectorDidReceiveTablesList(tableIds));
	}

	public void getParamStringForTableWithId(String tableId){
		notifyObservers(o -> o.arenaPlayConnectorDidReceiveParamStringForTable(tableId, TABLES.get(tableId)));
	}

	public void getPlayersListForTableWithId(String tableId){
		ArrayList<BDArenaPlayerData> players = playersWithAuids(playersOf(tables, tableId));
		notifyObservers(o -> o.arenaPlayConnectorDidReceivePlayersForTable(tableId, players));
	}

	public void registerToTableWithId(String tableId){ playersOf(tables, tableId).add(LOCAL_PLAYER_AUID); }

	public void unregisterFromTableWithId(String tableId){ playersOf(tables, tableId).remove(LOCAL_PLAYER_AUID); }

	public void createChallenge(String name, String description, ArrayList<BDArenaPlayerData> challengedPlayers){
		String challengeId = "challenge" + (++challengeCount);
		Set<Integer> players = playersOf(challenges, challengeId);
		players.add(LOCAL_PLAYER_AUID);
		for(BDArenaPlayerData player : challengedPlayers) players.add(player.getAuid());
		notifyObservers(o -> o.arenaPlayConnectorDidCreateChallenge(challengeId));
	}

	public void cancelChallengeWithId(String challengeId){ challenges.remove(challengeId); }

	public void acceptInvitationToChallengeWithId(String challengeId){ playersOf(challenges, challengeId).add(LOCAL_PLAYER_AUID); }

	public void refuseInvitationToChallengeWithId(String challengeId){ leaveChallengeWithId(challengeId); }

	public void leaveChallengeWithId(String challengeId){ playersOf(challenges, challengeId).remove(LOCAL_PLAYER_AUID); }

	public void startChallengeWithId(String challengeId){
		int matchId = ++matchCount;
		matches.put(matchId, new LinkedHashSet<>(playersOf(challenges, challengeId)));
		notifyObservers(o -> o.arenaPlayConnectorDidStartMatch(matchId));
	}

	public void getPlayersListForMatchWithId(int matchId){
		ArrayList<BDArenaPlayerData> players = playersWithAuids(playersOf(matches, matchId));
		notifyObservers(o -> o.arenaPlayConnectorDidReceivePlayersForMatch(matchId, players));
	}

	public void sendMessageToPlayerInMatch(String message, int auid, int matchId){
		if(auid == LOCAL_PLAYER_AUID) notifyObservers(o -> o.arenaPlayConnectorDidReceiveMessage(message, LOCAL_PLAYER_AUID, matchId));
	}

	public void sendMessageToAllPlayersInMatch(String message, int matchId){
		if(playersOf(matches, matchId).contains(LOCAL_PLAYER_AUID)) sendMessageToPlayerInMatch(message, LOCAL_PLAYER_AUID, matchId);
	}

	public void leaveMatchWithId(int matchId){ playersOf(matches, matchId).remove(LOCAL_PLAYER_AUID); }
}
