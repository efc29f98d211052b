/*
 * Shared navigation helpers for the address, delivery and stock tests. Each entry point starts
 * MainActivity, clicks a home grid cell or a row on the user tab, and returns the activity that
 * click launched. Rows are found by forcing a fixed-width layout so that view holders exist, and
 * rows turns each row into its visible texts. pickRegion opens the region dialog and clicks the
 * given province, then the first city, then the first district. fillAddress calls it between the
 * phone and street fields.
 */
package com.my.meiyouapp.ui.user.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.address.detail.MallAddressDetailActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** 地址、发货、库存测试共用：首页与“我的”入口、列表行。 */
public abstract class Screens extends AppTest {

    /** 已登录时打开首页，点首页分类格 position，进入 cls。 */
    protected static <T extends Activity> T fromHome(int position, Class<T> cls) {
        MainActivity m = start(MainActivity.class, new Intent());
        RecyclerView grid = m.findViewById(R.id.home_category_recycler);
        row(grid, position).performClick();
        return next(m, cls);
    }

    /** 已登录时打开“我的”页，点第 position 行，进入 cls。 */
    protected static <T extends Activity> T fromMe(int position, Class<T> cls) {
        MainActivity m = start(MainActivity.class, new Intent());
        m.findViewById(R.id.nav_user).performClick();
        // The tab's list may not exist right after the click, so the row lookup waits for it.
        idleUntil(() -> m.findViewById(R.id.user_item_recycler) != null);
        row(m.findViewById(R.id.user_item_recycler), position).performClick();
        return next(m, cls);
    }

    /** 列表第 position 行的视图（先让列表排版）。 */
    protected static View row(RecyclerView rv, int position) {
        idleUntil(() -> rv.getAdapter().getItemCount() > position);
        // Measuring at exactly 1080 wide with unbounded height, then laying out to the measured
        // height, binds holders even for rows that a real screen would not show. As a result
        // findViewHolderForAdapterPosition finds any position below the item count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 每行可见文字。 */
    protected static List<List<String>> rows(RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        // Each row call measures and lays out the list again, so the result reflects the adapter
        // as it stands when called.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(texts(row(rv, i)));
        return out;
    }

    /** 填写地址详情；地区取所给省的第一个市、第一个区。 */
    protected static void fillAddress(MallAddressDetailActivity d, String name, String phone, int province, String street) {
        type(d, R.id.consignee_name_input, name);
        type(d, R.id.consignee_phone_input, phone);
        pickRegion(d, province);
        type(d, R.id.consignee_detail_address, street);
    }

    /** 省→市→区。 */
    protected static void pickRegion(MallAddressDetailActivity d, int province) {
        d.findViewById(R.id.select_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each level's list fills only after the level before it is clicked. Because row waits for
        // the item count, the next level is ready before it is clicked.
        row(dialog.findViewById(R.id.address_province_recycler), province).performClick();
        row(dialog.findViewById(R.id.address_city_recycler), 0).performClick();
        row(dialog.findViewById(R.id.address_region_recycler), 0).performClick();
    }

    /** 像从下一个界面返回那样回到 a。 */
    protected static void back(Activity a) {
        // Replays only onRestart through the instrumentation. It neither finishes an activity nor
        // delivers a result.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a);
    }
}
