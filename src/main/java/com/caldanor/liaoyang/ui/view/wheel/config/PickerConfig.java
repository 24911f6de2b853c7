package com.caldanor.liaoyang.ui.view.wheel.config;

import com.caldanor.liaoyang.ui.view.wheel.listener.OnDateSetListener;

/**
 * Settings of one TimePickerDialog: the columns shown, their units, the earliest, latest and
 * starting dates, and the callback.
 */
public class PickerConfig {

    public Type mType = Type.YEAR_MONTH_DAY;

    public String mTitleString = "";
    public String mCancelString = "取消";
    public String mSureString = "确定";

    public String mYear = "年";
    public String mMonth = "月";
    public String mDay = "日";

    public boolean cyclic = false;
    public boolean isShowUnit = true;

    /** No lower bound: the years start at PickerContants.DEFAULT_MIN_YEAR. */
    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    /** No upper bound: PickerContants.YEAR_COUNT years after the first. */
    public WheelCalendar mMaxCalendar = new WheelCalendar(0);
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());

    public OnDateSetListener mCallBack;
}
