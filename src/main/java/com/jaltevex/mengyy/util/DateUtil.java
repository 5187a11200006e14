/*
 * Formats and compares timestamps through one shared static SimpleDateFormat. Every formatting
 * method calls applyPattern before formatting, so no method relies on the pattern an earlier call
 * left behind. Date arithmetic such as startOfDay, isSameYear, isSameDay and toCalendar goes
 * through splitDateParts, which formats the time as comma-separated fields and parses them back.
 * The relative formatters compare the start of the given day with the start of today. The
 * remaining methods build and show time pickers from com.bigkoo.pickerview with the app's main
 * colour.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;

import com.bigkoo.pickerview.OptionsWeekView;
import com.bigkoo.pickerview.TimePickerView;
import com.jaltevex.mengyy.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {

    /**
     * Built from the default locale's date-time instance and cast to SimpleDateFormat, so
     * locale-dependent fields such as E produce names in the device language and time zone.
     */
    private static SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();

    /**
     * 今天 --------HH:mm
     * <p/>
     * 昨天 ----昨天 HH:mm
     * <p/>
     * 今年内 ---MM-dd HH:mm
     * <p/>
     * 往年 ---yy-MM-dd HH:mm
     *
     * @param time
     * @return
     */
    public static String formatRelativeTime(long time) {
        // Despite its name, diff is the start of the day containing time, not a difference.
        long diff = startOfDay(time);
        long currTime = startOfDay(System.currentTimeMillis());
        // The gap between the two midnights is measured in hours. The same day gives 0 and the
        // previous day gives 24. Example: yesterday at 15:30 leaves midnights 24 h apart, so the
        // result is "昨天 15:30". A future time gives a negative value and falls through to the year
        // check.
        long offsetDays = (currTime - diff) / 1000 / 60 / 60;
        if (offsetDays == 0) {// 今天
            return formatTime(time);
        } else if (24 <= offsetDays && offsetDays < 48) {// 昨天
            return "昨天 " + formatTime(time);
        } else if (isSameYear(diff, currTime)) {// 今年
            return formatShortDateTime(time);
        } else {// 往年
            return formatShortDateTimeYear(time);
        }
    }

    /**
     * Makes the same today/yesterday decision as formatRelativeTime. Older dates show only the
     * date: Chinese month-day within this year, yy-MM-dd otherwise.
     */
    public static String formatRelativeDate(long time) {
        long diff = startOfDay(time);
        long currTime = startOfDay(System.currentTimeMillis());
        long offsetDays = (currTime - diff) / 1000 / 60 / 60;
        if (offsetDays == 0) {// 今天
            return formatTime(time);
        } else if (24 <= offsetDays && offsetDays < 48) {// 昨天
            return "昨天 " + formatTime(time);
        } else if (isSameYear(diff, currTime)) {// 今年
            return formatChineseMonthDay(time);
        } else {// 往年
            return formatShortDate(time);
        }

    }
    /**
     * Returns 0 for today, -1 for yesterday and 1 for everything else, including future days.
     */
    public static int dayRelation(long time) {
        long diff = startOfDay(time);
        long currTime = startOfDay(System.currentTimeMillis());
        long offsetDays = (currTime - diff) / 1000 / 60 / 60;
        if (offsetDays == 0) {// 今天
            return 0;
        } else if (24 <= offsetDays && offsetDays < 48) {// 昨天
            return -1;
        } else {// 其他
            return 1;
        }

    }
    /**
     * Get the month, day of month, hour and minute.
     *
     * @param time
     * @return 12-28 10:10
     */
    public static String formatShortDateTime(long time) {
        dateFormat.applyPattern("MM-dd HH:mm");
        return dateFormat.format(time);
    }


    /**
     * Get the year.
     *
     * @param time
     * @return 2013
     */
    public static String formatYear(long time) {
        dateFormat.applyPattern("yyyy");
        return dateFormat.format(time);
    }

    /**
     * Get the month and day of month.
     *
     * @param time
     * @return 12月28日
     */
    public static String formatChineseMonthDay(long time) {
        dateFormat.applyPattern("MM月dd日");
        return dateFormat.format(time);
    }


    /**
     * Get the day of week, then the month and day of month on a new line.
     *
     * @param time
     * @return 周日\n12月28日
     */
    public static String formatWeekDate(long time) {
        dateFormat.applyPattern("E\nMM月dd日");
        return dateFormat.format(time);
    }

    /**
     * Get the month.
     *
     * @param time
     * @return 12
     */
    public static String formatMonth(long time) {
        dateFormat.applyPattern("MM");
        return dateFormat.format(time);
    }

    /**
     * Get the day of year.
     *
     * @param time
     * @return 28
     */
    public static String formatDayOfYear(long time) {
        // Upper-case DD is day of year, not day of month, so 1 February gives "32" and 5 January
        // gives "05".
        dateFormat.applyPattern("DD");
        return dateFormat.format(time);
    }

    /**
     * Get the day of week.
     *
     * @param time
     * @return E 周日
     */
    public static String formatWeekday(long time) {
        dateFormat.applyPattern("E");
        return dateFormat.format(time);
    }


    /**
     * Get the minute.
     *
     * @param time
     * @return mm 20
     */
    public static String formatMinute(long time) {
        dateFormat.applyPattern("mm");
        return dateFormat.format(time);
    }

    /**
     * Get the time string.
     *
     * @param time
     * @return 15-05-18 10:10
     */
    public static String formatShortDateTimeYear(long time) {
        // yy keeps only the last two digits of the year.
        dateFormat.applyPattern("yy-MM-dd HH:mm");
        return dateFormat.format(time);
    }


    /**
     * Get the time string.
     *
     * @param time
     * @return "yyyy-MM-dd HH:mm"
     */
    public static String formatDateTime(long time) {
        dateFormat.applyPattern("yyyy-MM-dd HH:mm");
        return dateFormat.format(time);
    }

    /**
     * Get the time string.
     *
     * @param time
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDateTimeSeconds(long time) {
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(time);
    }


    /**
     * Get the time string.
     *
     * @param time
     * @return 10:10
     */
    public static String formatTime(long time) {
        dateFormat.applyPattern("HH:mm");
        return dateFormat.format(time);
    }

    /**
     * Get the time string.
     * "yyyy,MM,dd,HH,mm,ss"
     *
     * @param time
     * @return "yyyy,MM,dd,HH,mm,ss"
     */
    public static String formatDateTimeParts(long time) {
        dateFormat.applyPattern("yyyy,MM,dd,HH,mm,ss");
        return dateFormat.format(time);
    }

    /**
     * Get the time string.
     *
     * @param time
     * @return "yyyy-MM-dd"
     */
    public static String formatDate(long time) {
        dateFormat.applyPattern("yyyy-MM-dd");
        return dateFormat.format(time);
    }

    /**
     * Get the time string.
     *
     * @param time
     * @return "yy-MM-dd"
     */
    public static String formatShortDate(long time) {
        dateFormat.applyPattern("yy-MM-dd");
        return dateFormat.format(time);
    }

    /**
     * Get the date string.
     *
     * @param time
     * @return "yyyy-MM-dd E"
     */
    public static String formatDateWithWeekday(long time) {
        dateFormat.applyPattern("yyyy-MM-dd E");
        return dateFormat.format(time);
    }


    /**
     * Get the date string.
     *
     * @param timeMillis
     * @param pattern
     * @return
     */
    public static String formatWithPattern(long timeMillis, String pattern) {
        // The pattern goes straight to applyPattern, and a malformed pattern makes it throw
        // IllegalArgumentException.
        dateFormat.applyPattern(pattern);
        return dateFormat.format(timeMillis);
    }

    /**
     * This method returns the time at the beginning of the day (e.g. 2013-08-30
     * 00:00:00)
     *
     * @param time
     * @return
     */
    public static long startOfDay(long time) {
        // The parts come from formatting in the default time zone, so the result is local
        // midnight.
        String dateParts[] = splitDateParts(time);
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so the formatted month 08 becomes 7.
        c.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1,
                Integer.parseInt(dateParts[2]), 0, 0, 0);
        return c.getTimeInMillis();
    }

    /**
     * Whether the two timestamps on the same year.
     *
     * @return
     */
    public static boolean isSameYear(long time1, long time2) {
        String[] dateParts1 = splitDateParts(time1);
        String[] dateParts2 = splitDateParts(time2);
        // Only the four-digit year strings are compared.
        return dateParts1[0].equals(dateParts2[0]);
    }

    /**
     * Whether the two timestamps on the same day.
     *
     * @return
     */
    public static boolean isSameDay(long time1, long time2) {
        String[] dateParts1 = splitDateParts(time1);
        String[] dateParts2 = splitDateParts(time2);
        // Year, month and day strings must all match; hours and smaller fields are ignored.
        return dateParts1[0].equals(dateParts2[0]) && dateParts1[1].equals(dateParts2[1])
                && dateParts1[2].equals(dateParts2[2]);
    }


    /**
     * Smartly get the date string.
     *
     * @param time
     * @return
     */
    public static String formatSmartDate(long time) {
        // The year of the time is compared with the year of the current moment.
        if (isSameYear(time, System.currentTimeMillis())) {
            // 04-08 周日
            dateFormat.applyPattern("MM-dd E");
            return dateFormat.format(time);
        } else {
            // 2013-04-08 周日
            dateFormat.applyPattern("yyyy-MM-dd E");
            return dateFormat.format(time);
        }
    }


    /*
    *
    * 处理日程的时间格式
    * */
    public static String formatDateRange(long time1, long time2) {
        // time1 is the start and time2 the end. The local variable names are swapped: startDay
        // comes from time2 and endDay from time1.
        long startDay = startOfDay(time2);
        long endDay = startOfDay(time1);
        // Day starts that are less than 86,400,000 ms apart mean both times fall on the same day,
        // so only the end's HH:mm is appended. The left operand of the concatenation is formatted
        // before formatTime switches the shared pattern.
        if (startDay - endDay < 24 * 3600 * 1000) {
            dateFormat.applyPattern("MM-dd(E) HH:mm");
            return dateFormat.format(time1) + " 至 " + formatTime(time2);
        } else {
            dateFormat.applyPattern("MM-dd(E) HH:mm");
            // For a range that spans days, the end also shows its MM-dd, for example "MM-dd(E)
            // HH:mm 至 MM-dd HH:mm".
            return dateFormat.format(time1) + " 至 " + formatShortDateTime(time2);
        }
    }


    /**
     * Split the date time str into chunks like: [year,month,day,hour,minute,second],
     *
     * @param time
     * @return
     */
    public static String[] splitDateParts(long time) {
        // Every field in the pattern is numeric and separated by commas, so the split always
        // yields six strings: year, month, day, hour, minute and second.
        String dateTimePartsStr = formatDateTimeParts(time);
        return dateTimePartsStr.split(",");
    }


    /**
     * 获取当前时间和另一个时间差,格式
     * days  hours
     *
     * @param time2
     * @return
     */
    public static int[] getCountdownDaysAndHours(long time2) {

        // result[0] holds whole days and result[1] the remaining hours.
        int[] result = new int[2];

        long time = System.currentTimeMillis();

        long time3 = time2 - time;   //单位为毫秒

        // Integer division truncates, so 90 minutes left becomes 1 hour.
        time3 = time3 / 1000 / 60 / 60; // 转换为小时

        // Times already past, or less than one hour ahead, both give [0, 0].
        if (time3 <= 0) {
            result[0] = 0;
            result[1] = 0;
        } else if (time3 < 24) {

            result[0] = 0;
            result[1] = (int) time3;

        } else {

            // Example: 50 hours remaining gives 50/24 = 2 days and 50%24 = 2 hours.
            result[0] = (int) (time3/24);
            result[1] = (int) (time3%24);
        }

        return result;
    }



    public static void showTimePicker(Context context, Calendar startDate, Calendar selectedDate, Calendar endDate, boolean[] type, TimePickerView.OnTimeSelectListener listener) {
        // The type array selects which columns appear. All columns wrap around, and the six
        // setTextXOffset values shift the label of each column horizontally. The selectedDate is
        // shown first, and choices are limited to the range from startDate to endDate.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(type).setContentSize(18).setOutSideCancelable(true)
                .isCyclic(true)
                .setTextXOffset(-14, 0, 14, 8, 14, 0)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.main_color))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        pvTime.show();
    }


    public static void showCyclicTimePicker(Context context, Calendar startDate, Calendar selectedDate, Calendar endDate, boolean[] type, boolean[] cyclic, TimePickerView.OnTimeSelectListener listener) {
        // Same picker, but the cyclic array sets wrapping per column and all label offsets are
        // zero.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener).setType(type).setContentSize(18).setOutSideCancelable(true)
                .isCyclics(cyclic).setTextXOffset(0, 0, 0, 0, 0, 0)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.main_color))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(true).isDialog(false).build();
        pvTime.show();
    }


    public static void showTimePicker(Context context, Calendar startDate, Calendar selectedDate, Calendar endDate, OptionsWeekView.OnOptionsSelectListener listener) {
        // Uses the week-based OptionsWeekView. Its range and the initial selection are set through
        // setPicker after build, not through the builder.
        OptionsWeekView pvTime = new OptionsWeekView.Builder(context, listener)
                .setCancelColor(context.getResources().getColor(R.color.main_color))
                .setSubmitColor(context.getResources().getColor(R.color.main_color)).build();
        pvTime.setPicker(startDate, selectedDate, endDate);
        pvTime.show();
    }

    public static void showTimePicker(Context context, Calendar startDate, Calendar selectedDate, Calendar endDate, boolean[] type, OptionsWeekView.OnOptionsSelectListener listener) {
        OptionsWeekView pvTime = new OptionsWeekView.Builder(context, listener)
                .setCancelColor(context.getResources().getColor(R.color.main_color))
                .setSubmitColor(context.getResources().getColor(R.color.main_color)).build();
        // The type array is passed on to setPicker to choose which columns appear.
        pvTime.setPicker(startDate, selectedDate, endDate, type);
        pvTime.show();
    }


    public static Calendar toCalendar(long time) {
        String[] dataParts = splitDateParts(time);
        Calendar calendar = Calendar.getInstance();
        // All six fields are taken from the formatted parts, so the Calendar keeps second
        // precision in the default time zone; the month is shifted to zero-based.
        calendar.set(Integer.parseInt(dataParts[0]), Integer.parseInt(dataParts[1]) - 1, Integer.parseInt(dataParts[2]),
                Integer.parseInt(dataParts[3]), Integer.parseInt(dataParts[4]),
                Integer.parseInt(dataParts[5])
        );


        return calendar;


    }
}
