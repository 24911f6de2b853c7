/*
 * Stand-in for the haibin calendarview library (not served here): a month grid with a header to
 * move between months. Tapping a day selects it and tells the date listener; moving into another
 * year tells the year listener. Days given to setSchemeDate show in their mark's colour.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear, curMonth, curDay;
    /** The month shown. */
    private int showYear, showMonth;
    private Calendar selected;
    private java.util.List<Calendar> schemes = new java.util.ArrayList<>();
    private OnDateSelectedListener dateListener;
    private OnYearChangeListener yearListener;
    private final TextView title;
    private final LinearLayout grid;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout reads attrs here, so the library's own layout attributes for colours,
     * sizes and week start have no effect.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;

        // This class draws its own prev and next header, whereas the library draws no title row
        // and moves between months by swiping.
        LinearLayout header = new LinearLayout(context);
        TextView prev = cell("<");
        prev.setOnClickListener(v -> moveMonth(-1));
        title = cell("");
        TextView next = cell(">");
        next.setOnClickListener(v -> moveMonth(1));
        header.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** The selected day, or null before any is selected. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Marks the given days with their scheme colour. */
    public void setSchemeDate(java.util.List<Calendar> schemes) {
        this.schemes = schemes;
        render();
    }

    /** Shows the month of the given day and selects it, as if chosen in code (not a click). */
    public void setSelectorCalendar(Calendar calendar) {
        if (calendar == null) return;
        setShown(calendar.getYear(), calendar.getMonth());
        select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), false);
    }

    private void moveMonth(int delta) {
        int m = showMonth + delta;
        int y = showYear;
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        setShown(y, m);
    }

    private void setShown(int year, int month) {
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        render();
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
    }

    private void select(int year, int month, int day, boolean isClick) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        selected = c;
        render();
        if (dateListener != null) dateListener.onDateSelected(c, isClick);
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    private void render() {
        title.setText(showYear + "年" + showMonth + "月");
        grid.removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        for (String w : WEEK) row.addView(cell(w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        grid.addView(row);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        // Weeks always start on Sunday here, whereas the library can be set to start them on
        // Monday or Saturday.
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        row = null;
        for (int i = 0; i < lead + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            TextView tv = cell("");
            if (i >= lead) {
                final int day = i - lead + 1;
                tv.setText(String.valueOf(day));
                tv.setTag(day);
                if (selected != null && selected.sameDay(showYear, showMonth, day)) {
                    tv.setBackgroundColor(Color.parseColor("#1E88E5"));
                    tv.setTextColor(Color.WHITE);
                } else if (showYear == curYear && showMonth == curMonth && day == curDay) {
                    tv.setTextColor(Color.parseColor("#E53935"));
                }
                for (Calendar s : schemes) {
                    if (s.sameDay(showYear, showMonth, day) && (selected == null || !selected.sameDay(showYear, showMonth, day))) {
                        tv.setTextColor(s.getSchemeColor());
                    }
                }
                tv.setOnClickListener(v -> select(showYear, showMonth, day, true));
            }
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = (lead + days) % 7; i != 0 && i < 7; i++) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
