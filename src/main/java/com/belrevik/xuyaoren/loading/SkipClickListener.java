/*
 * Handles the enter button on the last guide page by registering Loading with AppManager, opening
 * MainActivity and finishing Loading, the same exit checkSkip takes.
 */
package com.belrevik.xuyaoren.loading;

import android.content.Intent;
import android.view.View;

import com.belrevik.xuyaoren.phpyun.MainActivity;
import com.belrevik.xuyaoren.util.AppManager;

class SkipClickListener implements View.OnClickListener {
    final Loading loading;

    SkipClickListener(Loading loading) {
        this.loading = loading;
    }

    @Override
    public void onClick(View v) {
        AppManager.getInstance().addActivity(loading);
        loading.startActivity(new Intent(loading, MainActivity.class));
        loading.finish();
    }
}
