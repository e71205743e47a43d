// Stand-in for ShareSDK's Platform: share() succeeds at once and reports onComplete (ACTION_SHARE,
// with the shared fields as the result) to the registered PlatformActionListener.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_SHARE = 9;

	public static class ShareParams {
		private final HashMap<String, Object> params;

		public ShareParams(HashMap<String, Object> params) {
			this.params = new HashMap<String, Object>(params);
		}

		public HashMap<String, Object> toMap() {
			return params;
		}
	}

	private final String name;
	private PlatformActionListener listener;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls back at once on the caller's thread; real ShareSDK shares later and calls back from a
	 * worker thread.
	 */
	public void share(ShareParams params) {
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, params.toMap());
		}
	}
}
