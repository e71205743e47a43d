/*
 * Holds the label of one inflated list row, so a recycled row skips `findViewById`.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.widget.TextView;

class FunctionViewHolder
{
	TextView label;
	final FunctionListAdapter adapter;

	FunctionViewHolder(FunctionListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
