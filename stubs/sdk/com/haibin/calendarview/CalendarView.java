// Stand-in for com.haibin.calendarview.CalendarView 3.6 (real names: listeners OnCalendarInterceptListener,
// OnCalendarSelectListener, OnMonthChangeListener, setRange, scrollToCalendar), which no registry serves: a month
// grid of day cells with prev/next arrows, limited to a range, marking scheme dates with their scheme text; a click
// asks the intercept listener first, then reports the selection (or out-of-range) to the select listener; month
// changes go to the month listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /** OnCalendarInterceptListener: onCalendarIntercept, onCalendarInterceptClick. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** OnCalendarSelectListener: onCalendarOutOfRange, onCalendarSelect. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** OnMonthChangeListener: onMonthChange(year, month), month 1-based. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar min;
    private Calendar max;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private final TextView title;
    private final LinearLayout grid;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // The attributes go only to LinearLayout, and this stub reads none of CalendarView's own
        // styling attributes, which the library takes from XML.
        super(context, attrs);
        setOrientation(VERTICAL);
        // The arrow bar and title are this stub's own; the library draws no header and moves
        // between months by swiping its month pager.
        LinearLayout bar = new LinearLayout(context);
        TextView prev = cell(context, "‹");
        title = cell(context, "");
        TextView next = cell(context, "›");
        bar.addView(prev, weight());
        bar.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5f));
        bar.addView(next, weight());
        addView(bar);
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) week.addView(cell(context, w), weight());
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
            }
        });
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = selected.year;
        shownMonth = selected.month;
        render();
    }

    private static TextView cell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        return tv;
    }

    private static LayoutParams weight() {
        return new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    private boolean inRange(Calendar c) {
        long t = c.getTimeInMillis();
        return (min == null || t >= min.getTimeInMillis()) && (max == null || t <= max.getTimeInMillis());
    }

    /** setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay), months 1-based. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = day(minYear, minMonth, minDay);
        max = day(maxYear, maxMonth, maxDay);
        if (!inRange(selected)) {
            selected = null;
            showMonth(minYear, minMonth);
        } else {
            render();
        }
    }

    /** scrollToCalendar(year, month, day), month 1-based: shows and selects the day (not a click). */
    public void scrollToCalendar(int year, int month, int dayOfMonth) {
        Calendar c = day(year, month, dayOfMonth);
        if (!inRange(c)) return;
        attachScheme(c);
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, false);
            return;
        }
        selected = c;
        showMonth(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(c, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    /** Reports the month shown now, then every month change. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
        if (listener != null) listener.onMonthChange(shownYear, shownMonth);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<String, Calendar>();
        render();
    }

    private void attachScheme(Calendar c) {
        Calendar s = schemes.get(c.toString());
        c.scheme = s != null ? s.scheme : null;
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        render();
        if (changed && monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void onDayClick(Calendar c) {
        if (!inRange(c)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        selected = c;
        render();
        if (selectListener != null) selectListener.onCalendarSelect(c, true);
    }

    private void render() {
        title.setText(shownYear + "-" + shownMonth);
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) {
                if (i >= lead + days) break;
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            int d = i - lead + 1;
            if (d < 1 || d > days) {
                row.addView(cell(getContext(), ""), weight());
                continue;
            }
            final Calendar c = day(shownYear, shownMonth, d);
            attachScheme(c);
            TextView tv = cell(getContext(), c.scheme != null ? d + "\n" + c.scheme : String.valueOf(d));
            boolean isSelected = selected != null && selected.toString().equals(c.toString());
            tv.setTextColor(!inRange(c) || c.scheme != null ? Color.LTGRAY : isSelected ? Color.WHITE : Color.BLACK);
            if (isSelected) tv.setBackgroundColor(Color.rgb(0xFF, 0x8A, 0x00));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(c);
                }
            });
            row.addView(tv, weight());
        }
    }
}
