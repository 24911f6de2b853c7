/*
 * Static helpers that build, style and immediately show picker dialogs from pickerviewlibrary: a
 * one-column string options picker and a year-month-day date picker. Both apply the same cancel
 * and submit text size and colors, and give the selection to the caller's listener. Nothing is
 * returned or kept, so each call creates and shows a new dialog.
 */
package com.caldanor.liaoyang.utils;

import android.content.Context;
import android.graphics.Color;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.airsaid.pickerviewlibrary.TimePickerView;

import java.util.ArrayList;

public class PickerViewUtil {
    /**
     * The whole list becomes the single column of choices.
     */
    public static void setCityPickerView(Context mContext, ArrayList<String> list, OptionsPickerView.OnOptionsSelectListener selectListener) {


        //选项选择器
        OptionsPickerView<String> mOptionsPickerView = new OptionsPickerView<>(mContext);
        //设置样式
        mOptionsPickerView.setCancelTextSize(20);
        mOptionsPickerView.setSubmitTextSize(20);
        mOptionsPickerView.setCancelTextColor(Color.parseColor("#8a8a8a"));
        mOptionsPickerView.setSubmitTextColor(Color.parseColor("#F82625"));
        //设置选项数据
        mOptionsPickerView.setPicker(list);
        //设置点击确定后监听
        mOptionsPickerView.setOnOptionsSelectListener(selectListener);
        //显示对话框
        mOptionsPickerView.show();

    }

    /**
     * Styled exactly like the options picker, so the two dialogs match.
     */
    public static void setTimePickerView(Context mContext, TimePickerView.OnTimeSelectListener timeSelectListener) {
        TimePickerView timePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCancelTextSize(20);
        timePickerView.setSubmitTextSize(20);
        timePickerView.setCancelTextColor(Color.parseColor("#8a8a8a"));
        timePickerView.setSubmitTextColor(Color.parseColor("#F82625"));
        timePickerView.setOnTimeSelectListener(timeSelectListener);
        timePickerView.show();
    }
}
