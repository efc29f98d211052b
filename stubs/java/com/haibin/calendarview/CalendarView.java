// Stand-in for com.haibin.calendarview.CalendarView (not served by any registry): a month grid,
// Sunday first, that marks the days given to setSchemeDate (keyed yyyyMMdd), moves a month back or
// forward, and reports the month shown (1-12) to its listener, also once after the listener is set.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Months change only through scrollToPre and scrollToNext, and no day reacts to touch, whereas the
 * real CalendarView also pages between months by swiping and reports days the user taps.
 */
public class CalendarView extends View {
    private static final String WEEK = "日一二三四五六";
    private static final int ACCENT = 0xFFFF5A5F;
    private static final int TEXT = 0xFF333333;
    private static final int MUTED = 0xFF999999;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private final float density;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.listener = listener;
        // posted, so the screen finishes its set-up before the first month is reported
        post(this::reportMonth);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void clearSchemeDate() {
        schemes = new HashMap<>();
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = new HashMap<>(schemeDates);
        invalidate();
    }

    private void moveMonth(int delta) {
        shown.add(java.util.Calendar.MONTH, delta);
        invalidate();
        reportMonth();
    }

    private void reportMonth() {
        if (listener != null) {
            listener.onMonthChange(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (7 * 44 * density), widthMeasureSpec);
        int height = resolveSize((int) ((28 + 6 * 44) * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float head = 28 * density;
        float rowHeight = (getHeight() - head) / 6f;
        paint.setTextSize(12 * density);
        paint.setColor(MUTED);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), cellWidth * (i + 0.5f), head * 0.65f, paint);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        int year = shown.get(java.util.Calendar.YEAR);
        int month = shown.get(java.util.Calendar.MONTH) + 1;
        boolean thisMonth = year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1;
        int firstColumn = shown.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = head + rowHeight * (cell / 7 + 0.5f);
            Calendar scheme = schemes.get(Calendar.key(year, month, day));
            if (scheme != null) {
                paint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.45f, paint);
            }
            boolean isToday = thisMonth && day == today.get(java.util.Calendar.DAY_OF_MONTH);
            paint.setColor(scheme != null ? Color.WHITE : isToday ? ACCENT : TEXT);
            paint.setTextSize(15 * density);
            canvas.drawText(String.valueOf(day), cx, cy + (scheme != null && scheme.scheme != null ? 0 : 5 * density), paint);
            if (scheme != null && scheme.scheme != null) {
                paint.setTextSize(9 * density);
                canvas.drawText(scheme.scheme, cx, cy + 11 * density, paint);
            }
        }
    }
}
