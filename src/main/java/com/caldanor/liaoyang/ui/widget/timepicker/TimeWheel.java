/*
 * Drives three linked wheels for picking a year, month and day within the limits of a
 * TimeRepository built from the PickerConfig. Construction fills the years, derives default
 * indexes from the repository's default date, then sets the year. A year change rebuilds the month
 * list and a month change rebuilds the day list; each rebuild keeps the earlier position when it
 * still fits and clamps to the last entry otherwise. The config's type hides either the day wheel
 * or both the month and day wheels, and the rebuild for a hidden wheel stops early.
 * getCurrentYear, getCurrentMonth and getCurrentDay turn wheel indexes back into values by adding
 * each list's minimum.
 */
package com.caldanor.liaoyang.ui.widget.timepicker;

import android.content.Context;
import android.view.View;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.wheel.WheelView;
import com.caldanor.liaoyang.ui.view.wheel.config.PickerConfig;
import com.caldanor.liaoyang.ui.view.wheel.config.TimePickerUtils;
import com.caldanor.liaoyang.ui.view.wheel.listener.OnWheelChangedListener;
import com.caldanor.liaoyang.ui.view.wheel.source.TimeRepository;

import java.util.ArrayList;
import java.util.List;

public class TimeWheel {

    private Context mContext;
    private WheelView yearView, monthView, dayView;
    private int lastYearIndex = 0, mLastMonthIndex = 0, mLastDayIndex = 0;
    private int newYearIndex = 0, newMonthIndex = 0, newDayIndex = 0;
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();

    private PickerConfig mPickerConfig;
    private TimeRepository mRepository;

    public TimeWheel(View view, PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        mRepository = new TimeRepository(pickerConfig);
        mContext = view.getContext();
        initialize(view);
    }

    /**
     * Order matters: initMonth and initDay compute their default indexes from the lastYearIndex
     * and newMonthIndex set by the steps before them.
     */
    public void initialize(View view) {
        initView(view);
        initYear();
        initMonth();
        initDay();
        //先设置年
        yearView.setCurrentIndex(lastYearIndex);
        // At index 0 the months are filled here directly; any other index leaves the filling to
        // the year listener set in initView.
        if (lastYearIndex == 0) {
            updateMonths();
        }
    }

    @SuppressWarnings("unchecked")
    void initView(View view) {
        yearView = (WheelView) view.findViewById(R.id.yearView);
        monthView = (WheelView) view.findViewById(R.id.monthView);
        dayView = (WheelView) view.findViewById(R.id.dayView);
        switch (mPickerConfig.mType) {
            case YEAR_MONTH:
                TimePickerUtils.hideViews(dayView);
                break;
            case YEAR:
                TimePickerUtils.hideViews(monthView, dayView);
                break;
            default:
                break;
        }
        yearView.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                updateMonths();
                lastYearIndex = newIndex;
            }
        });

        monthView.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                newMonthIndex = newIndex;
                updateDays();
            }
        });

        dayView.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                newDayIndex = newIndex;
            }
        });
    }

    private void initYear() {
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();
        for (int year = minYear; year <= maxYear; year++) {
            years.add(getItemText(year, mPickerConfig.mYear));
        }
        yearView.setEntries(years);
        // Index of the default year: for example, a minimum of 2010 and a default of 2020 give 10.
        // A default before the minimum falls back to 0.
        lastYearIndex = mRepository.getDefaultCalendar().year - minYear;
        lastYearIndex = lastYearIndex < 0 ? 0 : lastYearIndex;
    }

    private void initMonth() {
        monthView.setCyclic(mPickerConfig.cyclic);
        int year = lastYearIndex + mRepository.getMinYear();
        int minMonth = mRepository.getMinMonth(year);
        // Uses the same scheme for the month within the default year's allowed months: for
        // example, a minimum month of 3 and a default month of 5 give index 2.
        newMonthIndex = mRepository.getDefaultCalendar().month - minMonth;
        newMonthIndex = newMonthIndex < 0 ? 0 : newMonthIndex;
    }

    private void initDay() {
        dayView.setCyclic(mPickerConfig.cyclic);
        // Counted from the month's first allowed day, e.g. a minimum of 1 and day 15 give index 14.
        int year = lastYearIndex + mRepository.getMinYear();
        int month = newMonthIndex + mRepository.getMinMonth(year);
        newDayIndex = mRepository.getDefaultCalendar().day - mRepository.getMinDay(year, month);
        newDayIndex = newDayIndex <= 0 ? 0 : newDayIndex;
    }

    private void updateMonths() {
        // The month index chosen before the rebuild is carried over, so the wheel stays at the
        // same position in the new year.
        mLastMonthIndex = newMonthIndex;
        if (monthView.getVisibility() == View.GONE) {
            return;
        }
        months.clear();
        int year = getCurrentYear();
        int minMonth = mRepository.getMinMonth(year);
        int maxMonth = mRepository.getMaxMonth(year);
        for (int month = minMonth; month <= maxMonth; month++) {
            months.add(getItemText(month, mPickerConfig.mMonth));
        }
        monthView.setEntries(months);

        int monthSize = months.size();
        // A shorter list clamps the index to its last entry: for example, index 11 becomes 5 when
        // the new year allows only 6 months.
        if (mLastMonthIndex >= monthSize) {
            mLastMonthIndex = monthSize - 1;
            monthView.setCurrentIndex(mLastMonthIndex);
        } else {
            monthView.setCurrentIndex(mLastMonthIndex);
        }
        // At index 0 the days are rebuilt here directly; other indexes leave that to the month
        // listener.
        if (mLastMonthIndex == 0) {
            updateDays();
        }
    }

    private void updateDays() {
        mLastDayIndex = newDayIndex;
        if (dayView.getVisibility() == View.GONE) {
            return;
        }

        int year = getCurrentYear();
        int month = getCurrentMonth();

        int maxDay;
        maxDay = mRepository.getMaxDay(year, month);

        int minDay = mRepository.getMinDay(year, month);
        days.clear();
        for (int day = minDay; day <= maxDay; day++) {
            days.add(getItemText(day, mPickerConfig.mDay));
        }
        dayView.setEntries(days);
        int daySize = days.size();
        // Applies the same clamp to days: for example, index 30 (day 31) becomes 27 in a month
        // whose allowed days run from 1 to 28.
        if (mLastDayIndex >= daySize) {
            mLastDayIndex = daySize - 1;
            dayView.setCurrentIndex(mLastDayIndex);
        } else {
            dayView.setCurrentIndex(mLastDayIndex);
        }
    }

    public int getCurrentYear() {
        return yearView.getCurrentIndex() + mRepository.getMinYear();
    }

    /**
     * The month offset depends on the current year, because the repository's minimum month is
     * looked up per year.
     */
    public int getCurrentMonth() {
        int year = getCurrentYear();
        return monthView.getCurrentIndex() + mRepository.getMinMonth(year);
    }

    public int getCurrentDay() {
        int year = getCurrentYear();
        int month = getCurrentMonth();
        return dayView.getCurrentIndex() + mRepository.getMinDay(year, month);
    }

    /**
     * Pads single digits with a leading zero (for example, 5 becomes "05") and appends the unit
     * text only when the config's isShowUnit is set.
     */
    private String getItemText(int num, String unit) {
        StringBuilder sb = new StringBuilder();
        if (num < 10) {
            if (mPickerConfig.isShowUnit) {
                sb.append("0").append(num).append(unit);
            } else {
                sb.append("0").append(num);
            }
        } else {
            if (mPickerConfig.isShowUnit) {
                sb.append(num).append(unit);
            } else {
                sb.append(num);
            }
        }
        return sb.toString();
    }
}
