// Stand-in for the arena SDK's achievements: the local player's progress, in memory.
package com.calrolin.bdarenaconnector.modules;

import static com.calrolin.bdarenaconnector.BDArenaConnector.notifyObservers;

import java.util.HashMap;

public class BDArenaAchievementsConnector {
	private final HashMap<Integer, Float> achievements = new HashMap<>();

	public void reportAchievement(int achievementId, float percentageCompletion){
		achievements.put(achievementId, percentageCompletion);
	}

	public void loadAchievements(){
		HashMap<Integer, Float> loaded = new HashMap<>(achievements);
		notifyObservers(o -> o.arenaAchievementsConnectorDidLoadAchievements(loaded));
	}
}
