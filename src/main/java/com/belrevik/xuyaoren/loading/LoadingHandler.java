/*
 * Runs on the main thread and stores Loading's five reference data sets. Each message from 1 to 5
 * copies one map into dataCache under its key, sets the matching done flag and commits it to the
 * isskip preferences, which checkSkip tests on the next launch. Any other value does nothing.
 */
package com.belrevik.xuyaoren.loading;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
    final Loading loading;

    LoadingHandler(Loading loading) {
        this.loading = loading;
    }

    @Override
    @SuppressLint("HandlerLeak")
	public void handleMessage(Message msg) {
        try {
            // This is the same preference file and the same keys that checkSkip reads.
            SharedPreferences sp = loading.getSharedPreferences("isskip", Loading.MODE_PRIVATE);
            switch (msg.what) {
                case 1:
                    // If replaceAll throws, the flag below is neither set nor saved, so that data
                    // set is loaded again on the next launch.
                    loading.dataCache.replaceAll(loading.userData, "user");
                    loading.userDone = true;
                    sp.edit().putBoolean("bUser", loading.userDone).commit();
                    break;
                case 2:
                    loading.dataCache.replaceAll(loading.comScaleData, "comscale");
                    loading.comDone = true;
                    sp.edit().putBoolean("bCom", loading.comDone).commit();
                    break;
                case 3:
                    loading.dataCache.replaceAll(loading.industryData, "industry");
                    loading.industryDone = true;
                    sp.edit().putBoolean("bIndustry", loading.industryDone).commit();
                    break;
                case 4:
                    loading.dataCache.replaceAll(loading.functionData, "function");
                    loading.functionDone = true;
                    sp.edit().putBoolean("bFunction", loading.functionDone).commit();
                    break;
                case 5:
                    loading.dataCache.replaceAll(loading.cityData, "city");
                    loading.cityDone = true;
                    sp.edit().putBoolean("bCity", loading.cityDone).commit();
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
