// Stand-in for com.haibin.calendarview.Calendar (CalendarView 3.6 day bean), which no registry serves: one day
// (1-based month) with an optional scheme label; toString() is the yyyyMMdd key setSchemeDate maps use.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Only setters are given here; the library's Calendar also has getters such as getScheme, plus
 * lunar and scheme-colour fields.
 */
public class Calendar implements Serializable {
    int year;
    int month;
    int day;
    String scheme;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Local midnight of this day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day);
    }
}
