/*
 * Shows a bottom popup with a month calendar limited to today and the next thirty days, and hands
 * the picked date to OnDateSelectListener before closing. loadDisabledDates fetches ticket dates
 * for a course. When they arrive, every day in that window without one is intercepted and
 * labelled, so it cannot be selected. show or showAt dims the host Activity window to half alpha,
 * and the dismiss listener restores it. selectDate scrolls the calendar programmatically and sets
 * skipNextSelect, so the select callback that follows neither reports nor dismisses.
 */
package com.jaltevex.mengyy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.OrderModel;
import com.jaltevex.mengyy.view.pay.BaseView2.ListCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarDialog {
    private Context context;
    private PopupWindow popup;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams windowAttributes;
    private CalendarView calendarView;

    /**
     * Dates in DateUtil.formatDate form; this stays null until loadDisabledDates succeeds, and
     * while it is null no day is intercepted.
     */
    private List<String> disabledDates;
    private TextView monthLabel;

    // Set before a programmatic scroll so the select callback it fires is ignored
    private boolean skipNextSelect;

    public interface OnDateSelectListener {
        void onDateSelected(com.haibin.calendarview.Calendar calendar);
    }

    public CalendarDialog(final Context context, final OnDateSelectListener listener) {
        this.context = context;
        this.windowAttributes = ((Activity) context).getWindow().getAttributes();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.myy_dialog_calender_select, null);
        calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        monthLabel = (TextView) view.findViewById(R.id.year_month);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.out_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Calendar todayCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        // Thirty days after today; counting today this gives 31 selectable days, the same count
        // loadDisabledDates walks.
        maxCalendar.add(Calendar.DAY_OF_MONTH, 30);
        // Java Calendar months are zero-based, so 1 is added to pass months 1 to 12 to the
        // library.
        calendarView.setRange(
                todayCalendar.get(Calendar.YEAR),
                todayCalendar.get(Calendar.MONTH) + 1,
                todayCalendar.get(Calendar.DAY_OF_MONTH),
                maxCalendar.get(Calendar.YEAR),
                maxCalendar.get(Calendar.MONTH) + 1,
                maxCalendar.get(Calendar.DAY_OF_MONTH));
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean b) {
                if (skipNextSelect) {
                    skipNextSelect = false;
                    return;
                }
                // b is the library's click flag; selections the calendar raises by itself, such as
                // on scrolling, are ignored, so only a tapped day reports and closes.
                if (!b) return;
                listener.onDateSelected(calendar);
                dismiss();
            }
        });

        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                // A true result makes the library treat the day as intercepted, so a tap on it
                // goes to onCalendarInterceptClick, which does nothing, instead of selecting it.
                return disabledDates != null && disabledDates.contains(DateUtil.formatDate(calendar.getTimeInMillis()));
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean b) {

            }
        });

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The label puts the year and the month as the library gives them, each followed
                // by its Chinese unit character.
                monthLabel.setText(year + "年" + month + "月");
            }
        });

        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowAttributes.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(windowAttributes);
            }
        });
        ColorDrawable dw = new ColorDrawable(0000);
        popup.setBackgroundDrawable(dw);
    }

    /**
     * Returns this at once for chaining, as in loadDisabledDates(id).show(); the disabled days and
     * their labels appear only when the request later succeeds, and a failure leaves them as they
     * were.
     */
    public CalendarDialog loadDisabledDates(long courseId) {
        new OrderModel().requestTicketDates(courseId, null, new ListCallback() {
            @Override
            public void onSuccess(Object data) {
                if (calendarView == null) return;
                List<String> courseDates = (List<String>)data;
                // The list is reused across calls and emptied first, so a second load replaces the
                // previous set rather than adding to it.
                if (disabledDates == null) disabledDates = new ArrayList<>();
                else disabledDates.clear();
                Calendar dateTime = Calendar.getInstance();
                // Walks i = 0 to 30, today through today plus 30 days, matching setRange; e.g. if
                // courseDates holds only today's string, the other 30 days are disabled.
                for (int i = 0; i < 31; i++) {
                    if (!courseDates.contains(DateUtil.formatDate(dateTime.getTimeInMillis()))) {
                        disabledDates.add(DateUtil.formatDate(dateTime.getTimeInMillis()));
                    }
                    dateTime.add(Calendar.DAY_OF_MONTH, 1);
                }

                // When every day has tickets the list is empty and setSchemeDate is skipped, so
                // labels from an earlier load stay on the calendar.
                if (disabledDates.size() > 0) {
                    Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                    for (int i = 0; i < disabledDates.size(); i++) {
                        String strDate = disabledDates.get(i);
                        // The parts are read as year, month and day, so formatDate's output must
                        // be in that order separated by dashes or the parsing below throws.
                        String[] parts = strDate.split("-");
                        com.haibin.calendarview.Calendar calendar = createScheme(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), Integer.valueOf(parts[2]), "无票");
                        map.put(calendar.toString(), calendar);
                    }
                    calendarView.setSchemeDate(map);
                }
            }

            @Override
            public void onFailure(String failureMsg) {

            }
        });
        return this;
    }

    public void showAt(View view) {
        windowAttributes.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowAttributes);
        popup.setAnimationStyle(R.style.AnimationBottomFade);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Flags set after showing need update() to reach the live popup window.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
    }

    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day, String scheme) {
        // A bare library Calendar with only year, month, day and scheme text, used solely as an
        // entry in the map for setSchemeDate.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(scheme);
        return calendar;
    }

    public void show() {
        View rootView = ((Activity) context).getWindow().getDecorView();
        windowAttributes.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowAttributes);
        popup.setAnimationStyle(R.style.AnimationBottomFade);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * The month is 1-based here, as in setRange; the flag has to be set before scrolling so that
     * the callback that follows sees it.
     */
    public void selectDate(int year, int month, int day) {
        if (calendarView != null) {
            skipNextSelect = true;
            calendarView.scrollToCalendar(year, month, day);
        }
    }
}
