/*
 * Holder kept in each row's tag so the adapter can rebind recycled rows without calling
 * findViewById again.
 */
package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存列表项中 findViewById() 调用的结果。
 */
class WorkExpViewHolder {

    /**
     * 项目的编辑图标。
     */
    ImageView icon;

    /**
     * 项目的名称或标题。
     */
    TextView name;

    final WorkExpListAdapter adapter;

    WorkExpViewHolder(final WorkExpListAdapter adapter) {
        this.adapter = adapter;
    }
}
