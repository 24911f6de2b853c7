/*
 * Lets the user pick a day on a calendar view and returns it to the calling screen. An optional
 * "calendar" extra preselects a day. Each selection updates the label, a year-month-day string and
 * the held Calendar. 确定 returns that string under "call_back" and the view's selected Calendar
 * under "object_back" with RESULT_OK, and today is marked with a scheme.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.ChooseDatePresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.HLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择
 */

public class ChooseDateActivity extends BaseRxDisposableActivity<ChooseDateActivity, ChooseDatePresenter> implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;

    /**
     * Stays "" until onDateSelected runs, so confirming before any selection returns an empty
     * call_back string.
     */
    private String dateStr = "";
    /**
     * Set from the incoming extra and then by each selection; applied to the view in initAction.
     */
    private Calendar mSelectorCalendar = null;

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // The cast expects a calendarview Calendar under "calendar"; if the key is missing the
            // field stays null and no day is preselected.
            mSelectorCalendar = (Calendar) bundle.getSerializable("calendar");
        }


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_date;
    }

    @Override
    protected void initView() {

        titleView.setTitleText("日期选择");
        titleView.setOkText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("call_back", dateStr);
                // object_back is read from the view's own selection, not from mSelectorCalendar.
                bundle.putSerializable("object_back", calendarView.getSelectedCalendar());
                mIntent.putExtras(bundle);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });

    }

    @Override
    protected void initAction() {

        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnYearChangeListener(this);

        // The label starts on today in 年月日 form and changes only when a date is selected.
        tvCurrentDate.setText(calendarView.getCurYear() + "年" +
                calendarView.getCurMonth() + "月" +
                calendarView.getCurDay() + "日");

        initSchemes();

        // Preselection is applied after the listeners and the today scheme are in place.
        if (mSelectorCalendar != null) {

            calendarView.setSelectorCalendar(mSelectorCalendar);
        }

    }

    private void initSchemes() {


        // Holds a single scheme, for today, colored and labeled "今".
        List<Calendar> schemes = new ArrayList<>();
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        int day = calendarView.getCurDay();
        schemes.add(getSchemeCalendar(year, month, day, 0xFF40DB25, "今"));
        calendarView.setSchemeDate(schemes);

    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {

        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果單獨標記顏色、則會使用這個顏色
        calendar.setScheme(text);
        // Adds an empty Scheme on top of the color and text set above.
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    protected ChooseDatePresenter createPresenter() {
        return new ChooseDatePresenter();
    }


    @Override
    public void onYearChange(int year) {

        HLogUtil.e("onYearChange：" + year);
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {

        HLogUtil.e("onDateSelected：" + calendar.getMonth() + "月" + calendar.getDay() + "日");

        tvCurrentDate.setText(calendar.getYear() + "年" +
                calendar.getMonth() + "月" +
                calendar.getDay() + "日");

        // The parts are joined without zero padding, so month 3 and day 5 give "-3-5" after the
        // year rather than "-03-05".
        dateStr = calendar.getYear() + "-" +
                calendar.getMonth() + "-" +
                calendar.getDay();

        mSelectorCalendar = calendar;


    }
}
