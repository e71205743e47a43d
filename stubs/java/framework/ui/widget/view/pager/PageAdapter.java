// Stand-in for ShareSDK's page adapter (framework.ui.widget.view.pager): the pages of a pager.
package framework.ui.widget.view.pager;

import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
	public abstract int getCount();

	public abstract View instantiateItem(int position, ViewGroup container);

	public abstract void updateIndicator(int current, int total);
}
