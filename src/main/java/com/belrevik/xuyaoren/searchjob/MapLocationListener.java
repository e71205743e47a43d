/*
 * Feeds each location fix into the JobMapShow map's my-location layer. The camera is recentred
 * only while autoCenter is set: the flag is cleared before animating, so later fixes move the
 * marker but not the view until something sets it again.
 */
package com.belrevik.xuyaoren.searchjob;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MapLocationListener implements BDLocationListener {
	final JobMapShow map;
	
	public MapLocationListener(JobMapShow map) {
		this.map = map;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		// Null fixes, and fixes that arrive while the map view does not exist, are dropped.
		if(location == null || map.mapView == null) {
			return;
		}
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
	            .direction(100).latitude(location.getLatitude())
	            .longitude(location.getLongitude()).build();
		map.baiduMap.setMyLocationData(locData);
		if(map.autoCenter) {
			map.autoCenter = false;
			LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
			map.baiduMap.animateMapStatus(update);
		}
	}

}
