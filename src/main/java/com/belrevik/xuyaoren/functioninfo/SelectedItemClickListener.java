package com.belrevik.xuyaoren.functioninfo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SelectedItemClickListener implements AdapterView.OnItemClickListener
{
	final ThreeFuction1 threefunction;

	SelectedItemClickListener(ThreeFuction1 paramThreeFuction1)
	{
		this.threefunction = paramThreeFuction1;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		this.threefunction.selectedItems.remove(paramInt);
		this.threefunction.expandAdapter.notifyDataSetChanged();
		TextView localTextView = this.threefunction.expandLabel;
		StringBuilder localStringBuilder = new StringBuilder(String.valueOf(this.threefunction.selectedItems.size())).append("/5");

		String str = " 收起";
		localTextView.setText(localStringBuilder.append(str).toString());
	}
}
