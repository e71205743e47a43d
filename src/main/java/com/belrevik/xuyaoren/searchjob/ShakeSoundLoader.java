/*
 * Loads the two shake sounds into soundPool on its own thread and stores their ids under keys 0
 * and 1 of soundIds, which the shake callback and sound task play. If the first load throws
 * IOException, the second id is never stored.
 */
package com.belrevik.xuyaoren.searchjob;

import java.io.IOException;

class ShakeSoundLoader extends Thread {
	
	final ShakeActivity activity;
	
	ShakeSoundLoader(ShakeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			activity.soundIds.put(0, activity.soundPool.load(activity.getAssets().openFd(
					"sound/shake_sound_male.mp3"), 1));
			activity.soundIds.put(1, activity.soundPool.load(activity.getAssets().openFd(
					"sound/shake_match.mp3"), 1));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
