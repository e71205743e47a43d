/*
 * Collects share fields into one map keyed by the ShareParams names, then opens a ShareConfig
 * dialog over that map. Setters may be called in any order. Each one overwrites any earlier value
 * for its key, and keys that are never set are simply absent.
 */
package com.belrevik.xuyaoren.share;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * What one share sends: each setter stores its field under its own name, and show opens the share
 * panel, which hands the fields to the chosen platform as its ShareParams. A context that is a
 * PlatformActionListener receives the outcome.
 */
public class ShareContent {
	/**
	 * ShareConfig keeps this map by reference and builds ShareParams from it only on a click, so a
	 * setter called after show still changes what a later click sends.
	 */
	private final HashMap<String, Object> params = new HashMap<String, Object>();

	/**
	 * Stores two keys together; calling it again replaces both.
	 */
	public void setNotification(int icon, String title) {
		params.put("notificationIcon", icon);
		params.put("notificationTitle", title);
	}

	public void setAddress(String address) {
		params.put("address", address);
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImagePath(String imagePath) {
		params.put("imagePath", imagePath);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setComment(String comment) {
		params.put("comment", comment);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	/**
	 * Stored boxed as a Float; setLongitude works the same way.
	 */
	public void setLatitude(float latitude) {
		params.put("latitude", latitude);
	}

	public void setLongitude(float longitude) {
		params.put("longitude", longitude);
	}

	/**
	 * Stored as a boxed Boolean under "silent", like the other flags.
	 */
	public void setSilent(boolean silent) {
		params.put("silent", silent);
	}

	/**
	 * The View itself goes into the map, not an image taken from it.
	 */
	public void setViewToShare(View view) {
		params.put("viewToShare", view);
	}

	public void show(Context context) {
		// A context that does not implement PlatformActionListener yields null, so the share runs
		// with no outcome callback.
		PlatformActionListener callback = context instanceof PlatformActionListener
				? (PlatformActionListener) context : null;
		new ShareConfig(context, params, callback).show();
	}
}
