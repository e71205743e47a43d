/*
 * Shows the bubble for a tapped job marker. It finds the job by looking up each markerList title
 * in markerMap until the stored marker is the tapped one, fills the job_map_bubble layout with
 * that job's salary and company, and shows it as an InfoWindow bound to an InfoWindowClickListener
 * for the marker. The bubble views, infoWindow and searchText are written back into JobMapShow,
 * and InfoWindowClickListener reads searchText when the bubble is tapped.
 */
package com.belrevik.xuyaoren.searchjob;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.belrevik.xuyaoren.R;

class JobMarkerClickListener implements OnMarkerClickListener {
	final JobMapShow mapShow;

	JobMarkerClickListener(JobMapShow mapShow) {
		this.mapShow = mapShow;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		for (int i = 0; i < mapShow.markerMap.size(); i++) {
			for (int j = 0; j < mapShow.markerList.size(); j++) {
				// searchText is overwritten on every step. After a match it holds the matched
				// title; if nothing matches, it holds the last job's title.
				mapShow.searchText = mapShow.markerList.get(j).getTitle();
				if (mapShow.markerMap.get(mapShow.searchText) == marker) {
					String salary = mapShow.markerList.get(j).getSalary();
					String company = mapShow.markerList.get(j).getCompany();
					LatLng ll = marker.getPosition();
					InfoWindowClickListener listener = new InfoWindowClickListener(
							this, marker);
					mapShow.contentView = mapShow.getLayoutInflater().inflate(
							R.layout.job_map_bubble, null);
					mapShow.titleView = (TextView) mapShow.contentView
							.findViewById(R.id.jobNameView);
					mapShow.addressView = (TextView) mapShow.contentView
							.findViewById(R.id.jobCompanyView);
					mapShow.addressView.setText(company);
					mapShow.titleView.setText(salary);
					// The bubble is drawn from the inflated view as a bitmap, anchored at the
					// marker with a y offset of -47.
					mapShow.infoWindow = new InfoWindow(
							BitmapDescriptorFactory.fromView(mapShow.contentView),
							ll, -47, listener);
					mapShow.baiduMap.showInfoWindow(mapShow.infoWindow);
					return true;
				}
			}
		}
		// The click counts as handled even when no job matched, and then no bubble is shown.
		return true;
	}

}
