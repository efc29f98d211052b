/*
 * Header bar that inflates its layout into itself and wires the back control once, in the
 * constructor. setTitleText only changes the text, and the listener can be swapped at any time.
 */
package com.my.meiyouapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.meiyouapp.R;

/**
 * Header bar with a back button and a title. The back button calls the listener set by the screen.
 */
public class ThemeHeaderView extends FrameLayout {
    private final TextView titleView;
    /**
     * Read at click time, so it may be set or replaced after construction; while it is null, a
     * back tap does nothing.
     */
    private OnBackClickListener mListener;

    public ThemeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_theme_header, this);
        // The inflated layout must provide both header_title and header_back.
        titleView = findViewById(R.id.header_title);
        findViewById(R.id.header_back).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBackClick();
            }
        });
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.mListener = listener;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
