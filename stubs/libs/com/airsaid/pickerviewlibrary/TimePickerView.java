/*
 * Stand-in for the airsaid pickerview library (not served here): a date dialog; the submit
 * button reports the chosen day to the listener.
 */
package com.airsaid.pickerviewlibrary;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {YEAR_MONTH_DAY}

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private OnTimeSelectListener listener;
    private float cancelTextSize, submitTextSize;
    private int cancelTextColor, submitTextColor;
    private boolean cancelStyled, submitStyled;

    /**
     * The type is ignored here and the picker always asks for year, month and day, whereas the
     * library uses the type to choose which fields its wheels show.
     */
    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setCancelTextSize(float size) {
        cancelTextSize = size;
        cancelStyled = true;
    }

    public void setSubmitTextSize(float size) {
        submitTextSize = size;
        submitStyled = true;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
        cancelStyled = true;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
        submitStyled = true;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        // This is a platform date dialog, not the library's wheels.
        DatePickerDialog dialog = new DatePickerDialog(context, null,
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (d, which) -> {
            DatePicker p = dialog.getDatePicker();
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(p.getYear(), p.getMonth(), p.getDayOfMonth());
            if (listener != null) listener.onTimeSelect(c.getTime());
        });
        dialog.show();
        OptionsPickerView.style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelStyled, cancelTextSize, cancelTextColor);
        OptionsPickerView.style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitStyled, submitTextSize, submitTextColor);
    }
}
