/*
 * Robolectric tests of the achievements, leaderboards, chat, play and push plugins against the
 * in-memory connector, each run signed in as player 1001 and checked by the exact, ordered Unity
 * messages.
 */
package com.calrolin.bdarenaconnector.unity;

import static com.calrolin.bdarenaconnector.unity.BDArenaAchievementsPlugin.*;
import static com.calrolin.bdarenaconnector.unity.BDArenaChatPlugin.*;
import static com.calrolin.bdarenaconnector.unity.BDArenaCorePlugin.*;
import static com.calrolin.bdarenaconnector.unity.BDArenaLeaderboardsPlugin.*;
import static com.calrolin.bdarenaconnector.unity.BDArenaPlayPlugin.*;
import static com.calrolin.bdarenaconnector.unity.BDArenaPushPlugin.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class ModulePluginsTest extends PluginTestSupport {
	@Before
	public void signIn(){
		// Signing in first makes 1001 the local player that every test's messages and memberships
		// refer to.
		initialize(game, "app-key", false, true);
		auth(game);
	}

	@Test
	public void loadAchievementsAnswersTheReportedOnes(){
		reportAchievement(game, 1, 50f);
		reportAchievement(game, 2, 100f);
		loadAchievements(game);
		// Achievement ids become string keys and the reported percentages their values.
		assertUnity("arenaAchievementsConnectorDidLoadAchievements {'1':50,'2':100}");
	}

	@Test
	public void leaderboardsAnswerTheRecordedScores(){
		setScore(game, 300, 1);
		postScore(game, 70, 2);
		getLeaderboards(game);
		getScoreForPlayerWithAuid(game, 1001, 2);
		// setScore and postScore both record a score, so boards 1 and 2 exist; 1001's score on
		// board 2 is 70.
		assertUnity("arenaLeaderboardsConnectorDidReceiveLeaderboards [1,2]", "arenaLeaderboardsConnectorDidReceiveScores [2,{'1001':70}]");
	}

	@Test
	public void aLowerHighscoreStaysOutAndARangePastTheEntriesIsEmpty(){
		setHighscore(game, 300, 1);
		setHighscore(game, 200, 1);
		getScoreForLeaderboardWithId(game, 1, 1, 1);
		getScoreForLeaderboardWithId(game, 1, 2, 10);
		// 300 stays after the lower 200; the first query returns that one entry, and the second,
		// starting past it, returns an empty map.
		assertUnity("arenaLeaderboardsConnectorDidReceiveScores [1,{'1001':300}]", "arenaLeaderboardsConnectorDidReceiveScores [1,{}]");
	}

	@Test
	public void chatConnectionSetsIsConnectedAndTheLocalStatus(){
		BDArenaChatPlugin.connect(game);
		assertTrue(BDArenaChatPlugin.isConnected(game));
		BDArenaChatPlugin.getStatusForPlayerWithAuid(game, 1001);
		BDArenaChatPlugin.disconnect(game);
		assertFalse(BDArenaChatPlugin.isConnected(game));
		// Connecting and disconnecting send nothing; only the status query, 1 for the connected
		// local player, reaches Unity.
		assertUnity("arenaChatConnectorDidReceiveStatusForPlayer [1001,1]");
	}

	@Test
	public void leavingARoomTakesThePlayerOutOfItsListCountAndRooms(){
		joinRoom(game, "lobby", true);
		joinRoom(game, "arena", false);
		leaveRoom(game, "arena");
		getRoomsList(game);
		getRoomsForPlayerWithAuid(game, 1001);
		getPlayersListForRoom(game, "arena");
		getNumberOfPlayersInRoom(game, "arena");
		getNumberOfPlayersGlobal(game);
		// Only the join passed true answers with the room's players. Leaving arena drops it from
		// the rooms list and the player's rooms and leaves it empty with 0 players; the global
		// count has a null room and counts 1.
		assertUnity("arenaChatConnectorDidReceivePlayersInRoom ['lobby',[" + player(1001) + "]]", "arenaChatConnectorDidReceiveRoomsList ['lobby']",
				"arenaChatConnectorDidReceiveRoomsForPlayer [1001,['lobby']]", "arenaChatConnectorDidReceivePlayersInRoom ['arena',[]]",
				"arenaChatConnectorDidReceiveNumberOfPlayers ['arena',0]", "arenaChatConnectorDidReceiveNumberOfPlayers [null,1]");
	}

	@Test
	public void chatMessagesReachTheLocalPlayerInTheRoomOrPrivately(){
		joinRoom(game, "lobby", false);
		sendMessageInRoom(game, "hi all", "lobby");
		sendPrivateMessageToPlayer(game, "hi me", 1001);
		// A private message arrives with a null room.
		assertUnity("arenaChatConnectorDidReceiveMessage ['hi all','lobby',1001]", "arenaChatConnectorDidReceiveMessage ['hi me',null,1001]");
	}

	@Test
	public void playConnectionSetsIsConnectedAndTheLocalStatus(){
		BDArenaPlayPlugin.connect(game);
		assertTrue(BDArenaPlayPlugin.isConnected(game));
		BDArenaPlayPlugin.getStatusForPlayerWithAuid(game, 1001);
		BDArenaPlayPlugin.disconnect(game);
		assertFalse(BDArenaPlayPlugin.isConnected(game));
		assertUnity("arenaPlayConnectorDidReceiveStatusForPlayer [1001,1]");
	}

	@Test
	public void tablesListTheirParamsAndRegisteredPlayers(){
		getTableList(game);
		getParamStringForTableWithId(game, "duel");
		registerToTableWithId(game, "duel");
		getPlayersListForTableWithId(game, "duel");
		unregisterFromTableWithId(game, "duel");
		getPlayersListForTableWithId(game, "duel");
		// Registering adds 1001 to the duel table's players and unregistering removes it again.
		assertUnity("arenaPlayConnectorDidReceiveTablesList ['duel','league']", "arenaPlayConnectorDidReceiveParamStringForTable ['duel','players=2;stake=10']",
				"arenaPlayConnectorDidReceivePlayersForTable ['duel',[" + player(1001) + "]]", "arenaPlayConnectorDidReceivePlayersForTable ['duel',[]]");
	}

	@Test
	public void challengesStartMatchesOfTheirPlayers(){
		// The count 2 invites only 4 and 9, so auid 2 is never in the match.
		createChallenge(game, "Duel", "Best of three", new int[]{4, 9, 2}, 2);
		leaveChallengeWithId(game, "challenge1");
		// Accepting after leaving brings the local player back, so it is in the match that starts
		// as id 1.
		acceptInvitationToChallengeWithId(game, "challenge1");
		startChallengeWithId(game, "challenge1");
		getPlayersListForMatchWithId(game, 1);
		assertUnity("arenaPlayConnectorDidCreateChallenge 'challenge1'", "arenaPlayConnectorDidStartMatch 1",
				"arenaPlayConnectorDidReceivePlayersForMatch [1,[" + player(4) + "," + player(9) + "," + player(1001) + "]]");
	}

	@Test
	public void matchMessagesReachTheLocalPlayerUntilItLeaves(){
		createChallenge(game, "Duel", "", new int[]{4}, 1);
		startChallengeWithId(game, "challenge1");
		sendMessageToPlayerInMatch(game, "to me", 1001, 1);
		sendMessageToAllPlayersInMatch(game, "to all", 1);
		leaveMatchWithId(game, 1);
		getPlayersListForMatchWithId(game, 1);
		// Both messages come from 1001, since the local player sends them; after leaving, only
		// auid 4 is left in match 1.
		assertUnity("arenaPlayConnectorDidCreateChallenge 'challenge1'", "arenaPlayConnectorDidStartMatch 1", "arenaPlayConnectorDidReceiveMessage ['to me',1001,1]",
				"arenaPlayConnectorDidReceiveMessage ['to all',1001,1]", "arenaPlayConnectorDidReceivePlayersForMatch [1,[" + player(4) + "]]");
	}

	@Test
	public void pushesReachTheLocalPlayerAndItsSubscribedChannels(){
		subscribeToChannel(game, "news");
		subscribeToChannel(game, "events");
		unsubscribeFromChannel(game, "events");
		getSubscriptions(game);
		sendPushToPlayer(game, "{message:'to me'}", 1001);
		sendPushToChannel(game, "{message:'news'}", "news");
		sendPushToChannel(game, "{message:'events'}", "events");
		// The push to events is not delivered, since that channel was unsubscribed, so Unity gets
		// only two pushes.
		assertUnity("arenaPushConnectorDidReceiveSubscriptions ['news']", "arenaPushConnectorDidReceivePush {'message':'to me'}",
				"arenaPushConnectorDidReceivePush {'message':'news'}");
	}

	@Test
	public void malformedPushJsonIsSentWithNoMessage(){
		sendPushToPlayer(game, "{message", 1001);
		// The unparsable text still gives a push, with its message null.
		assertUnity("arenaPushConnectorDidReceivePush {'message':null}");
	}
}
