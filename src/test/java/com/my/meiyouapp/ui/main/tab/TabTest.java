package com.my.meiyouapp.ui.main.tab;



import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;


/** 底部页签测试的小工具。 */
public abstract class TabTest extends AppTest {

    /** ButterKnife 绑定的点击：同一帧只认一次，点完让主线程跑一轮。 */
    protected static int count(RecyclerView list) {
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }
}
