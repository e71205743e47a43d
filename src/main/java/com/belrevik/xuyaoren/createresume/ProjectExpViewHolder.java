/*
 * Caches a project row's title and delete icon, so ProjectExpAdapter can refill a recycled row
 * without looking the views up again.
 */
package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

class ProjectExpViewHolder {

    TextView title;
    ImageView icon;
    final ProjectExpAdapter adapter;

    ProjectExpViewHolder(ProjectExpAdapter projectexpadapter) {
        adapter = projectexpadapter;
    }
}
