/*
 * Holds the title view of one inflated row, so a recycled row skips `findViewById`.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.widget.TextView;

class TwoFunctionViewHolder
{
	TextView title;
	final TwoFunctionAdapter adapter;

	TwoFunctionViewHolder(TwoFunctionAdapter adapter)
	{
		this.adapter = adapter;
	}
}
