/*
 * Stand-in for the airsaid pickerview library (not served here): a dialog listing the options;
 * the submit button reports the checked one to the listener.
 */
package com.airsaid.pickerviewlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * Choices show here as a single-choice dialog list, not in the library's scrolling wheels.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option1, int option2, int option3);
    }

    private final Context context;
    private final List<T> options = new ArrayList<>();
    private OnOptionsSelectListener listener;
    private float cancelTextSize, submitTextSize;
    private int cancelTextColor, submitTextColor;
    private boolean cancelStyled, submitStyled;
    private int checked;

    public OptionsPickerView(Context context) {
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

    public void setPicker(ArrayList<T> list) {
        options.clear();
        options.addAll(list);
        checked = 0;
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(options.get(i));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, checked, (d, which) -> checked = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null && !options.isEmpty()) listener.onOptionsSelect(checked, 0, 0);
                })
                .create();
        dialog.show();
        style(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelStyled, cancelTextSize, cancelTextColor);
        style(dialog.getButton(AlertDialog.BUTTON_POSITIVE), submitStyled, submitTextSize, submitTextColor);
    }

    /**
     * A size of zero or less, or a colour of 0, is skipped here, whereas the library applies any
     * value that was set.
     */
    static void style(Button b, boolean styled, float size, int color) {
        if (b == null || !styled) return;
        if (size > 0) b.setTextSize(size);
        if (color != 0) b.setTextColor(color);
    }
}
