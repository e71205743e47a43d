package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

//二级功能适配器
public class ThreeFunctionAdapter extends BaseAdapter {
	final ThreeFuction threeFunction;

	public ThreeFunctionAdapter(ThreeFuction threeFunction1) {
		threeFunction = threeFunction1;
	}

	public int getCount() {
		return ((String[]) threeFunction.children.get(threeFunction.functionKey)).length;
	}

	public Object getItem(int arg0) {
		return threeFunction.names.get(((String[]) threeFunction.children.get(threeFunction.functionKey))[arg0]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup vg) {
		ThreeFunctionViewHolder vh;
		View tempView = convertView;
		try {
			if (convertView == null) {
				vh = new ThreeFunctionViewHolder(this);
				tempView = View.inflate(threeFunction.instance, R.layout.list_item_one, null);
				vh.label = (TextView) tempView.findViewById(R.id.textview1);
				tempView.setTag(vh);
			} else {
				vh = (ThreeFunctionViewHolder) convertView.getTag();
			}
			vh.label.setText(((String) threeFunction.names.get(((String[]) threeFunction.children.get(threeFunction.functionKey))[position])).toString());
		} catch (Exception error) {
			error.printStackTrace();
		}

		return tempView;
	}
}
