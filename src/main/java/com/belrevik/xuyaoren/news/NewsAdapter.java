/*
 * Rows are inflated from activity_news_item and recycled through a NewsViewHolder kept in each
 * view's tag, so the views are looked up once per inflated row. NewsListHandler builds a new
 * adapter over NewsList's newsList for every message, so each adapter reads that one shared list.
 */
package com.belrevik.xuyaoren.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * List adapter showing each NewsItem's title and summary. It holds the
 * caller's list itself. imageOptions and app are stored but not used in getView.
 */
public class NewsAdapter extends BaseAdapter {

	DisplayImageOptions imageOptions;
	MyApplication app;
	/**
	 * Read by index; every element must be a NewsItem, otherwise the cast in getView throws, is
	 * caught, and the row keeps its previous text.
	 */
	List newsList;
	Context context;

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		NewsViewHolder holder = null;
		try {
			if (v == null) {
				holder = new NewsViewHolder(this);
				v = View.inflate(context, R.layout.activity_news_item, null);
				holder.titleView = (TextView) v.findViewById(R.id.news_title_tv);
				holder.summaryView = (TextView) v
						.findViewById(R.id.summary_tv);
				v.setTag(holder);
			} else {
				holder = (NewsViewHolder) v.getTag();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure before a holder is found returns the incoming view, which is null when
			// inflation itself failed.
			return v;
		}
		try {
			System.out.println("dfsdfsdfsdfsdfsd"
					+ ((NewsItem) newsList.get(position)).getImage());
			holder.titleView.setText(((NewsItem) newsList.get(position))
					.getTitle());
			holder.summaryView.setText(((NewsItem) newsList.get(position))
					.getSummary());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	public NewsAdapter(DisplayImageOptions imageOptions, MyApplication app,
			List newsList, Context context) {
		this.imageOptions = imageOptions;
		this.app = app;

		this.newsList = newsList;
		this.context = context;
	}
}
