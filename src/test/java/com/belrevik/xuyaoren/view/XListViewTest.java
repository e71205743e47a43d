package com.belrevik.xuyaoren.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest extends AppTestSupport {
    /** The footer loads the next page once at a time, and no more once the screen turned pull-load off. */
    @Test
    public void footerLoadsMoreOnlyWhenEnabledAndIdle() {
        XListView list = new XListView(RuntimeEnvironment.getApplication(), null);
        final int[] loads = {0};
        list.setXListViewListener(new XListViewListener() {
            public void onRefresh() {
            }

            public void onLoadMore() {
                loads[0]++;
            }
        });
        list.setPullLoadEnable(true);
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        // The header row comes first: the screens read their rows at position - 1.
        assertEquals(1, list.getHeaderViewsCount());
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list)
                .findViewById(R.id.xlistview_footer_content);

        footer.performClick();
        footer.performClick();
        assertEquals(1, loads[0]);
        list.stopLoadMore();
        footer.performClick();
        assertEquals(2, loads[0]);
        list.stopLoadMore();
        list.setPullLoadEnable(false);
        footer.performClick();
        assertEquals(2, loads[0]);
    }
}
