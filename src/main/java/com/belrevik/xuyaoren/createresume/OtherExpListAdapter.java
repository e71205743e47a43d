package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeLinkEntry;

public class OtherExpListAdapter extends BaseAdapter {
	final OtherExpList otherExpList;

	public OtherExpListAdapter(OtherExpList otherexplist) {
		super();
		otherExpList = otherexplist;
	}

	public int getCount() {
		return this.otherExpList.items.size();
	}

	public Object getItem(int paramInt) {
		return otherExpList.items.get(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = paramView;
		try {
			OtherExpViewHolder holder = null;
			if (localView != null) {
				holder = (OtherExpViewHolder) localView.getTag();
			} else {
				holder = new OtherExpViewHolder(this);
				localView = View.inflate(OtherExpList.instance,R.layout.resume_result_item, null);
				holder.titleView = ((TextView) localView
						.findViewById(R.id.title));
				holder.deleteView = ((ImageView) localView
						.findViewById(R.id.delete_btn));
				localView.setTag(holder);
			}

			holder.titleView.setText(((ResumeLinkEntry) otherExpList.items
					.get(paramInt)).getTitle());
			holder.deleteView.setImageResource(R.drawable.arrow_right);
			if (otherExpList.actionButton.getText().equals("编辑")) {
				holder.deleteView.setVisibility(View.GONE);
			} else if (otherExpList.actionButton.getText().equals("保存")) {
				holder.deleteView.setVisibility(View.VISIBLE);
				holder.deleteView.setOnClickListener(OtherExpList.instance);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return localView;
	}
}
