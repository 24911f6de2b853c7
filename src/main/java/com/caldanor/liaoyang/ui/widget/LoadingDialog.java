/*
 * Builds and shows a centred loading dialog with an animated spinner and an optional message.
 * getDialog inflates the layout and starts the spinner, and setMessage can replace the text
 * afterwards.
 */
package com.caldanor.liaoyang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldanor.liaoyang.R;

/**
 * 自定义加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only non-empty text is applied, and it makes the message view visible again in case
     * getDialog hid it. Null or empty input keeps the current text and visibility. This relies on
     * the loading_progress layout already being set, as getDialog does.
     */
    public void setMessage(CharSequence message) {
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    public static LoadingDialog getDialog(Context context, CharSequence message,
                                          boolean cancelable, OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context,
                R.style.custom_progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.loading_progress);
        // GONE removes the message view from the layout rather than leaving an empty text line.
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setText(message);
        }
        // To set spinner animation
        ImageView spinner = (ImageView) dialog.findViewById(R.id.spinnerImageView);
        // The cast requires the spinner's background in the layout to be an AnimationDrawable. It
        // is started here so it runs as soon as the dialog appears.
        AnimationDrawable animationDrawable = (AnimationDrawable) spinner.getBackground();
        animationDrawable.start();
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
