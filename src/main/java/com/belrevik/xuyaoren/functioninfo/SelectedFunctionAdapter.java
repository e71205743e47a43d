package com.belrevik.xuyaoren.functioninfo;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;

public class SelectedFunctionAdapter extends BaseAdapter {
	final ThreeFuction1 threefunction;

	public SelectedFunctionAdapter(ThreeFuction1 paramThreeFuction1) {
		this.threefunction = paramThreeFuction1;
	}

	public int getCount() {
		return this.threefunction.selectedItems.size();
	}

	public Object getItem(int paramInt) {
		return this.threefunction.selectedItems.get(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = paramView;
		try {
			SelectedViewHolder localSelectedViewHolder;
			if (localView != null) {
				localSelectedViewHolder = (SelectedViewHolder)localView.getTag();
			}
			else {
				localSelectedViewHolder = new SelectedViewHolder(this);

				localView = View.inflate(ThreeFuction1.instance, R.layout.listitem_functiion_font,null);
				localSelectedViewHolder.title = ((TextView)localView.findViewById(R.id.select_item_textview));
				localView.setTag(localSelectedViewHolder);
			}
			TextView str1 = localSelectedViewHolder.title;
			KeyValueStore dataStore = this.threefunction.dataStore;
			List localArrayList = this.threefunction.selectedItems;
			String str2 = (String)localArrayList.get(paramInt);
			String str3 = "function";

			String str4 = dataStore.getValue(str2, str3);
			str1.setText(str4);
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return localView;
	}
}
