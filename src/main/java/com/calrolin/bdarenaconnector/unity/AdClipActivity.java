/*
 * Shows a full-screen ad clip and closes itself once the clip fails or finishes. onStart registers
 * a private AdvHandler with the connector singleton. It then asks for a clip in videoContainer,
 * using the config held by BDArenaConnectorObserver. When the handler is told the clip is ready,
 * it starts playback. A failure or a finished playback is reported back to the same observer, and
 * then the activity finishes. onDestroy unregisters the handler.
 */
package com.calrolin.bdarenaconnector.unity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.BDArenaConnector;
import com.calrolin.bdarenaconnector.core.BDArenaConnectorAdapter;
import com.calrolin.bdarenaconnector.data.BDArenaAdClipConfigData;
import com.calrolin.bdarenaconnector.exception.BDArenaError;

public class AdClipActivity extends Activity{
	private RelativeLayout videoContainer;
	private AdvHandler advHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.adclip_activity);
		videoContainer = findViewById(R.id.videoContainer);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The handler doubles as a once-only flag, so a later onStart (for example, after the
		// activity was stopped and restarted) does not request a second clip.
		if(null != advHandler) return;
		
		advHandler = new AdvHandler();
		// The handler is registered before the request so that it is already listening for the
		// callbacks the request leads to.
		BDArenaConnector.getInstance().registerEventsObserver(advHandler);
		
		BDArenaAdClipConfigData config = BDArenaConnectorObserver.getInstance(this).getAdClipConfigData();
		BDArenaConnector.getInstance().advRequestAdClipInView(this, videoContainer, config);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BDArenaConnector.getInstance().unregisterEventsObserver(advHandler);
	}
	
	/**
	 * The back key is ignored, so the activity closes only through the handler's finish calls.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}
	
	//**********************************************
	//************ BDArenaConnectorAdapter ********
	//**********************************************
	
	private class AdvHandler extends BDArenaConnectorAdapter{
		@Override
		public void arenaAdvConnectorClipDidFailToReceiveAd(RelativeLayout container, BDArenaError error) {
			// Tell the adclip has just failed
			BDArenaConnectorObserver.getInstance(AdClipActivity.this).adClipFailed();
			
			// The failure is reported to the observer before finishing, so the observer learns the
			// outcome even though this activity is gone.
			finish();
		};
		
		@Override
		public void arenaAdvConnectorClipReadyToPlay(RelativeLayout container) {
			// The adclip is ready to be played so we start the playback
			BDArenaConnector.getInstance().advPlayAdClipInView(videoContainer);
		};
		
		@Override
		public void arenaAdvConnectorClipDidFinishPlayback(RelativeLayout container, int reason) {
			// The adclip finished the playback so we tell it to the BDArenaConnectorObserver
			BDArenaConnectorObserver.getInstance(AdClipActivity.this).adClipDidPlay();
			
			finish();
		};
	}
}
