package com.my.meiyouapp.ui.base.improve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.shopping.evaluate.UserEvaluateActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import shopserver.Data;
import shopserver.ShopServer;
import shopserver.ShopServer.Row;

/** 列表界面基类 IBaseListActivity 的分页（以商品评价列表为例）。 */
public class IBaseListActivityTest extends AppTest {

    @Test
    public void loadMoreAppendsPagesUntilTheLastAndRefreshStartsAgain() throws Exception {
        for (int i = 0; i < 5; i++) {   // 商品 1 共 13 条评价：两页
            Row r = new Row();
            r.putAll(Data.evaluates.get(0));
            Data.evaluates.add(r);
        }
        loginAs("13800000002", "222222");
        UserEvaluateActivity a = start(UserEvaluateActivity.class, new Intent().putExtra("product_id", "1"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        idleUntil(() -> count(list) == 10);
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> count(list) == 13);
        assertEquals(2, ShopServer.lastBody("Promotion/evaluateList").n("page"));
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> ShopServer.hits("Promotion/evaluateList") == 3 && count(list) == 10);
        assertEquals(1, ShopServer.lastBody("Promotion/evaluateList").n("page"));
        assertTrue(refresh.autoLoadMore());
    }
}
