/*
 * Drives MainActivity's home tab and its version-update check against ShopServer and the Data
 * tables. The first test checks the header, the pager with one list fragment per exchange type, a
 * banner click opening DetailWebActivity, and dialing the upline. The second holds the Data lock
 * so that replies arrive only after the user has switched tabs. The update tests add a row to
 * Data.versions before launch, so the app finds a newer version and shows VersionUpdateDialog.
 * They then check the download to external storage or the cancel behaviour for forced and optional
 * updates.
 */
package com.my.meiyouapp.ui.main.tab.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MallProductList;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.main.tab.home.list.HomeProductListFragment;
import com.my.meiyouapp.ui.web.DetailWebActivity;
import com.my.meiyouapp.widgets.dialog.VersionUpdateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.Data;
import shopserver.ShopServer;

/** 首页与版本更新。 */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsBannerUplineServicePhoneAndOneListPerExchangeType() throws Exception {
        loginAs("13800000002", "222222");
        MainActivity m = start(MainActivity.class, new Intent());
        // The header name arrives from the server, so the test waits for it before reading other
        // fields.
        idleUntil(() -> "张总".equals(text(m, R.id.tv_real_name)));
        assertEquals("总代理", text(m, R.id.tv_agent_name));
        assertEquals("官方客服电话:4000000000", text(m, R.id.tv_home_phone));
        // 每个兑换类型一个页签，各页只列该类型的活动
        Fragment home = m.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ViewPager pager = m.findViewById(R.id.common_pager);
        // Tabs 0, 1 and 2 correspond to exchange types "1", "2" and "3".
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            // Lets the main looper run so the pager creates the selected page's fragment.
            idleUntil(() -> true);
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
            // this tag finds the fragment at tab.
            Fragment f = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.common_pager + ":" + tab);
            assertTrue(f instanceof HomeProductListFragment);
            String type = String.valueOf(tab + 1);
            // Waits until the list holds exactly as many promotions as Data has for this type; the
            // loop then checks that each one is of that type.
            idleUntil(() -> items(f).getCount() == Data.promotions.stream().filter(p -> p.is("exchange_type", type)).count());
            for (int i = 0; i < items(f).getCount(); i++)
                assertEquals(type, ((MallProductList.PromotionListBean) items(f).getItem(i)).getExchange_type());
        }
        // 点有链接的横幅 → 活动详情网页
        ((ViewGroup) ((ViewGroup) m.findViewById(R.id.home_banner)).getChildAt(0)).getChildAt(0).performClick();
        Intent web = shadowOf(m).getNextStartedActivity();
        assertEquals(DetailWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("233", web.getStringExtra("detail_type"));
        assertTrue(web.getStringExtra("web_url").endsWith("/page/banner-1"));
        // 联系上级 → 确认 → 拨号盘带上级电话
        tap(m.findViewById(R.id.user_sign));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
        assertEquals("tel:13800000001", shadowOf(m).getNextStartedActivity().getDataString());
    }

    /** 首页的数据答复前就切到“我的”：答复在首页离开后到达也不出错，回到首页时横幅下的信息和列表都在。 */
    @Test
    public void homeAnswersArrivingAfterTheTabWasLeftShowWhenItIsBack() throws Exception {
        loginAs("13800000002", "222222");
        MainActivity m;
        HomeFragment h;
        // ShopServer answers inside this lock. Holding it while the activity starts and the tab
        // switches to "My" guarantees that the home replies arrive after the home tab has been
        // left.
        synchronized (Data.class) { // 替身服务在这把锁里答复：放行前先离开首页
            m = start(MainActivity.class, new Intent());
            h = (HomeFragment) m.getSupportFragmentManager().findFragmentById(R.id.main_container);
            m.findViewById(R.id.nav_user).performClick();
        }
        // Uncaught exceptions are collected here instead of propagating, so a crash becomes an
        // assertion failure with its stack trace.
        List<Throwable> crashes = new ArrayList<>(); // 设备上未捕获的异常会结束 App
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Stops as soon as a crash is recorded or the header is filled, whichever comes first.
            idleUntil(() -> !crashes.isEmpty()
                    || "张总".equals(h.tvRealName.getText().toString()));
        } finally {
            // Resets the handler even when idleUntil throws, so later tests are unaffected.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing with an empty list prints any recorded exceptions in the failure message.
        assertEquals(new ArrayList<>(), crashes);
        tap(m.findViewById(R.id.nav_home));
        assertEquals("张总", text(m, R.id.tv_real_name));
        long n = Data.promotions.stream().filter(p -> p.is("exchange_type", "1")).count();
        // The first pager page, exchange type "1", must also have been filled while the tab was
        // away.
        idleUntil(() -> items(h.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.common_pager + ":0")).getCount() == n);
    }

    @Test
    public void newerVersionDownloadsTheInstaller() {
        // is_update "0" makes the offered update optional.
        publish("0");
        MainActivity m = start(MainActivity.class, new Intent());
        Dialog d = updateDialog();
        assertEquals("1.1.0更新说明", ((android.widget.TextView) d.findViewById(R.id.version_name)).getText().toString());
        d.findViewById(R.id.update_sure).performClick();
        // The installer is saved under the app's external files directory, in a subfolder, using
        // the file name from the version row's address.
        File apk = new File(m.getExternalFilesDir(null), "安装包/meiyou-1.1.0.apk");
        // The download runs in the background, so the test waits until the file has content.
        idleUntil(() -> apk.length() > 0);
        NotificationManager nm = (NotificationManager) m.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("版本更新中", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
    }

    /** 取消：强制更新提示“请更新”并关闭 App；可选更新只关闭对话框。 */
    @Test
    public void cancellingClosesTheAppOnlyForAForcedUpdate() {
        publish("1");
        MainActivity m = start(MainActivity.class, new Intent());
        clickToast(updateDialog().findViewById(R.id.update_cancel), "请更新");
        assertTrue(m.isFinishing());

        // The server is reset before publishing again, so the second launch sees a single optional
        // version.
        ShopServer.reset();
        publish("0");
        MainActivity m2 = start(MainActivity.class, new Intent());
        Dialog d = updateDialog();
        d.findViewById(R.id.update_cancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(m2.isFinishing());
    }

    private static void publish(String isUpdate) {
        // desc is a list of lines, and the dialog title is built from app_version. The address
        // keeps the @HOST@ token exactly as written here.
        Data.versions.add(new ShopServer.Row().set("app_code", 2, "app_version", "1.1.0", "desc", Arrays.asList("修复若干问题"),
                "is_update", isUpdate, "address", "@HOST@/apk/meiyou-1.1.0.apk"));
    }

    private static Dialog updateDialog() {
        // Waits for the update dialog to be both the latest dialog and on screen, since the
        // version check replies asynchronously.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static RecyclerArrayAdapter<?> items(Fragment f) {
        // Reads the adapter of the fragment's recycler_view. The fragment's view must already
        // exist, or getView returns null.
        return (RecyclerArrayAdapter<?>) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter();
    }
}
