/*
 * Base for the plugin tests: each test starts with both singletons cleared and a new game
 * activity, and checks Unity's messages through the Robolectric log.
 */
package com.calrolin.bdarenaconnector.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calrolin.bdarenaconnector.BDArenaConnector;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Starts each test with a new game and no connector. */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestSupport {
	protected Activity game;

	@Before
	public void startGame(){
		ReflectionHelpers.setStaticField(BDArenaConnector.class, "instance", null);
		// Without this, a singleton from an earlier test would keep that test's context, app key
		// and listeners.
		ReflectionHelpers.setStaticField(BDArenaConnectorObserver.class, "instance", null);
		game = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowLog.clear();
	}

	/** Runs the main looper and checks what Unity got since the last check; ' stands for ". */
	protected static void assertUnity(String... expected){
		shadowOf(Looper.getMainLooper()).idle();
		// Drops the BDArenaConnector. prefix, so "BDArenaConnector.adClipDidPlay " compares as
		// "adClipDidPlay "; no expected lines means no messages.
		assertEquals(String.join("\n", expected).replace('\'', '"'), ShadowLog.getLogsForTag("Unity").stream()
				.map(log -> log.msg.replace("BDArenaConnector.", "")).collect(Collectors.joining("\n")));
		ShadowLog.clear();
	}

	protected static String player(int auid){
		// Matches the connector's "Player N" nicknames and the auid, nickname key order.
		return "{'auid':" + auid + ",'nickname':'Player " + auid + "'}";
	}
}
