/*
 * Builds a minus, value, plus row in code and keeps the shown number in value. The buttons step
 * value by one within 1 and maxValue, then report the new number to the listener. setValue and
 * setMaxValue change state without any callback, and setValue writes whatever number it is given.
 */
package com.my.meiyouapp.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: minus, value, plus. The value stays between 1 and the maximum, and each change
 * is reported with the new value.
 */
public class NumberAddSubView extends LinearLayout {
    private final TextView valueView;
    /**
     * Starts at 1, and the constructor shows it at once.
     */
    private int value = 1;
    /**
     * No upper limit until setMaxValue is called.
     */
    private int maxValue = Integer.MAX_VALUE;
    private OnButtonClickListener mListener;

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView subButton = new TextView(context);
        subButton.setText("-");
        valueView = new TextView(context);
        valueView.setText(String.valueOf(value));
        TextView addButton = new TextView(context);
        addButton.setText("+");
        addView(subButton);
        addView(valueView);
        addView(addButton);
        subButton.setOnClickListener(v -> {
            // At 1 a minus tap is ignored and no callback fires.
            if (value > 1) {
                setValue(value - 1);
                // The callback reads value after setValue, so it gets the new number: 3 becomes 2
                // and 2 is reported.
                if (mListener != null) mListener.onButtonSubClick(v, value);
            }
        });
        addButton.setOnClickListener(v -> {
            // Lowering maxValue below the current value does not pull value down; plus taps simply
            // stop having any effect.
            if (value < maxValue) {
                setValue(value + 1);
                if (mListener != null) mListener.onButtonAddClick(v, value);
            }
        });
    }

    public void setValue(int value) {
        this.value = value;
        valueView.setText(String.valueOf(value));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonAddClick(View view, int value);

        void onButtonSubClick(View view, int value);
    }
}
