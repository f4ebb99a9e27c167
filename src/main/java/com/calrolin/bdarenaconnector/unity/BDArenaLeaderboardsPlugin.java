/*
 * Static bridge that forwards leaderboard listing, score setting and posting, and score queries to
 * the leaderboards connector of the BDArenaConnector singleton. Each method takes a Context it
 * never uses and passes its other arguments through unchanged.
 */
package com.calrolin.bdarenaconnector.unity;

import android.content.Context;

import com.calrolin.bdarenaconnector.BDArenaConnector;

public class BDArenaLeaderboardsPlugin {
    public static void getLeaderboards(Context context){
        BDArenaConnector.getInstance().getLeaderboardsConnector().getLeaderboards();
    }

    public static void setScore(Context context, int scoreToSet, int leaderboardId){
        BDArenaConnector.getInstance().getLeaderboardsConnector().setScore(scoreToSet, leaderboardId);
    }

    public static void setHighscore(Context context, int scoreToSet, int leaderboardId){
        BDArenaConnector.getInstance().getLeaderboardsConnector().setHighscore(scoreToSet, leaderboardId);
    }

    public static void postScore(Context context, int score, int leaderboardId){
        BDArenaConnector.getInstance().getLeaderboardsConnector().postScore(score, leaderboardId);
    }

    /**
     * startingPosition and limit are passed through unchanged to choose which part of the
     * leaderboard's scores is requested.
     */
    public static void getScoreForLeaderboardWithId(Context context, int leaderboardId, int startingPosition, int limit){
        BDArenaConnector.getInstance().getLeaderboardsConnector().getScoreForLeaderboardWithId(leaderboardId, startingPosition, limit);
    }

    /**
     * Asks for one player's score on one leaderboard; the player is identified by auid.
     */
    public static void getScoreForPlayerWithAuid(Context context, int playerAuid, int leaderboardId){
        BDArenaConnector.getInstance().getLeaderboardsConnector().getScoreForPlayerWithAuid(playerAuid, leaderboardId);
    }
}
