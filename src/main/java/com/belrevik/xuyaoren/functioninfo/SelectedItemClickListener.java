/*
 * A tap on a selected row removes that row's entry, refreshes the expand list and rewrites the
 * counter label.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.view.View;
import android.widget.AdapterView;

class SelectedItemClickListener implements AdapterView.OnItemClickListener
{
	final ThreeFuction1 threeFunction;

	SelectedItemClickListener(ThreeFuction1 threeFunction)
	{
		this.threeFunction = threeFunction;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The int position picks the entry by index, so the tapped row is the one dropped.
		this.threeFunction.selectedItems.remove(position);
		this.threeFunction.expandAdapter.notifyDataSetChanged();
		// With three items selected, one tap leaves two, and the label reads "2/5 收起".
		this.threeFunction.expandLabel.setText(new StringBuilder(String.valueOf(this.threeFunction.selectedItems.size())).append("/5").append(" 收起").toString());
	}
}
