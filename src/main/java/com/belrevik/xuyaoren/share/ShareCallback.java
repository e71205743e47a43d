/*
 * Callback that receives a share platform and its parameters to perform a share.
 */
package com.belrevik.xuyaoren.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public interface ShareCallback {
	public void share(Platform platform, ShareParams sp);
}
