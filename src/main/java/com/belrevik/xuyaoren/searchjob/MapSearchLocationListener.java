/*
 * Receives location fixes, pushes each one to the map's my-location layer, and pans the map only
 * to the first fix, tracked by the activity's firstFix flag.
 */
package com.belrevik.xuyaoren.searchjob;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MapSearchLocationListener implements BDLocationListener {
	
	final MapSearch activity;

	public MapSearchLocationListener(MapSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Fixes that arrive while the map view is null are dropped.
		if (location == null || activity.mapView == null) {
			return;
		} else {
			// Accuracy follows the radius reported with the fix; direction is always 100.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			activity.baiduMap.setMyLocationData(locData);
			// firstFix is cleared before animating, so later fixes move the marker but not the
			// camera.
			if (activity.firstFix == true) {
				activity.firstFix = false;
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				activity.baiduMap.animateMapStatus(u);
			}
		}
	}
}
