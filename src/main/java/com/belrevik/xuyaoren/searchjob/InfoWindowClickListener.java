/*
 * Handles a tap on a job marker's info window. It moves the marker 0.005 degrees north and east,
 * opens CompanyActivity with the map screen's current searchText as the "uid" extra, and then
 * hides the info window.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.belrevik.xuyaoren.cominfo.CompanyActivity;

class InfoWindowClickListener implements OnInfoWindowClickListener {
	final JobMarkerClickListener markerListener;

	private final Marker marker;

	InfoWindowClickListener(JobMarkerClickListener markerListener, Marker marker) {
		this.markerListener = markerListener;
		this.marker = marker;
	}

	@Override
	public void onInfoWindowClick() {
		LatLng ll = marker.getPosition();
		// Each tap moves the marker again. For example, 30.000,120.000 becomes 30.005,120.005, and
		// a second tap makes it 30.010,120.010.
		LatLng llNew = new LatLng(ll.latitude + 0.005, ll.longitude + 0.005);
		marker.setPosition(llNew);
		Intent intent = new Intent(JobMapShow.instance, CompanyActivity.class);
		intent.putExtra("uid", markerListener.mapShow.searchText);
		markerListener.mapShow.startActivity(intent);
		markerListener.mapShow.baiduMap.hideInfoWindow();
	}

}
