// Stand-in for ShareSDK (cn.sharesdk.framework): offers a fixed list of share platforms.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	/**
	 * A fixed list of three; real ShareSDK returns the platforms configured for the app.
	 */
	public static Platform[] getPlatformList(Context context) {
		return new Platform[] { new Platform("SinaWeibo"), new Platform("QZone"),
				new Platform("ShortMessage") };
	}
}
