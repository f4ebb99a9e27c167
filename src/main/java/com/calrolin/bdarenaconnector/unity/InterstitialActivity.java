/*
 * Shows a full-screen interstitial banner and closes itself on close or failure. Unlike
 * AdClipActivity, it registers its AdvHandler and requests the banner in onCreate. When the banner
 * view arrives, the handler adds it to adContainer and makes the container and the close button
 * visible. Pressing close reports that the interstitial was shown; a failed request reports the
 * failure. Both paths finish the activity. onDestroy detaches the banner and unregisters the
 * handler.
 */
package com.calrolin.bdarenaconnector.unity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrolin.bdarenaconnector.BDArenaConnector;
import com.calrolin.bdarenaconnector.core.BDArenaConnectorAdapter;
import com.calrolin.bdarenaconnector.exception.BDArenaError;

public class InterstitialActivity extends Activity{
	private ImageView closeButton;
	private AdvHandler advHandler;
	private LinearLayout adContainer; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.interstitial_activity);
		adContainer = findViewById(R.id.interstitialContainer);
		closeButton = findViewById(R.id.closeButton);
		
		// Closing by the button is the only path that reports the interstitial as shown.
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tell the interstitial has been shown
				BDArenaConnectorObserver.getInstance(InterstitialActivity.this).interstitialDidShow();
				
				finish();
			}
		});
		
		advHandler = new AdvHandler();
		// The handler is registered before the banner request, so it is already listening when the
		// result arrives.
		BDArenaConnector.getInstance().registerEventsObserver(advHandler);
		
		BDArenaConnector.getInstance().advRequestSmartphoneFullscreenBanner();
	}
	
	/**
	 * The back key is ignored, so only the close button or a failed request ends the activity.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The banner view came from the connector, so it is removed from this activity's layout
		// before the activity goes away.
		adContainer.removeAllViews();
		BDArenaConnector.getInstance().unregisterEventsObserver(advHandler);
	}
	
	//**********************************************
	//************ BDArenaConnectorAdapter ********
	//**********************************************
	
	private class AdvHandler extends BDArenaConnectorAdapter{
		@Override
		public void arenaAdvConnectorDidReceiveAdForFullscreenBannerView(LinearLayout targetView) {
			// The banner view is added at its own wrap-content size.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
			adContainer.addView(targetView, layoutParams);
			
			adContainer.setVisibility(View.VISIBLE);
			// The close button is made visible only here, after a banner is received.
			closeButton.setVisibility(View.VISIBLE);
		};
		
		@Override
		public void arenaAdvConnectorDidFailToReceiveAdForFullscreenBannerViewWithError(LinearLayout targetView, BDArenaError error) {
			// The interstitial can't be displayed
			BDArenaConnectorObserver.getInstance(InterstitialActivity.this).interstitialDidFail();
			
			finish();
		};
	}
}
