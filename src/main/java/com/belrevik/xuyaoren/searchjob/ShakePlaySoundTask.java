/*
 * Runs after the shake delay: plays the sound in soundIds slot 1, starts a thread for
 * createRandomJobTask(randomInt(count)), cancels vibration and calls shakeDialog.start again.
 */
package com.belrevik.xuyaoren.searchjob;

class ShakePlaySoundTask implements Runnable {
	
	final ShakeMatchCallback shakeCallback;
	
	ShakePlaySoundTask(ShakeMatchCallback shakeCallback, float volume) {
		this.shakeCallback = shakeCallback;
		this.volume = volume;
	}
	
	private final float volume;

	@Override
	public void run() {
		shakeCallback.activity.soundPool.play(shakeCallback.activity.soundIds.get(1), volume,
				volume, 0, 0, 1f);
		new Thread(shakeCallback.activity.createRandomJobTask(shakeCallback.activity.randomInt(shakeCallback.activity.count)))
				.start();
		shakeCallback.activity.vibrator.cancel();
		shakeCallback.activity.shakeDialog.start();
	}
}
