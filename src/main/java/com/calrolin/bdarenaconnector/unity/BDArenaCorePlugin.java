/*
 * Static entry points for connector setup, authentication, player data, ads and the console UI.
 * initialize creates the BDArenaConnector singleton once and registers the listener from
 * BDArenaConnectorObserver, so connector events go to that observer. The ad-clip and interstitial
 * requests are handed to the same observer; the observer is also where AdClipActivity reads its
 * clip config. showConsole moves its work to the main thread, applies section flags and optional
 * JSON styling to BDArenaUISettings, and then opens the console.
 */
package com.calrolin.bdarenaconnector.unity;

import android.content.Context;
import android.os.Handler;

import com.calrolin.bdarenaconnector.BDArenaConnector;
import com.calrolin.bdarenaconnector.BDArenaUISettings;
import com.calrolin.bdarenaconnector.core.BDArenaConnectorAdapter;
import com.calrolin.bdarenaconnector.data.BDArenaAdClipConfigData;
import com.calrolin.bdarenaconnector.data.BDArenaPlayerData;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BDArenaCorePlugin {
	/**
	 * Runs only when no connector instance exists yet, so calling it again does nothing: a
	 * different token, sandbox flag or notification setting passed later is ignored.
	 */
	public static void initialize(Context context, String token, boolean sandbox, boolean showNotifications){
		// Create the connector
		if(!BDArenaConnector.hasInstance()){
			BDArenaConnector.initializeWithAppKey(context,token,sandbox);
			BDArenaUISettings.setShowNotificationPanel(showNotifications);
			
			// Registering a listener for receiving connector callbacks
			BDArenaConnectorAdapter arenaListener = BDArenaConnectorObserver.getInstance(context).getArenaListener();
			// The observer's listener is registered once, together with the creation of the
			// connector, so events are not delivered to it twice.
			BDArenaConnector.getInstance().registerEventsObserver(arenaListener);
		}
	}
	
	public static void auth(Context context){
		BDArenaConnector.getInstance().requestAuth();
	}

	public static boolean isLocalPlayerAuthenticated(Context context){
		return BDArenaConnector.getInstance().isLocalPlayerAuthenticated();
	}

	public static boolean isLocalPlayerRegistered(Context context){
		return BDArenaConnector.getInstance().isLocalPlayerRegistered();
	}

	/**
	 * Returns null when the connector has no local player data; otherwise returns the data
	 * serialized to a JSON string by Utils.
	 */
	public static String getLocalPlayerData(Context context){
		BDArenaPlayerData playerData = BDArenaConnector.getInstance().getLocalPlayerData();
		
		if(null == playerData) return null;
		
		return Utils.jsonForPlayerData(playerData);
	}
	
	public static void getDataForPlayer(Context context, int playerAuid){
		BDArenaConnector.getInstance().getDataForPlayerWithAuid(playerAuid);
	}
	
	/**
	 * Only the first playersAuidArrayLength entries are copied. For example, [5, 8, 13] with
	 * length 2 gives [5, 8], and length 0 gives an empty list. A length above the array size
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void getDataForPlayers(Context context, int[] playersAuidArray, int playersAuidArrayLength){
		ArrayList<Integer> playersAuidList = new ArrayList<Integer>();
		for(int i = 0; i < playersAuidArrayLength; i++){
			playersAuidList.add(playersAuidArray[i]);
		}
		BDArenaConnector.getInstance().getDataForPlayersWithAuid(playersAuidList);
	}

	/**
	 * shouldAutoplay is not read. The config only turns on the loading view and leaves every other
	 * setting at the default of BDArenaAdClipConfigData.
	 */
	public static void requestAdClip(Context context, boolean shouldAutoplay){
		BDArenaAdClipConfigData data = new BDArenaAdClipConfigData();
		data.setShowLoadingView(true);
		BDArenaConnectorObserver.getInstance(context).requestAdClip(data);
	}

	/**
	 * Like the two-argument overload, but it also sets the countdown text, label position and
	 * click-through alert texts; labelPosition is stored as the raw int it is given.
	 */
	public static void requestAdClip(Context context, boolean shouldAutoplay, String countdownText, int labelPosition, String alertTitle, String alertMessage, String alertCancel, String alertOpen){
		BDArenaAdClipConfigData data = new BDArenaAdClipConfigData();
		data.setShowLoadingView(true);
		data.setCountdownText(countdownText);
		data.setLabelPosition(labelPosition);
		data.setClickThruAlertTitle(alertTitle);
		data.setClickThruAlertMessage(alertMessage);
		data.setClickThruAlertCancelButtonTitle(alertCancel);
		data.setClickThruAlertOpenButtonTitle(alertOpen);

		BDArenaConnectorObserver.getInstance(context).requestAdClip(data);
	}

	public static void requestInterstitial(Context context){
		BDArenaConnectorObserver.getInstance(context).requestInterstitial();
	}

	/**
	 * The work is posted to the Handler of the main looper, so this method returns before the
	 * console opens and may be called from any thread.
	 */
	public static void showConsole(final Context context, final boolean me, final boolean leaderboard, final boolean achievement, final String settings){
		Handler mainHandler = new Handler(context.getMainLooper());
		
		Runnable openConsole = new Runnable() {
			@Override
			public void run() {
				// This code is executed in the main thread.
				BDArenaConsoleController arenaConsoleController = BDArenaConsoleController.getInstance();
				
				// The section flags are set on every call, before any settings are parsed, so they
				// take effect even if the JSON is null or malformed.
				BDArenaUISettings.setShowMeSection(me);
				BDArenaUISettings.setShowLeaderboardsSection(leaderboard);
				BDArenaUISettings.setShowAchievementsSection(achievement);
				
				// When settings is null, the colours and drawables keep whatever values
				// BDArenaUISettings already had.
				if(null != settings){
					try {
						JSONObject settingsJson = new JSONObject(settings);
						
						// Set the UI settings passed in the JSON
						BDArenaUISettings.setBaseColor(Utils.getColorFromJson( settingsJson.getJSONObject("baseColor") ) );
						BDArenaUISettings.setButtonColor(Utils.getColorFromJson(settingsJson.getJSONObject("buttonColor")));
						BDArenaUISettings.setAvatarImageBorderColor(Utils.getColorFromJson(settingsJson.getJSONObject("avatarImageBorderColor")));
						BDArenaUISettings.setUIButtonTextColor(Utils.getColorFromJson(settingsJson.getJSONObject("buttonTextColor")));
						BDArenaUISettings.setUITextColor(Utils.getColorFromJson(settingsJson.getJSONObject("textColor")));
						BDArenaUISettings.setUIPrivacyPolicyTextColor(Utils.getColorFromJson(settingsJson.getJSONObject("privacyColor")));
						BDArenaUISettings.setUITextFieldFontColor(Utils.getColorFromJson(settingsJson.getJSONObject("textFieldFontColor")));
						BDArenaUISettings.setUITextFieldBorderColor(Utils.getColorFromJson(settingsJson.getJSONObject("textFieldBorderColor")));
						BDArenaUISettings.setAchievementsPercentageRingColor(Utils.getColorFromJson(settingsJson.getJSONObject("achPercentageColor")));
						BDArenaUISettings.setMeBackgroundDrawable(Utils.getDrawableFromJson(settingsJson, "meBackImage"));
						BDArenaUISettings.setLeaderboardBackgroundDrawable(Utils.getDrawableFromJson(settingsJson, "leaderBackImage"));
						BDArenaUISettings.setAchievementBackgroundDrawable(Utils.getDrawableFromJson(settingsJson, "achBackImage"));
						BDArenaUISettings.setLoginLogoutButtonDrawable(Utils.getDrawableFromJson(settingsJson, "loginButtonImage"));
						BDArenaUISettings.setEditRegisterButtonDrawable(Utils.getDrawableFromJson(settingsJson, "editButtonImage"));
						BDArenaUISettings.setDialogConfirmButtonDrawable(Utils.getDrawableFromJson(settingsJson, "confirmButtonImage"));
						BDArenaUISettings.setDialogCancelButtonDrawable(Utils.getDrawableFromJson(settingsJson, "cancelButtonImage"));
						BDArenaUISettings.setPasswordEditChangeButtonDrawable(Utils.getDrawableFromJson(settingsJson, "passButtonImage"));
						BDArenaUISettings.setAgeButtonDrawable(Utils.getDrawableFromJson(settingsJson, "ageButtonImage"));
						BDArenaUISettings.setGenderButtonDrawable(Utils.getDrawableFromJson(settingsJson, "genderButtonImage"));
						
					} catch (JSONException e) {
						// Do nothing and procede to show the console
					}
				}
				
				// The console is initialised last, after all the settings are in place, and even
				// after a JSON error.
				arenaConsoleController.initArenaConsole(context);
			}
		};
		
		mainHandler.post(openConsole);
	}
}
