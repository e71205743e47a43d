/*
 * Holds the title view of one selected-item row, so a recycled row skips `findViewById`.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.widget.TextView;

class SelectedViewHolder
{
	TextView title;
	final SelectedFunctionAdapter adapter;

	SelectedViewHolder(SelectedFunctionAdapter adapter)
	{
		this.adapter = adapter;
	}
}
