/*
 * Receives XListView's pull-to-refresh and load-more requests; XListView sends each one only once
 * until it is stopped.
 */
package com.belrevik.xuyaoren.view;

/**
 * Callbacks of XListView: onRefresh when the header is pulled down far enough, onLoadMore when the
 * list reaches its last row or the footer is clicked.
 */
public interface XListViewListener {
	public void onRefresh();

	public void onLoadMore();
}
