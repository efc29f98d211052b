// Stand-in for cn.addapp.pickers' DatePicker, not served by any registry: a bottom dialog with
// year/month(/day) NumberPickers limited to the set range; 确定 reports the choice as strings
// (month and day zero-padded) to the listener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private final int mode;
    private boolean canLoop = true;
    private boolean weightEnable;
    private int topPadding;
    private int[] start = {1970, 1, 1};
    private int[] end = {2100, 12, 31};
    private int[] selected;
    private OnDatePickListener listener;
    private Dialog dialog;
    private NumberPicker yearView, monthView, dayView;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        Calendar c = Calendar.getInstance();
        selected = new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    // NumberPicker always draws as a wheel; there is no flat mode to switch to.
    public void setWheelModeEnable(boolean enable) {
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, 31);
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) build();
        dialog.show();
    }

    private void build() {
        dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, topPadding, 0, 0);
        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> onConfirm());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(wheels);
        yearView = wheel(wheels);
        monthView = wheel(wheels);
        if (mode == YEAR_MONTH_DAY) dayView = wheel(wheels);
        yearView.setMinValue(start[0]);
        yearView.setMaxValue(end[0]);
        yearView.setValue(selected[0]);
        yearView.setOnValueChangedListener((p, o, n) -> updateRanges());
        monthView.setOnValueChangedListener((p, o, n) -> updateRanges());
        updateRanges();
        monthView.setValue(selected[1]);
        updateRanges();
        if (dayView != null) dayView.setValue(selected[2]);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker p = new NumberPicker(activity);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setFormatter(v -> String.format(Locale.US, "%02d", v));
        parent.addView(p, weightEnable ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return p;
    }

    // Months (and days) allowed depend on the chosen year (and month) at the ends of the range.
    private void updateRanges() {
        int y = yearView.getValue();
        monthView.setMinValue(y == start[0] ? start[1] : 1);
        monthView.setMaxValue(y == end[0] ? end[1] : 12);
        monthView.setWrapSelectorWheel(canLoop);
        yearView.setWrapSelectorWheel(canLoop);
        if (dayView == null) return;
        int m = monthView.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayView.setMinValue(y == start[0] && m == start[1] ? Math.min(start[2], max) : 1);
        dayView.setMaxValue(y == end[0] && m == end[1] ? Math.min(end[2], max) : max);
        dayView.setWrapSelectorWheel(canLoop);
    }

    private void onConfirm() {
        dialog.dismiss();
        String y = String.valueOf(yearView.getValue());
        String m = String.format(Locale.US, "%02d", monthView.getValue());
        if (listener instanceof OnYearMonthDayPickListener && dayView != null) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(y, m, String.format(Locale.US, "%02d", dayView.getValue()));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(y, m);
        }
    }
}
