// Stand-in for MultipleStatusView (com.classic.common), not served by any registry: a RelativeLayout
// showing either its own content children or one status view (loading, empty, error). A tap
// anywhere on the error view calls the retry listener.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class MultipleStatusView extends RelativeLayout {
    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading(int layoutId, ViewGroup.LayoutParams params) {
        if (loadingView == null) loadingView = inflate(layoutId);
        show(loadingView, params);
    }

    public void showEmpty(View view, ViewGroup.LayoutParams params) {
        if (emptyView != view && emptyView != null) removeView(emptyView);
        emptyView = view;
        show(view, params);
    }

    public void showError(int layoutId, ViewGroup.LayoutParams params) {
        if (errorView == null) {
            errorView = inflate(layoutId);
            errorView.setOnClickListener(v -> {
                if (retryListener != null) retryListener.onClick(v);
            });
        }
        show(errorView, params);
    }

    public void showContent() {
        show(null, null);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** Shows only {@code status}, or, when it is null, every child that is not a status view. */
    private void show(View status, ViewGroup.LayoutParams params) {
        if (status != null && status.getParent() != this) addView(status, 0, params);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == loadingView || child == emptyView || child == errorView;
            child.setVisibility(child == status || (status == null && !isStatus) ? VISIBLE : GONE);
        }
    }
}
