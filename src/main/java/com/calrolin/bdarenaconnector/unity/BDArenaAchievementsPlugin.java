/*
 * Static bridge that forwards achievement loading and progress reporting to the achievements
 * connector of the BDArenaConnector singleton; the Context argument is not used.
 */
package com.calrolin.bdarenaconnector.unity;

import android.content.Context;

import com.calrolin.bdarenaconnector.BDArenaConnector;

public class BDArenaAchievementsPlugin {
    public static void loadAchievements(Context context){
        BDArenaConnector.getInstance().getAchievementsConnector().loadAchievements();
    }

    public static void reportAchievement(Context context, int achievementID, float percentageCompletion){
        BDArenaConnector.getInstance().getAchievementsConnector().reportAchievement(achievementID, percentageCompletion);
    }
}
