package com.my.meiyouapp.ui.main.tab;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/** 底部页签测试的小工具。 */
public abstract class TabTest extends AppTest {

    /** ButterKnife 绑定的点击：同一帧只认一次，点完让主线程跑一轮。 */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int count(RecyclerView list) {
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    protected static <V extends View> List<V> find(View v, Class<V> cls) {
        List<V> out = new ArrayList<>();
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), cls));
        return out;
    }
}
