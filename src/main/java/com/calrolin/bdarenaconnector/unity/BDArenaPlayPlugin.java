/*
 * Static bridge to the play connector of the BDArenaConnector singleton, covering connection,
 * tables, challenges and matches. Each method takes a Context it never uses. Apart from
 * createChallenge, each method passes its arguments through unchanged. Tables and challenges are
 * identified by String ids, while matches and players are identified by int ids. Only isConnected
 * returns a value.
 */
package com.calrolin.bdarenaconnector.unity;

import android.content.Context;

import com.calrolin.bdarenaconnector.BDArenaConnector;
import com.calrolin.bdarenaconnector.data.BDArenaPlayerData;

import java.util.ArrayList;

public class BDArenaPlayPlugin {
    public static void connect(Context context){
        BDArenaConnector.getInstance().getPlayConnector().connect();
    }

    public static void disconnect(Context context){
        BDArenaConnector.getInstance().getPlayConnector().disconnect();
    }

    /**
     * Returns the play connector's connection state directly.
     */
    public static boolean isConnected(Context context){
        return BDArenaConnector.getInstance().getPlayConnector().isConnected();
    }

    /**
     * Exposed as getTableList, but it forwards to the connector's getTablesList.
     */
    public static void getTableList(Context context){
        BDArenaConnector.getInstance().getPlayConnector().getTablesList();
    }

    public static void getPlayersListForTableWithId(Context context, String tableId){
        BDArenaConnector.getInstance().getPlayConnector().getPlayersListForTableWithId(tableId);
    }

    public static void getParamStringForTableWithId(Context context, String tableId){
        BDArenaConnector.getInstance().getPlayConnector().getParamStringForTableWithId(tableId);
    }

    public static void getPlayersListForMatchWithId(Context context, int matchId){
        BDArenaConnector.getInstance().getPlayConnector().getPlayersListForMatchWithId(matchId);
    }

    /**
     * Registering to and unregistering from a table both use the same String table id that the
     * table queries use.
     */
    public static void registerToTableWithId(Context context, String tableId){
        BDArenaConnector.getInstance().getPlayConnector().registerToTableWithId(tableId);
    }

    public static void unregisterFromTableWithId(Context context, String tableId){
        BDArenaConnector.getInstance().getPlayConnector().unregisterFromTableWithId(tableId);
    }

    /**
     * Only the first challengedPlayersAuidsLength auids are used. For example, [4, 9, 2] with
     * length 2 challenges 4 and 9. A length above the array size throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void createChallenge(Context context, String challengeName, String challengeDescription, int[] challengedPlayersAuids, int challengedPlayersAuidsLength){
        // Each auid is wrapped in a new BDArenaPlayerData with only the auid set, because the
        // connector expects player objects rather than bare ids.
        ArrayList<BDArenaPlayerData> challengedPlayers = new ArrayList<>();
        
        for(int i = 0; i < challengedPlayersAuidsLength; i++){
            BDArenaPlayerData player = new BDArenaPlayerData();
            player.setAuid(challengedPlayersAuids[i]);
            
            challengedPlayers.add(player);
        }
        
        BDArenaConnector.getInstance().getPlayConnector().createChallenge(challengeName, challengeDescription, challengedPlayers);
    }

    /**
     * These challenge calls identify the challenge by its String id: cancel, accept or refuse an
     * invitation, leave, and start.
     */
    public static void cancelChallengeWithId(Context context, String challengeId){
        BDArenaConnector.getInstance().getPlayConnector().cancelChallengeWithId(challengeId);
    }

    public static void acceptInvitationToChallengeWithId(Context context, String challengeId){
        BDArenaConnector.getInstance().getPlayConnector().acceptInvitationToChallengeWithId(challengeId);
    }

    public static void refuseInvitationToChallengeWithId(Context context, String challengeId){
        BDArenaConnector.getInstance().getPlayConnector().refuseInvitationToChallengeWithId(challengeId);
    }

    public static void leaveChallengeWithId(Context context, String challengeId){
        BDArenaConnector.getInstance().getPlayConnector().leaveChallengeWithId(challengeId);
    }

    public static void startChallengeWithId(Context context, String challengeId){
        BDArenaConnector.getInstance().getPlayConnector().startChallengeWithId(challengeId);
    }

    /**
     * The message goes to one player in the match, chosen by auid; sendMessageToAllPlayersInMatch
     * below sends to the whole match instead.
     */
    public static void sendMessageToPlayerInMatch(Context context, String message, int playerAuid, int matchId){
        BDArenaConnector.getInstance().getPlayConnector().sendMessageToPlayerInMatch(message, playerAuid, matchId);
    }

    public static void sendMessageToAllPlayersInMatch(Context context, String message, int matchId){
        BDArenaConnector.getInstance().getPlayConnector().sendMessageToAllPlayersInMatch(message, matchId);
    }

    /**
     * Matches use int ids, unlike the String ids of challenges.
     */
    public static void leaveMatchWithId(Context context, int matchId){
        BDArenaConnector.getInstance().getPlayConnector().leaveMatchWithId(matchId);
    }

    public static void getStatusForPlayerWithAuid(Context context, int playerAuid){
        BDArenaConnector.getInstance().getPlayConnector().getStatusForPlayerWithAuid(playerAuid);
    }
}
