/*
 * Per-row holder stored as the view's tag, so the adapter can rebind a recycled row without
 * repeating its view lookups.
 */
package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存列表项中 findViewById() 调用的结果。
 */
class CertExpViewHolder {

    /**
     * 项目的编辑图标。
     */
    ImageView iconView;

    /**
     * 项目的名称或标题。
     */
    TextView nameView;

    final CertExpListAdapter adapter;

    CertExpViewHolder(final CertExpListAdapter adapter) {
        this.adapter = adapter;
    }

}
