/*
 * Fills a ShareContent with a notification icon and text, the caller's title, text, image URL and
 * link, and fixed comment, site, location and sender fields. It then shows the share UI for the
 * given view.
 */
package com.belrevik.xuyaoren.util;

import android.content.Context;
import android.view.View;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.share.ShareContent;

public class ShareUtil {
	/**
	 * 分享
	 */
	public static void showShare(View parent, String title, String text,
			String imageUrl, String url, Context c) {
		ShareContent sc = new ShareContent();
		sc.setNotification(R.drawable.ic_launcher,"ShareSDK demo");
		sc.setAddress("12345678901");
		sc.setTitle(title);
		sc.setText(text);
		sc.setImageUrl("http://img.appgo.cn/imgs/sharesdk/content/2013/07/25/1374723172663.jpg");
		sc.setUrl("http://sharesdk.cn");
		// The caller's image URL and link are set after the fixed ones.
		sc.setImageUrl(imageUrl);
		sc.setUrl(url);
		sc.setComment("comment");
		sc.setSite("site");
		sc.setSiteUrl("http://www.jobportal.example");
		
		sc.setLatitude(23.122620f);
		sc.setLongitude(113.372340f);
		
		sc.setSilent(false);

		sc.setViewToShare(parent);
		sc.show(c);
	}
}
