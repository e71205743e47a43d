/*
 * Worker-thread task that hands the fetch to UserDataLoader.loadNames. If that throws, cityData
 * keeps its old value, the trace is printed and message 5 is never sent.
 */
package com.belrevik.xuyaoren.loading;

/**
 * Loads the areas (m=public&c=city) into loading.cityData, id to name, and sends 5.
 */
class CityDataLoader implements Runnable {
	final Loading loading;

	CityDataLoader(Loading loading) {
		this.loading = loading;
	}

	@Override
	public void run() {
		try {
			loading.cityData = UserDataLoader.loadNames(loading, "city", "city_name");
			loading.handler.sendEmptyMessage(5);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
