/*
 * Builds and animates a centered loading dialog. create() makes a new dialog and stores it in a
 * static field. setMessage and onWindowFocusChanged act on that stored dialog rather than on this,
 * so the usual order is create, then setMessage, then show. When the window focus changes, the
 * image's AnimationDrawable background starts.
 */
package com.belrevik.xuyaoren.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class LoadingDialog extends Dialog {
	private Context context = null;
	private static LoadingDialog instance = null;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog create(Context context) {
		try {
			instance = new LoadingDialog(context, R.style.loading_dialog);

			instance.setContentView(R.layout.loading_dialog);

			instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return instance;
	}

	public LoadingDialog setMessage(String msg) {
		try {
			TextView tv = (TextView) instance.findViewById(R.id.loadingMsg);
			if (tv != null) {
				tv.setText(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		try {
			if (instance != null) {
				// Runs on every focus change, whether focus is gained or lost. A background that
				// is not an AnimationDrawable makes the cast throw, and the exception is caught.
				ImageView iv = (ImageView) instance.findViewById(R.id.loadingAnimation);
				AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
				animationDrawable.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
