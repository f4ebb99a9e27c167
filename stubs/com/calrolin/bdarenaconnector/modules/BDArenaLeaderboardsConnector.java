// Stand-in for the arena SDK's leaderboards: the local player's scores (rank 1), in memory.
package com.calrolin.bdarenaconnector.modules;

import static com.calrolin.bdarenaconnector.BDArenaConnector.LOCAL_PLAYER_AUID;
import static com.calrolin.bdarenaconnector.BDArenaConnector.notifyObservers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;

public class BDArenaLeaderboardsConnector {
	private final TreeMap<Integer, Integer> scores = new TreeMap<>();

	public void setScore(int score, int leaderboardId){ scores.put(leaderboardId, score); }

	public void postScore(int score, int leaderboardId){ setScore(score, leaderboardId); }

	public void setHighscore(int score, int leaderboardId){ scores.merge(leaderboardId, score, Math::max); }

	public void getLeaderboards(){
		ArrayList<Integer> leaderboards = new ArrayList<>(scores.keySet());
		notifyObservers(o -> o.arenaLeaderboardsConnectorDidReceiveLeaderboards(leaderboards));
	}

	public void getScoreForLeaderboardWithId(int leaderboardId, int startingPosition, int limit){
		answerScores(leaderboardId, startingPosition <= 1 && limit > 0);
	}

	public void getScoreForPlayerWithAuid(int auid, int leaderboardId){
		answerScores(leaderboardId, auid == LOCAL_PLAYER_AUID);
	}

	private void answerScores(int leaderboardId, boolean withLocalPlayer){
		LinkedHashMap<Integer, Integer> scoreByAuid = new LinkedHashMap<>();
		if(withLocalPlayer && scores.containsKey(leaderboardId)) scoreByAuid.put(LOCAL_PLAYER_AUID, scores.get(leaderboardId));
		notifyObservers(o -> o.arenaLeaderboardsConnectorDidReceiveScores(leaderboardId, scoreByAuid));
	}
}
