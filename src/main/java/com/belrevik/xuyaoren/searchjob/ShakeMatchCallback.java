/*
 * Reacts to a detected shake with an animation, vibration and the sound in soundIds slot 0, stops
 * shakeDialog, then after 2000 ms runs ShakePlaySoundTask at the same volume.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;

import com.belrevik.xuyaoren.view.ShakeCallback;

class ShakeMatchCallback implements ShakeCallback {

	final ShakeActivity activity;
	
	private final float volume;
	
	ShakeMatchCallback(ShakeActivity activity, float volume) {
		this.activity = activity;
		this.volume = volume;
	}
	
	// 检测到摇晃后进行相应的处理
	@Override
	public void onShakeMatched() {
		activity.playShakeAnimation();
		activity.vibrate();
		activity.shakeDialog.stop();
		activity.soundPool.play(activity.soundIds.get(0), volume, volume, 0, 0,
				1.2f);
		new Handler().postDelayed(new ShakePlaySoundTask(this, volume), 2000);
	}
	
}
