// Stand-in for the Baidu map SDK's BitmapDescriptor: an icon, kept as its view when made from one.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
	private final View view;

	BitmapDescriptor(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}
}
