/*
 * Adapts the shared company list to rows of the famousinfo layout. Each row shows the company
 * name, and its industry, province, city and scale codes are turned into display text through
 * KeyValueStore lookups.
 */
package com.belrevik.xuyaoren.famouscom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.cominfo.CompanyInfo;

import java.util.List;

public class FamousComAdapter extends BaseAdapter{
	// 企业集合
	List items;
	// 上下文对象
	Context context;
	// 字典仓库
	KeyValueStore dataStore;

	// 构造方法
	public FamousComAdapter(List items, Context context,
			KeyValueStore dataStore) {
		this.items = items;
		this.context = context;
		this.dataStore = dataStore;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 获得View方法
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		try {
			// A recycled row carries its ViewHolder as its tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder(this);
				convertView = View.inflate(context, R.layout.famousinfo, null);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.famousinfo_nameView);
				holder.industryView = (TextView) convertView
						.findViewById(R.id.famousinfo_industryView);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.famousinfo_addressView);
				holder.scaleView = (TextView) convertView
						.findViewById(R.id.famousinfo_scaleView);
				convertView.setTag(holder);
			}

			holder.nameView.setText(((CompanyInfo) items.get(position)).getCompanyName());
			// Each code is resolved within a category: industry in "industry" and scale in
			// "comscale". Both province and city are looked up in "city", and the two results are
			// joined with no separator into the address line.
			holder.industryView.setText(dataStore.getValue(
					((CompanyInfo) items.get(position)).getIndustry(), "industry"));
			holder.addressView.setText(dataStore.getValue(
					((CompanyInfo) items.get(position)).getProvince(),
					"city") + dataStore.getValue(((CompanyInfo) items.get(position)).getCity(), "city"));
			holder.scaleView.setText(dataStore.getValue(
					((CompanyInfo) items.get(position)).getScale(),
					"comscale"));
		} catch (Exception ex) {
			// On any failure the row is returned as it stands, which can leave text from a
			// recycled view.
			ex.printStackTrace();
		}
		return convertView;
	}
}
