// Stand-in for the arena SDK's UI settings; keeps only what the stand-in console shows.
package com.calrolin.bdarenaconnector;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class BDArenaUISettings {
	private static boolean showMeSection = true;
	private static boolean showLeaderboardsSection = true;
	private static boolean showAchievementsSection = true;
	private static int baseColor = Color.DKGRAY;

	public static boolean isShowMeSection(){ return showMeSection; }
	public static void setShowMeSection(boolean show){ showMeSection = show; }
	public static boolean isShowLeaderboardsSection(){ return showLeaderboardsSection; }
	public static void setShowLeaderboardsSection(boolean show){ showLeaderboardsSection = show; }
	public static boolean isShowAchievementsSection(){ return showAchievementsSection; }
	public static void setShowAchievementsSection(boolean show){ showAchievementsSection = show; }
	public static int getBaseColor(){ return baseColor; }
	public static void setBaseColor(int color){ baseColor = color; }

	public static void setShowNotificationPanel(boolean show){}
	public static void setButtonColor(int color){}
	public static void setAvatarImageBorderColor(int color){}
	public static void setUIButtonTextColor(int color){}
	public static void setUITextColor(int color){}
	public static void setUIPrivacyPolicyTextColor(int color){}
	public static void setUITextFieldFontColor(int color){}
	public static void setUITextFieldBorderColor(int color){}
	public static void setAchievementsPercentageRingColor(int color){}
	public static void setMeBackgroundDrawable(Drawable drawable){}
	public static void setLeaderboardBackgroundDrawable(Drawable drawable){}
	public static void setAchievementBackgroundDrawable(Drawable drawable){}
	public static void setLoginLogoutButtonDrawable(Drawable drawable){}
	public static void setEditRegisterButtonDrawable(Drawable drawable){}
	public static void setDialogConfirmButtonDrawable(Drawable drawable){}
	public static void setDialogCancelButtonDrawable(Drawable drawable){}
	public static void setPasswordEditChangeButtonDrawable(Drawable drawable){}
	public static void setAgeButtonDrawable(Drawable drawable){}
	public static void setGenderButtonDrawable(Drawable drawable){}
}
