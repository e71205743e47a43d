package com.belrevik.xuyaoren.functioninfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class FunctionListAdapter extends BaseAdapter {
	final Function function;

	public FunctionListAdapter(Function paramFunction) {
		this.function = paramFunction;
	}

	public int getCount() {
		return this.function.keys.length;
	}

	public Object getItem(int paramInt) {
		return this.function.nameMap.get(this.function.keys[paramInt]);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		FunctionViewHolder localFunctionViewHolder;
		View localView = paramView;
		try {
			if (localView != null) {
				localFunctionViewHolder = (FunctionViewHolder) localView
						.getTag();
			} else {
				localFunctionViewHolder = new FunctionViewHolder(this);

				localView = View.inflate(Function.instance,
						R.layout.listitem_selectlist, null);
				localFunctionViewHolder.label = (TextView) localView
						.findViewById(R.id.label);
				localView.setTag(localFunctionViewHolder);
			}
			localFunctionViewHolder.label.setText(((String) this.function.nameMap
					.get(this.function.keys[paramInt])).toString());
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return localView;
	}
}
