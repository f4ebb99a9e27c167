/*
 * JSON helpers for the Unity bridge: player data goes out as auid and nickname objects, colour
 * objects with 0 to 1 channels come in as ARGB ints, image paths as drawables, and push text as
 * push data.
 */
package com.calrolin.bdarenaconnector.unity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.calrolin.bdarenaconnector.data.BDArenaPlayerData;
import com.calrolin.bdarenaconnector.data.BDArenaPushData;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	public static String jsonForPlayerData(BDArenaPlayerData playerData){
		return jsonObjectForPlayerData(playerData).toString();
	}

	static JSONObject jsonObjectForPlayerData(BDArenaPlayerData playerData){
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("auid", playerData.getAuid());
		json.put("nickname", playerData.getNickname());
		return new JSONObject(json);
	}

	public static int getColorFromJson(JSONObject color) throws JSONException{
		return Color.argb(channel(color, "a"), channel(color, "r"), channel(color, "g"), channel(color, "b"));
	}

	private static int channel(JSONObject color, String key) throws JSONException{
		// Scales a 0 to 1 value and rounds, e.g. 0.5 gives 128; getDouble throws when the key is
		// absent.
		return (int) Math.round(color.getDouble(key) * 255);
	}

	public static Drawable getDrawableFromJson(JSONObject json, String key){
		// Null when the key is absent; createFromPath can also give null for a path it cannot
		// decode.
		return json.has(key) ? Drawable.createFromPath(json.optString(key)) : null;
	}

	/** Reads {"message":..}; a malformed string gives a push with nothing set. */
	public static BDArenaPushData pushDataFromJson(String json){
		BDArenaPushData pushData = new BDArenaPushData();
		try {
			pushData.setMessage(new JSONObject(json).getString("message"));
		} catch (JSONException e) {
			// sent with no message
		}
		return pushData;
	}
}
