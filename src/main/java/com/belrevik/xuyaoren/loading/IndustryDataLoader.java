/*
 * Worker-thread task that hands the fetch to UserDataLoader.loadNames. If that throws,
 * industryData keeps its old value, the trace is printed and message 3 is never sent.
 */
package com.belrevik.xuyaoren.loading;

/**
 * Loads the industries (m=public&c=industry) into loading.industryData, id to name, and sends 3.
 */
class IndustryDataLoader implements Runnable {
	final Loading loading;

	IndustryDataLoader(Loading loading) {
		this.loading = loading;
	}

	@Override
	public void run() {
		try {
			loading.industryData = UserDataLoader.loadNames(loading, "industry", "industry_name");
			loading.handler.sendEmptyMessage(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
