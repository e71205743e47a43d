package com.belrevik.xuyaoren.functioninfo;

import java.util.HashMap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class TwoFunctionAdapter extends BaseAdapter {
	final TwoFunction twofunction;

	public TwoFunctionAdapter(TwoFunction paramTwoFunction) {
		this.twofunction = paramTwoFunction;
	}

	public int getCount() {
		String tmp = this.twofunction.functionKey;
		String[] localObject = this.twofunction.childMap.get(tmp);
		String[] str = localObject;
		int i = str.length;
		int j = i;
		return j;
	}

	public Object getItem(int paramInt) {
		HashMap localHashMap = this.twofunction.nameMap;
		HashMap childHashMap = this.twofunction.childMap;
		String tmp = this.twofunction.functionKey;
		String childKey = ((String[]) childHashMap.get(tmp))[paramInt];
		Object nameMap = localHashMap.get(childKey);
		return nameMap;
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = paramView;
		TwoFunctionViewHolder localTwoFunctionViewHolder;
		try {
			if (localView != null) {
				localTwoFunctionViewHolder = (TwoFunctionViewHolder)localView.getTag();
			}
			else {
				localTwoFunctionViewHolder = new TwoFunctionViewHolder(this);

				localView = View.inflate(TwoFunction.instance, R.layout.listitem_selectlist, null);
				localTwoFunctionViewHolder.title = ((TextView)localView.findViewById(R.id.label));
				localView.setTag(localTwoFunctionViewHolder);
			}
			TextView textview = localTwoFunctionViewHolder.title;
			HashMap localHashMap1 = this.twofunction.childMap;
			String tmpkeys = this.twofunction.functionKey;
			String[] childKeys = (String[]) localHashMap1.get(tmpkeys);
			String childKey = childKeys[paramInt];
			HashMap localHashMap3 = this.twofunction.nameMap;
			textview.setText(((String) localHashMap3.get(childKey)).toString());
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localView;
	}
}
