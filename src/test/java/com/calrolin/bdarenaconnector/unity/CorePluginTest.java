/*
 * Robolectric tests of the core plugin's calls from Unity: setup, sign-in, player data, the
 * console dialog and the two ad activities, each checked by the exact Unity messages that follow.
 */
package com.calrolin.bdarenaconnector.unity;

import static com.calrolin.bdarenaconnector.unity.BDArenaCorePlugin.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CorePluginTest extends PluginTestSupport {
	@Test
	public void initializeCreatesTheConnectorOnce(){
		initialize(game, "app-key", false, true);
		initialize(game, "other-key", true, false);
		// The whole log must be one players message; a second connector or a second listener
		// registration would give none or two.
		getDataForPlayer(game, 7);
		assertUnity("arenaConnectorDidReceivePlayersData [" + player(7) + "]");
	}

	@Test
	public void authSignsInTheLocalPlayer(){
		initialize(game, "app-key", false, true);
		assertFalse(isLocalPlayerAuthenticated(game) || isLocalPlayerRegistered(game));
		assertNull(getLocalPlayerData(game));
		auth(game);
		assertTrue(isLocalPlayerAuthenticated(game) && isLocalPlayerRegistered(game));
		// getLocalPlayerData returns the JSON text directly rather than through the log, so the
		// quote swap that assertUnity does is done here.
		assertEquals(player(1001).replace('\'', '"'), getLocalPlayerData(game));
	}

	@Test
	public void getDataForPlayersAsksOnlyTheFirstLengthAuids(){
		initialize(game, "app-key", false, true);
		// Length 2 means only 5 and 8 are asked for; 13 is left out.
		getDataForPlayers(game, new int[]{5, 8, 13}, 2);
		assertUnity("arenaConnectorDidReceivePlayersData [" + player(5) + "," + player(8) + "]");
	}

	@Test
	public void showConsoleOpensWithTheSectionsAndTheSettingsColours(){
		assertConsole("{baseColor:{r:0,g:0,b:1,a:1}}", Color.BLUE);
		// These settings lack a, which getColorFromJson requires, and the next call passes none;
		// both expect the blue the first call left in the static settings.
		assertConsole("{baseColor:{r:1,g:0,b:0}}", Color.BLUE);
		assertConsole(null, Color.BLUE);
	}

	private void assertConsole(String settings, int baseColor){
		showConsole(game, true, false, true, settings);
		// Runs pending main-looper work so the console exists before the latest dialog is looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog console = ShadowDialog.getLatestDialog();
		TextView sections = console.findViewById(android.R.id.list);
		assertTrue(console.isShowing());
		assertEquals("Me\nAchievements", sections.getText().toString());
		assertEquals(baseColor, ((ColorDrawable) sections.getBackground()).getColor());
		console.dismiss();
	}

	private <T extends Activity> T open(Class<T> type){
		// Builds the activity from the intent the game started, so it gets that intent's extras,
		// and runs it through create, start and resume.
		return Robolectric.buildActivity(type, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	@Test
	public void adClipPlaysTheCountdownPlaceholder(){
		initialize(game, "app-key", false, true);
		requestAdClip(game, true, "Ad ends in 5", 0, "Title", "Message", "Cancel", "Open");
		AdClipActivity adClip = open(AdClipActivity.class);
		assertUnity("adClipDidPlay ");
		assertEquals("Ad ends in 5", ((TextView) ((ViewGroup) adClip.findViewById(R.id.videoContainer)).getChildAt(0)).getText().toString());
		assertTrue(adClip.isFinishing());
		// A second onStart must send nothing more; assertUnity with no arguments expects an empty
		// log.
		adClip.onStart();
		assertUnity();
	}

	@Test
	public void adClipFailsWithAnEmptyAppKey(){
		// An empty app key makes the connector refuse ads, so the activity finishes at once.
		initialize(game, "", false, true);
		requestAdClip(game, true);
		assertTrue(open(AdClipActivity.class).isFinishing());
		assertUnity("adClipFailed ");
	}

	@Test
	public void interstitialShowsTheBannerUntilClosed(){
		initialize(game, "app-key", false, true);
		requestInterstitial(game);
		InterstitialActivity interstitial = open(InterstitialActivity.class);
		ViewGroup container = interstitial.findViewById(R.id.interstitialContainer);
		View closeButton = interstitial.findViewById(R.id.closeButton);
		assertEquals(1, container.getChildCount());
		assertTrue(container.isShown() && closeButton.isShown());
		closeButton.performClick();
		assertTrue(interstitial.isFinishing());
		assertUnity("interstitialDidShow ");
	}

	@Test
	public void interstitialFailsWithAnEmptyAppKey(){
		initialize(game, "", false, true);
		requestInterstitial(game);
		assertTrue(open(InterstitialActivity.class).isFinishing());
		assertUnity("interstitialDidFail ");
	}
}
