/*
 * Reports shakes from the accelerometer to one ShakeCallback, registering itself at game rate as
 * soon as it is constructed.
 */
package com.belrevik.xuyaoren.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Shake detector on the accelerometer: listens from construction, and calls the callback when the
 * acceleration on one axis passes the threshold. stop() stops listening and start() resumes it.
 */
public class ShakeDialog implements SensorEventListener {
	/** Acceleration in m/s2 on one axis that counts as a shake (gravity alone is 9.8). */
	private static final float SHAKE_THRESHOLD = 15f;

	private final SensorManager sensorManager;

	private ShakeCallback callback;

	public ShakeDialog(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Listening starts here, so readings arrive before setCallback; they are dropped until a
		// callback is set.
		start();
	}

	public void setCallback(ShakeCallback callback) {
		this.callback = callback;
	}

	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// On a device with no accelerometer nothing is registered, and the callback is never
		// called.
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		// Each axis is tested alone: a reading of (3, 16, 2) fires, while (12, 12, 0) does not,
		// although its length is about 17. Every qualifying reading fires again, with no spacing
		// between calls.
		if (callback != null && (Math.abs(values[0]) > SHAKE_THRESHOLD
				|| Math.abs(values[1]) > SHAKE_THRESHOLD || Math.abs(values[2]) > SHAKE_THRESHOLD)) {
			callback.onShakeMatched();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
