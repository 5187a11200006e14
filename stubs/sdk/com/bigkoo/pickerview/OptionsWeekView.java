// Stand-in for OptionsWeekView of the app's Android-PickerView fork (com.bigkoo.pickerview; not in any published
// release): a bottom dialog with a day column ("M月d日 周X", start to end) and hour/minute columns (shown by the type
// flags), kept inside the range, that hands the chosen time in epoch milliseconds to OnOptionsSelectListener on confirm.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

public class OptionsWeekView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(long position, View view);
    }

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final OnOptionsSelectListener listener;
    private Calendar start;
    private Calendar end;
    private final Calendar current = Calendar.getInstance();
    private boolean[] type = {true, true, true};
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    private OptionsWeekView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        submitColor = builder.submitColor;
        cancelColor = builder.cancelColor;
    }

    public void setPicker(Calendar startDate, Calendar selectedDate, Calendar endDate) {
        start = (Calendar) startDate.clone();
        end = (Calendar) endDate.clone();
        current.setTimeInMillis(selectedDate.getTimeInMillis());
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
    }

    public void setPicker(Calendar startDate, Calendar selectedDate, Calendar endDate, boolean[] type) {
        setPicker(startDate, selectedDate, endDate);
        this.type = type;
    }

    private boolean shown(int i) {
        return type != null && i < type.length && type[i];
    }

    private static Calendar dayOf(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d;
    }

    private int dayIndex(Calendar c) {
        Calendar first = dayOf(start);
        Calendar day = dayOf(c);
        int n = 0;
        while (first.before(day)) {
            first.add(Calendar.DAY_OF_MONTH, 1);
            n++;
        }
        return n;
    }

    @Override
    protected void buildColumns() {
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == dayPicker) {
                    Calendar day = dayOf(start);
                    day.add(Calendar.DAY_OF_MONTH, newVal);
                    current.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                } else if (picker == hourPicker) {
                    current.set(Calendar.HOUR_OF_DAY, newVal);
                } else {
                    current.set(Calendar.MINUTE, newVal);
                }
                refresh();
            }
        };
        dayPicker = shown(0) ? addColumn(null) : null;
        hourPicker = shown(1) ? addColumn("时") : null;
        minutePicker = shown(2) ? addColumn("分") : null;
        for (NumberPicker p : new NumberPicker[]{dayPicker, hourPicker, minutePicker}) {
            if (p != null) p.setOnValueChangedListener(changed);
        }
        if (dayPicker != null) {
            int days = dayIndex(end) + 1;
            String[] labels = new String[days];
            Calendar day = dayOf(start);
            for (int i = 0; i < days; i++) {
                labels[i] = (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日 "
                        + WEEK[day.get(Calendar.DAY_OF_WEEK) - 1];
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            dayPicker.setMinValue(0);
            dayPicker.setMaxValue(days - 1);
            dayPicker.setDisplayedValues(labels);
            dayPicker.setWrapSelectorWheel(false);
        }
        refresh();
    }

    /** Clamps the current time into the range and narrows hours/minutes on the first and last day. */
    private void refresh() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        int index = dayIndex(current);
        boolean firstDay = index == 0;
        boolean lastDay = index == dayIndex(end);
        int hour = current.get(Calendar.HOUR_OF_DAY);
        if (dayPicker != null) dayPicker.setValue(index);
        if (hourPicker != null) {
            setRange(hourPicker, firstDay ? start.get(Calendar.HOUR_OF_DAY) : 0,
                    lastDay ? end.get(Calendar.HOUR_OF_DAY) : 23, hour, false);
        }
        if (minutePicker != null) {
            boolean firstHour = firstDay && hour == start.get(Calendar.HOUR_OF_DAY);
            boolean lastHour = lastDay && hour == end.get(Calendar.HOUR_OF_DAY);
            setRange(minutePicker, firstHour ? start.get(Calendar.MINUTE) : 0,
                    lastHour ? end.get(Calendar.MINUTE) : 59, current.get(Calendar.MINUTE), false);
        }
    }

    @Override
    protected void onSubmit(View view) {
        if (listener != null) {
            listener.onOptionsSelect(current.getTimeInMillis(), view);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int submitColor = 0xFF000000;
        private int cancelColor = 0xFF000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public OptionsWeekView build() {
            return new OptionsWeekView(this);
        }
    }
}
