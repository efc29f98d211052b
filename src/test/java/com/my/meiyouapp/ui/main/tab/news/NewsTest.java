/*
 * Exercises the news tab and, through it, the refresh, paging and empty-state handling of
 * IBaseListFragment. Pages of 10 come from Data.news through ShopServer. ShopServer.hits and
 * lastBody show how many requests were made and with which page number. The first test also opens
 * an article in DetailWebActivity through an ActivityController. It shares the article, pauses it
 * to record the read in Data.learning, and delivers a second intent to the same instance. The
 * second test removes items from Data.news between refreshes to reach a short first page and then
 * an empty one.
 */
package com.my.meiyouapp.ui.main.tab.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.web.DetailWebActivity;
import com.my.meiyouapp.widgets.dialog.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Data;
import shopserver.ShopServer;

/** 行业资讯与列表基类 IBaseListFragment 的刷新和空状态。 */
public class NewsTest extends AppTest {

    @Test
    public void newsPagesToTheLastPageAndAnArticleIsSharedAndRecorded() throws Exception {
        loginAs("13800000002", "222222");
        MainActivity m = newsTab();
        RecyclerView list = m.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = m.findViewById(R.id.refresh_layout);
        // Data.news holds 23 articles, so the pages hold 10, 10 and 3. A page with fewer than 10
        // items ends loading.
        idleUntil(() -> count(list) == 10);
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> count(list) == 20);
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> count(list) == 23);
        assertFalse(refresh.autoLoadMore());   // 最后一页后不再加载
        // One request per page; no extra request is made after the short last page.
        assertEquals(3, ShopServer.hits("News/NewsList"));
        assertEquals(3, ShopServer.lastBody("News/NewsList").n("page"));
        // 第 2 条允许转发：打开文章，分享到微信（替身 SDK 报告取消）
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals("5", i.getStringExtra("detail_type"));
        // Robolectric only records started activities, so the article page is built by hand from
        // the recorded intent.
        ActivityController<DetailWebActivity> c = Robolectric.buildActivity(DetailWebActivity.class, i).setup();
        View share = c.get().findViewById(R.id.share_detail);
        assertEquals(View.VISIBLE, share.getVisibility());
        tap(share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Sharing to a WeChat friend in this setup ends in the cancel toast.
        clickToast(ShadowDialog.getLatestDialog().findViewById(R.id.wchat_friend_share), "分享取消");
        // 离开文章时记下阅读
        c.pause();
        idleUntil(() -> Data.learning.size() == 1);
        assertEquals("2", Data.learning.get(0).s("courses_id"));
        assertEquals("2", Data.learning.get(0).s("user_id"));
        // 文章页在最上层时再打开另一篇（singleTop）：新页面取代旧页面，不叠在下面
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // newIntent delivers the second article to the same activity instance. Afterwards the web
        // container must hold exactly one child.
        c.newIntent(shadowOf(m).getNextStartedActivity());
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.web_container)).getChildCount());
    }

    @Test
    public void refreshStartsAgainAtPageOneAndAnEmptyListShowsTheTip() {
        // No login is needed for the news tab.
        MainActivity m = newsTab();
        RecyclerView list = m.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = m.findViewById(R.id.refresh_layout);
        idleUntil(() -> count(list) == 10);
        refresh.autoLoadMore();
        idleUntil(() -> count(list) == 20);
        // Removes the first 20 articles, leaving 3. A refresh must therefore start again from page
        // 1 and show only those.
        Data.news.subList(0, 20).clear();
        refresh.autoRefresh();
        idleUntil(() -> count(list) == 3);
        assertEquals(1, ShopServer.lastBody("News/NewsList").n("page"));
        Data.news.clear();
        refresh.autoRefresh();
        // With no articles, the status view shows the empty tip and the list is cleared.
        idleUntil(() -> texts(m.findViewById(R.id.multiple_status_view)).contains("暂无资讯"));
        assertEquals(0, count(list));
    }

    private static MainActivity newsTab() {
        MainActivity m = start(MainActivity.class, new Intent());
        tap(m.findViewById(R.id.nav_product));
        return m;
    }
}
