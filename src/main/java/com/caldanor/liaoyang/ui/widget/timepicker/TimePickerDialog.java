/*
 * Shows a bottom-anchored dialog whose layout holds cancel, confirm and title views plus the date
 * wheels that TimeWheel builds. A Builder fills one PickerConfig, and build() hands that same
 * object to the dialog, which reads the title, type and callback from it. Confirming turns the
 * wheels' current position into milliseconds through getCurrentMillSeconds, passes them to the
 * callback, and then closes the dialog.
 */
package com.caldanor.liaoyang.ui.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.wheel.config.PickerConfig;
import com.caldanor.liaoyang.ui.view.wheel.config.Type;
import com.caldanor.liaoyang.ui.view.wheel.config.WheelCalendar;
import com.caldanor.liaoyang.ui.view.wheel.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Bottom dialog with year, month and day wheels (TimeWheel). 确定 reports the chosen day, at
 * midnight, to the callback in milliseconds; 取消 only closes.
 */
public class TimePickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Shared with the Builder that built this dialog, so Builder setters called after build()
     * still change this dialog's type and callback.
     */
    private final PickerConfig mPickerConfig;
    private TimeWheel mTimeWheel;
    private TextView titleView;

    private TimePickerDialog(@NonNull Context context, PickerConfig pickerConfig) {
        super(context, R.style.my_dialog);
        mPickerConfig = pickerConfig;
        // initView has to run here because setTitle and getCurrentMillSeconds use titleView and
        // mTimeWheel, which it assigns.
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.timepicker_layout, null);
        setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(mPickerConfig.mTitleString);
        mTimeWheel = new TimeWheel(view, mPickerConfig);
        // Stretches the window to the full screen width in pixels and pins it to the bottom edge;
        // without a window, these settings are skipped.
        if (getWindow() != null) {
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = getContext().getResources().getDisplayMetrics().widthPixels;
            getWindow().setAttributes(p);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence); it updates both
     * the layout's title view and the shared config.
     */
    public void setTitle(String title) {
        mPickerConfig.mTitleString = title;
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog, but only the confirm button reports a value, and it does
        // so before dismiss().
        if (v.getId() == R.id.tv_sure) {
            sureClicked();
        }
        dismiss();
    }

    /** The chosen day at 00:00 local time. */
    public long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, mTimeWheel.getCurrentYear());
        // A YEAR type always gives January, and only YEAR_MONTH_DAY reads the day wheel; other
        // types take the 1st. The month wheel's value minus one gives Calendar's zero-based MONTH,
        // so month 3 becomes index 2 (March).
        calendar.set(Calendar.MONTH, mPickerConfig.mType == Type.YEAR ? 0 : mTimeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mPickerConfig.mType == Type.YEAR_MONTH_DAY ? mTimeWheel.getCurrentDay() : 1);
        return calendar.getTimeInMillis();
    }

    private void sureClicked() {
        // With no callback set, confirming only closes the dialog.
        if (mPickerConfig.mCallBack != null) {
            mPickerConfig.mCallBack.onDateSet(this, getCurrentMillSeconds());
        }
    }

    public static class Builder {
        private final Context context;
        private final PickerConfig mPickerConfig = new PickerConfig();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mPickerConfig.mTitleString = title;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mPickerConfig.mMinCalendar = new WheelCalendar(millseconds);
            return this;
        }

        /** The latest day offered; the wheels also start there unless setCurrentMillseconds says otherwise. */
        public Builder setMaxMillseconds(long millseconds) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mPickerConfig.mCurrentCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mPickerConfig.mCallBack = listener;
            return this;
        }

        /**
         * Each build() wraps this Builder's single PickerConfig, so two dialogs built from one
         * Builder share it.
         */
        public TimePickerDialog build() {
            return new TimePickerDialog(context, mPickerConfig);
        }
    }
}
