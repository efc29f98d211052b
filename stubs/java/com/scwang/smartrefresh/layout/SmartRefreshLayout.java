// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry:
// a vertical layout around one content view with a refresh header and a load-more footer line.
// Pulling down at the content's top refreshes; pulling up until the content's end loads more;
// autoRefresh()/autoLoadMore() do the same from code.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final TextView header;
    private final TextView footer;
    private final int pullDistance = DensityUtil.dp2px(60);
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private boolean noMoreData;
    private float downY;
    private boolean downAtTop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = bar(context);
        footer = bar(context);
    }

    private static TextView bar(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        int pad = DensityUtil.dp2px(12);
        view.setPadding(0, pad, 0, pad);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child becomes the content here, whereas SmartRefreshLayout sorts up to
        // three children into header, content and footer.
        content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = 0;
            lp.weight = 1;
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                downAtTop = !content.canScrollVertically(-1);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                // Only the distance between press and release counts, and the events pass on
                // unchanged; SmartRefreshLayout instead makes the content follow the finger while
                // it is pulled.
                float dy = ev.getY() - downY;
                if (dy > pullDistance && downAtTop && !content.canScrollVertically(-1)) {
                    autoRefresh();
                } else if (-dy > pullDistance && !content.canScrollVertically(1)) {
                    autoLoadMore();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE || refreshListener == null) return false;
        state = REFRESHING;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != IDLE || noMoreData || loadMoreListener == null) return false;
        state = LOADING;
        updateFooter();
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        if (state == REFRESHING) state = IDLE;
        header.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    @Override
    public void finishLoadMore(boolean success) {
        // The success argument is ignored here, while SmartRefreshLayout's classic footer shows a
        // failure text when it is false.
        if (state == LOADING) state = IDLE;
        updateFooter();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooter();
    }

    private void updateFooter() {
        footer.setText(state == LOADING ? "正在加载..." : "没有更多数据了");
        footer.setVisibility(state == LOADING || noMoreData ? VISIBLE : GONE);
    }
}
