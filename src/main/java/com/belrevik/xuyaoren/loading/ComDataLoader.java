/*
 * Worker-thread task that hands the fetch to UserDataLoader.loadNames. If that throws,
 * comScaleData keeps its old value, the trace is printed and message 2 is never sent.
 */
package com.belrevik.xuyaoren.loading;

/**
 * Loads the company classes (m=public&c=com) into loading.comScaleData, id to name, and sends 2.
 */
class ComDataLoader implements Runnable {
	final Loading loading;

	ComDataLoader(Loading loading) {
		this.loading = loading;
	}

	@Override
	public void run() {
		try {
			loading.comScaleData = UserDataLoader.loadNames(loading, "com", "comclass_name");
			loading.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
