// Stand-in for the Baidu map SDK's InfoWindow: a bubble over a point; click() calls its listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	private final BitmapDescriptor bitmap;
	private final OnInfoWindowClickListener listener;

	/**
	 * Drops the position and y offset, which Baidu's InfoWindow uses to place the bubble.
	 */
	public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset,
			OnInfoWindowClickListener listener) {
		this.bitmap = bitmap;
		this.listener = listener;
	}

	public BitmapDescriptor getBitmapDescriptor() {
		return bitmap;
	}

	/** A tap on the bubble. */
	public void click() {
		if (listener != null) {
			listener.onInfoWindowClick();
		}
	}
}
