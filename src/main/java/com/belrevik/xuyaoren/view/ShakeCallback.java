/*
 * Single callback that ShakeDialog fires for each accelerometer reading over its threshold.
 */
package com.belrevik.xuyaoren.view;

/**
 * Called by ShakeDialog when the device is shaken.
 */
public interface ShakeCallback {
	public void onShakeMatched();
}
