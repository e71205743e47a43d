/*
 * Caches a skill row's title and delete icon, so SkillListAdapter can rebind a recycled row
 * quickly.
 */
package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

class SkillViewHolder {

    TextView title;
    ImageView icon;
    final SkillListAdapter adapter;

    SkillViewHolder(SkillListAdapter skilllistadapter) {
        adapter = skilllistadapter;
    }
}
