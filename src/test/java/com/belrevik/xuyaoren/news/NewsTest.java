/*
 * Drives the news screens under Robolectric against the test server. The tests cover the category
 * grid, the paged news list, an empty category, the article screen and a failing load on each of
 * the three screens. Each test starts one activity, waits for its background load to fill a field,
 * and then follows the intent that activity started into the next screen. The helpers open a list
 * with its extras and read a text view from a row the adapter builds.
 */
package com.belrevik.xuyaoren.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestSupport {
    /**
     * The nid extra selects the category, and an empty nid lists all news. The name extra is the
     * category label the list screen shows. setup() runs the activity through create, start and
     * resume before it is returned.
     */
    static NewsList open(String nid, String name) {
        return Robolectric.buildActivity(NewsList.class,
                new Intent().putExtra("nid", nid).putExtra("name", name)).setup().get();
    }

    /**
     * Builds a fresh row from the adapter, passing a null convertView, so the text comes from the
     * data and not from a recycled view. The id must name a TextView in the row layout, or the
     * cast or the lookup fails.
     */
    static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** All news, 10 a page then more at the end; a row opens the article with its fields; share opens the panel. */
    @Test
    public void listsAllNewsAndShowsAnArticle() {
        NewsList list = open("", "全部新闻");
        // The first page holds exactly 10 items. The adapter check makes sure the rows exist
        // before they are read below.
        waitFor(() -> list.newsList.size() == 10 && list.listView.getAdapter() != null);
        assertEquals("薪资谈判的技巧", text(list.listView, 1, R.id.news_title_tv));
        list.findViewById(R.id.xlistview_footer_content).performClick();
        // Advances the main looper by two seconds so that work the footer click delayed can run
        // before the wait. The second page adds 2 items, giving the 12 checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.newsList.size() == 12);
        list.listView.performItemClick(null, 1, 1);
        Intent toContent = shadowOf(list).getNextStartedActivity();
        // The row at position 1 is the article whose id extra is "12". The article screen below is
        // started from this same intent.
        assertEquals("12", toContent.getStringExtra("id"));

        NewsContent content = Robolectric.buildActivity(NewsContent.class, toContent).setup().get();
        waitFor(() -> content.titleView.getText().length() > 0);
        assertEquals("薪资谈判的技巧", content.titleView.getText().toString());
        // The stored time is in epoch seconds, so multiplying by 1000 gives milliseconds for
        // java.sql.Date. Its toString gives the date part only, in the default time zone.
        assertEquals("发表日期：" + new java.sql.Date(1701036800L * 1000), content.dateView.getText().toString());
        assertEquals("点击数：121", content.hitsView.getText().toString());
        assertEquals("作者：小编", content.authorView.getText().toString());
        content.findViewById(R.id.share_btn).performClick();
        // The share button shows a dialog, so the latest dialog must be open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The categories grid opens the list of one category. */
    @Test
    public void categoryOpensItsNews() {
        JobInfomation info = Robolectric.buildActivity(JobInfomation.class).setup().get();
        GridView grid = (GridView) info.findViewById(R.id.categories_grid);
        waitFor(() -> grid.getAdapter() != null);
        // The server returns three categories. Position 1 carries nid "2", which is passed on to
        // the list screen.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("nid"));
        NewsList list = Robolectric.buildActivity(NewsList.class, next).setup().get();
        // This category has 5 items, fewer than a full page of 10.
        waitFor(() -> list.newsList.size() == 5);
        assertEquals("求职技巧", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void emptyCategoryClosesWithToast() {
        // Category "3" has no news, so the screen finishes itself and toasts the category name in
        // its message.
        NewsList list = open("3", "政策法规");
        waitFor(list::isFinishing);
        assertEquals("没有政策法规列表", ShadowToast.getTextOfLatestToast());
    }

    /** A failing load of categories, a list or an article is told and closes the dialog. */
    @Test
    public void aFailingLoadIsToldAndClosesTheDialog() {
        // Each call gives the route to fail, the screen with its start intent, the toast expected
        // on failure, a check on the loading dialog, and a check that the screen has finished
        // loading. The category screen's toast text differs from the other two.
        failsTwiceThenLoads("news/class", JobInfomation.class, new Intent(), "网络异常，请售后再试",
                s -> s.dialog.isShowing(), s -> s.categoryGrid.getAdapter() != null);
        failsTwiceThenLoads("news/list", NewsList.class, new Intent().putExtra("nid", "").putExtra("name", "全部新闻"),
                "网络异常，请稍后再试", s -> s.dialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("news/show", NewsContent.class, new Intent().putExtra("id", "12"), "网络异常，请稍后再试",
                s -> s.dialog.isShowing(), s -> s.titleView.getText().length() > 0);
    }
}
