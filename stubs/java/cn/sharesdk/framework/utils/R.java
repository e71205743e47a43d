// Stand-in for ShareSDK's resource helper (cn.sharesdk.framework.utils.R): looks resources up by lower-case name.
package cn.sharesdk.framework.utils;

import android.content.Context;

public class R {
	public static int getBitmapRes(Context context, String name) {
		return context.getResources().getIdentifier(name.toLowerCase(), "drawable", context.getPackageName());
	}

	public static int getStringRes(Context context, String name) {
		return context.getResources().getIdentifier(name.toLowerCase(), "string", context.getPackageName());
	}

	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
