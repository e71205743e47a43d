/*
 * Worker-thread task that hands the fetch to UserDataLoader.loadNames. If that throws,
 * functionData keeps its old value, the trace is printed and message 4 is never sent.
 */
package com.belrevik.xuyaoren.loading;

/**
 * Loads the job functions (m=public&c=job) into loading.functionData, id to name, and sends 4.
 */
class FunctionDataLoader implements Runnable {
	final Loading loading;

	FunctionDataLoader(Loading loading) {
		this.loading = loading;
	}

	@Override
	public void run() {
		try {
			loading.functionData = UserDataLoader.loadNames(loading, "job", "job_name");
			loading.handler.sendEmptyMessage(4);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
