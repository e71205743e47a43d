/*
 * Holds the title and checkbox of one inflated checkable row, so a recycled row skips
 * `findViewById`.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckableViewHolder
{
	TextView title;
	CheckBox checkBox;
	final CheckableFunctionAdapter adapter;

	CheckableViewHolder(CheckableFunctionAdapter adapter)
	{
		this.adapter = adapter;
	}
}
