// Stand-in for XTabLayout (com.androidkun.xtablayout), not served by any registry: a horizontally
// scrolling strip of text tabs built from a ViewPager's page titles and kept in step with it
// (tapping a tab turns the page, turning the page selects the tab).
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    private static final int SELECTED_COLOR = 0xFFFF5A5F;
    private static final int NORMAL_COLOR = 0xFF666666;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * This Tab carries only its position and its TextView, whereas the real XTabLayout.Tab, like
     * the design library's TabLayout.Tab, also lets callers set its text, icon and custom view.
     */
    public static class Tab {
        private final int position;
        private final TextView view;

        private Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final float density;
    private int selected = -1;
    private int displayNum;
    private int tabMode = MODE_FIXED; // MODE_SCROLLABLE: displayNum tabs per width; MODE_FIXED: all tabs share the width
    private OnTabSelectedListener listener;
    private ViewPager pager;
    private PagerAdapter adapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position, true);
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterListener = (viewPager, oldAdapter, newAdapter) -> setAdapter(newAdapter);
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    /**
     * The attrs go only to HorizontalScrollView, so text colours, bold selection and the 2 dp
     * indicator at half the tab width are fixed here, while the real XTabLayout reads them from
     * its xTab styling attributes.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
        strip = new LinearLayout(context);
        addView(strip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setxTabDisplayNum(int num) {
        displayNum = num;
        requestLayout();
    }

    public void setTabMode(int mode) {
        tabMode = mode;
        requestLayout();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            pager.removeOnAdapterChangeListener(adapterListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        pager.addOnAdapterChangeListener(adapterListener);
        setAdapter(pager.getAdapter());
    }

    private void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(adapterObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
        populate();
    }

    /** Rebuilds the tabs from the adapter; the pager's current page is selected without telling the listener. */
    private void populate() {
        strip.removeAllViews();
        tabs.clear();
        selected = -1;
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (10 * density);
        for (int i = 0; i < count; i++) {
            TextView view = new TextView(getContext());
            view.setText(adapter.getPageTitle(i));
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setPadding(pad, pad, pad, pad);
            Tab tab = new Tab(i, view);
            view.setOnClickListener(v -> onTabClick(tab.position));
            tabs.add(tab);
            strip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) select(Math.min(pager.getCurrentItem(), count - 1), false);
    }

    private void onTabClick(int position) {
        if (position == selected) {
            if (listener != null) listener.onTabReselected(tabs.get(position));
            return;
        }
        if (pager != null) pager.setCurrentItem(position);
        select(position, true);
    }

    private void select(int position, boolean notify) {
        if (position == selected || position < 0 || position >= tabs.size()) return;
        int old = selected;
        selected = position;
        for (Tab tab : tabs) {
            boolean on = tab.position == position;
            tab.view.setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            tab.view.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View view = tabs.get(position).view;
        smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
        invalidate();
        if (notify && listener != null) {
            if (old >= 0) listener.onTabUnselected(tabs.get(old));
            listener.onTabSelected(tabs.get(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int perTab = tabMode == MODE_SCROLLABLE ? (displayNum > 0 ? available / displayNum : 0) : (tabs.isEmpty() ? 0 : available / tabs.size());
        for (Tab tab : tabs) {
            tab.view.getLayoutParams().width = perTab > 0 ? perTab : LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected < 0) return;
        View view = tabs.get(selected).view;
        float left = strip.getLeft() + view.getLeft() + view.getWidth() / 4f;
        canvas.drawRect(left, getHeight() - 2 * density, left + view.getWidth() / 2f, getHeight(), indicatorPaint);
    }
}
