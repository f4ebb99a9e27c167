// Stand-in for the arena SDK's console: a dialog of the enabled sections on the base colour.
package com.calrolin.bdarenaconnector.modules;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.BDArenaUISettings;

public class BDArenaConsoleController {
	private static final BDArenaConsoleController INSTANCE = new BDArenaConsoleController();

	public static BDArenaConsoleController getInstance(){ return INSTANCE; }

	public void initArenaConsole(Context context){
		StringBuilder sections = new StringBuilder();
		if(BDArenaUISettings.isShowMeSection()) sections.append("Me\n");
		if(BDArenaUISettings.isShowLeaderboardsSection()) sections.append("Leaderboards\n");
		if(BDArenaUISettings.isShowAchievementsSection()) sections.append("Achievements\n");

		TextView sectionList = new TextView(context);
		sectionList.setId(android.R.id.list);
		sectionList.setText(sections.toString().trim());
		sectionList.setBackgroundColor(BDArenaUISettings.getBaseColor());

		Dialog dialog = new Dialog(context);
		dialog.setContentView(sectionList);
		dialog.show();
	}
}
