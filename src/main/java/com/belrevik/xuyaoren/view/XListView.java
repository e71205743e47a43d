/*
 * Extends ListView with a header whose height follows the finger and a footer that can be switched
 * on for paging. Touch moves on the first row grow or shrink the header. On release the header
 * either locks at headerContentHeight and calls onRefresh, or collapses to 0. The refreshing and
 * loading flags keep each callback from firing again until stopRefresh or stopLoadMore clears
 * them.
 */
package com.belrevik.xuyaoren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

/**
 * A ListView with a pull-to-refresh header row (always list position 0) and a load-more footer.
 * Pulling the header down past its height calls onRefresh; scrolling to the last row or clicking
 * the footer calls onLoadMore. stopRefresh and stopLoadMore end either state.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private XListViewListener listener;

	private View headerContainer;
	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private View headerArrow;
	private View headerProgress;
	/**
	 * Height past which a release starts a refresh; it is read from the content's layout params,
	 * so the layout has to give that view a fixed height.
	 */
	private int headerContentHeight;

	private View footerContent;
	private TextView footerHint;
	private View footerProgress;

	private boolean pullRefreshEnabled = true;
	private boolean refreshing = false;
	private boolean pullLoadEnabled = false;
	private boolean loading = false;
	/**
	 * Y of the last touch event, or -1 when no gesture is in progress.
	 */
	private float lastY = -1;
	/**
	 * Previous scroll state, used to load only when a scroll comes to rest.
	 */
	private int scrollState = SCROLL_STATE_IDLE;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The header row wraps a container whose height is the visible part of the header.
		LinearLayout header = new LinearLayout(context);
		headerContainer = inflater.inflate(R.layout.xlistview_header, null);
		// The container starts at height 0, so the header row takes no space until it is pulled.
		header.addView(headerContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		headerContent = headerContainer.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerContainer.findViewById(R.id.xlistview_header_time);
		headerArrow = headerContainer.findViewById(R.id.xlistview_header_arrow);
		headerProgress = headerContainer.findViewById(R.id.xlistview_header_progressbar);
		headerContentHeight = headerContent.getLayoutParams().height;
		addHeaderView(header);

		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footerContent.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer stays hidden until setPullLoadEnable(true).
		footerContent.setVisibility(View.GONE);
		addFooterView(footer);
		setOnScrollListener(this);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		// Turning paging off also drops an unfinished load, so the footer shows its hint again.
		if (!enable) {
			loading = false;
			showFooterLoading(false);
		}
	}

	public void setXListViewListener(XListViewListener l) {
		listener = l;
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			showHeaderLoading(false);
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			showFooterLoading(false);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	private void startLoadMore() {
		// A second trigger while loading is ignored, so a footer click and a scroll stop together
		// call onLoadMore only once.
		if (pullLoadEnabled && !loading) {
			loading = true;
			showFooterLoading(true);
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	private void showFooterLoading(boolean on) {
		footerProgress.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
		footerHint.setVisibility(on ? View.INVISIBLE : View.VISIBLE);
	}

	private void showHeaderLoading(boolean on) {
		headerProgress.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
		headerArrow.setVisibility(on ? View.INVISIBLE : View.VISIBLE);
		headerHint.setText(on ? R.string.xlistview_header_hint_loading
				: R.string.xlistview_header_hint_normal);
	}

	private int getHeaderHeight() {
		return headerContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Negative heights from an upward drag are clamped to 0.
		headerContainer.getLayoutParams().height = Math.max(0, height);
		headerContainer.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose DOWN was not seen here, so the first move measures from itself.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// The drag is damped by 1.8: moving the finger 90 px down grows the header by 50
				// px.
				setHeaderHeight((int) (getHeaderHeight() + deltaY / 1.8f));
				headerHint.setText(getHeaderHeight() > headerContentHeight
						? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
			}
			break;
		// UP, CANCEL and every other action end the gesture.
		default:
			lastY = -1;
			if (pullRefreshEnabled && !refreshing && getHeaderHeight() > headerContentHeight) {
				refreshing = true;
				showHeaderLoading(true);
				setHeaderHeight(headerContentHeight);
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// A scroll by the user that comes to rest on the last row loads the next page.
		if (state == SCROLL_STATE_IDLE && scrollState != SCROLL_STATE_IDLE
				&& getLastVisiblePosition() >= getCount() - 1) {
			startLoadMore();
		}
		scrollState = state;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
