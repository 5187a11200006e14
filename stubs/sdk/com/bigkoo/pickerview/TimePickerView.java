// Stand-in for the Android-PickerView fork's TimePickerView (com.bigkoo.pickerview 3.x, with isCyclics), which no
// registry serves: a bottom dialog with year/month/day/hour/minute/second NumberPickers (shown by the type flags),
// kept inside the range, that hands the chosen Date to OnTimeSelectListener on confirm.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        outSideCancelable = builder.outSideCancelable;
        submitColor = builder.submitColor;
        cancelColor = builder.cancelColor;
        contentSize = builder.contentSize;
        if (builder.date != null) {
            current.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    @Override
    protected void buildColumns() {
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (flag(builder.type, i, i < 3)) {
                pickers[i] = addColumn(builder.labels != null && i < builder.labels.length ? builder.labels[i] : null);
                final int index = i;
                pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        setField(index, newVal);
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    private static boolean flag(boolean[] flags, int i, boolean def) {
        return flags == null ? def : i < flags.length && flags[i];
    }

    private int get(Calendar c, int i) {
        return c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    private void setField(int i, int shown) {
        if (i == 2) {
            current.set(Calendar.DAY_OF_MONTH, shown);
            return;
        }
        // Keeps the day inside the new month (31 Jan -> Feb clamps to 28/29).
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[i], i == 1 ? shown - 1 : shown);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Clamps the current date into the range, then sets each column's bounds from the columns above it. */
    private void refresh() {
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        if (start != null && current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (end != null && current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int lo;
            int hi;
            switch (i) {
                case 0:
                    lo = start != null ? get(start, 0) : 1900;
                    hi = end != null ? get(end, 0) : 2100;
                    break;
                case 1:
                    lo = 1;
                    hi = 12;
                    break;
                case 2:
                    lo = 1;
                    hi = current.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    lo = 0;
                    hi = 23;
                    break;
                default:
                    lo = 0;
                    hi = 59;
                    break;
            }
            if (i > 0 && atStart) lo = Math.max(lo, get(start, i));
            if (i > 0 && atEnd) hi = Math.min(hi, get(end, i));
            int value = get(current, i);
            if (pickers[i] != null) {
                setRange(pickers[i], lo, hi, value, flag(builder.cyclics, i, builder.cyclic));
            }
            atStart = atStart && value == get(start, i);
            atEnd = atEnd && value == get(end, i);
        }
    }

    @Override
    protected void onSubmit(View view) {
        if (builder.listener != null) {
            builder.listener.onTimeSelect(current.getTime(), view);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private int contentSize = 18;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private boolean[] cyclics;
        private int submitColor = 0xFF000000;
        private int cancelColor = 0xFF000000;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String[] labels;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder isCyclics(boolean[] cyclics) {
            this.cyclics = cyclics;
            return this;
        }

        /** Horizontal text offsets of the wheels; NumberPicker columns have none. */
        public Builder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Labels always sit beside their column here. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The picker is always shown in a bottom dialog here. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
