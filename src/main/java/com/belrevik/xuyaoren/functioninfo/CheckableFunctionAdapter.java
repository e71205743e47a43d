package com.belrevik.xuyaoren.functioninfo;

import java.util.HashMap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class CheckableFunctionAdapter extends BaseAdapter {
	final ThreeFuction1 threefunction;

	public CheckableFunctionAdapter(ThreeFuction1 paramThreeFuction1) {
		this.threefunction = paramThreeFuction1;
	}

	public int getCount() {
		return this.threefunction.childMap.get(this.threefunction.functionKey).length;
	}

	public Object getItem(int paramInt) {
		HashMap localHashMap = this.threefunction.nameMap;
		String localHashMap1 = this.threefunction.childMap.get(this.threefunction.functionKey)[paramInt];
		String str1 = (String)localHashMap.get(localHashMap1);
		Object localObject1 = str1;

		return localObject1;
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = paramView;
		try {
			if (localView != null)
				this.threefunction.itemHolder = ((CheckableViewHolder)localView.getTag());
			else
			{
				this.threefunction.itemHolder = new CheckableViewHolder(this);

				localView = View.inflate(ThreeFuction1.instance, R.layout.listitem_functiion_checkable, null);
				this.threefunction.itemHolder.title = ((TextView)localView.findViewById(R.id.title));
				this.threefunction.itemHolder.checkBox = ((CheckBox)localView.findViewById(R.id.checkbox));
				localView.setTag(this.threefunction.itemHolder);
			}
			HashMap localHashMap = this.threefunction.childMap;
			String str5 = ((String[]) localHashMap.get(this.threefunction.functionKey))[paramInt].toString();
			if (this.threefunction.selectedItems.contains(str5)) {
				this.threefunction.itemHolder.checkBox.setChecked(true);
			}
			else {
				this.threefunction.itemHolder.checkBox.setChecked(false);
			}
			TextView localTextView = this.threefunction.itemHolder.title;
			HashMap localHashMap1 = this.threefunction.nameMap;
			HashMap localHashMap2 = this.threefunction.childMap;
			String childKey = ((String[]) localHashMap2.get(this.threefunction.functionKey))[paramInt];

			Object localObject2 = ((String) localHashMap1.get(childKey)).toString();
			localTextView.setText((CharSequence)localObject2);
		} catch (Exception localException2) {
			localException2.printStackTrace();
		}

		return localView;
	}
}
