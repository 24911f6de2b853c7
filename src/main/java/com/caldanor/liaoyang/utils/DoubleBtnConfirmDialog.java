/*
 * Centered confirmation dialog with a title, a message, an optional phone line and confirm and
 * cancel buttons. onCreate inflates the layout and binds the views, so the setters only take
 * effect once the dialog has been shown. Before that the text setters do nothing, while the
 * visibility setters need the views to exist already. Both button taps go to the listener
 * registered through setOnClickRefundListener, which must be set before the user can tap.
 */
package com.caldanor.liaoyang.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.caldanor.liaoyang.R;

public class DoubleBtnConfirmDialog extends AlertDialog {

    //确认按钮
    private TextView tvRefundDialogConfirm;
    private TextView tvRefundDialogCancel;
    private TextView tv_dialog_hint_phone;
    private TextView mContent;
    private TextView mTitle;
    private OnClickRefundListener onClickRefundListener;
    private Context context;

    public DoubleBtnConfirmDialog(Context context) {
        this(context, R.style.AlertActivity_AlertStyle);
        this.context = context;
    }

    public DoubleBtnConfirmDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cuiban);

        // Applied after setContentView: full width, content height, centered on screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        // Back can dismiss the dialog without calling either listener method.
        setCancelable(true);

        tvRefundDialogConfirm = (TextView) findViewById(R.id.tv_refund_dialog_confirm);
        tvRefundDialogCancel = (TextView) findViewById(R.id.tv_refund_dialog_cancel);
        mContent = (TextView) findViewById(R.id.tv_dialog_hint_text);
        tv_dialog_hint_phone = (TextView) findViewById(R.id.tv_dialog_hint_phone);
        mTitle = (TextView) findViewById(R.id.tv_dialog_title_inittiate);

        // The confirm tap passes the clicked view on; nothing here dismisses the dialog, so the
        // listener decides whether to close it.
        tvRefundDialogConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickRefundListener.onClickConfirm(v);
                    }
                }
        );

        // Cancel likewise leaves dismissing to the listener.
        tvRefundDialogCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickRefundListener.onClickCancel();
                    }
                });

    }


    /**
     * 设置dialog 内容
     *
     * @param content
     */
    public void setDialogContentText(String content) {
        // Null or empty text keeps the message currently shown.
        if (!TextUtils.isEmpty(content)) {
            if (mContent != null) {
                mContent.setText(content);
            }
        }
    }

    /**
     * 设置dialog 取消按钮是否可见
     *
     * @param content
     */
    public void setVisDialogCancel(Boolean content) {
        // GONE removes the cancel button from the layout, leaving only confirm.
        if (content) {
            tvRefundDialogCancel.setVisibility(View.VISIBLE);
        } else {
            tvRefundDialogCancel.setVisibility(View.GONE);
        }

    }

    /**
     * 设置dialog电话是否可见
     *
     * @param content
     */
    public void setVisDialogPhone(Boolean content) {
        // Hiding uses GONE, so the phone line takes no space.
        if (content) {
            tv_dialog_hint_phone.setVisibility(View.VISIBLE);
        } else {
            tv_dialog_hint_phone.setVisibility(View.GONE);
        }

    }

    /**
     * 设置dialog电话
     *
     * @param content
     */
    public void setDialogPhoneText(String content) {
        // Empty text keeps the phone text currently shown.
        if (!TextUtils.isEmpty(content)) {
            if (tv_dialog_hint_phone != null) {
                tv_dialog_hint_phone.setText(content);
            }
        }
    }

    /**
     * 设置dialog头部
     *
     * @param title
     */
    public void setDialogTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (mTitle != null) {
                mTitle.setText(title);
            }
        }
    }

    /**
     * 设置dialog确定按钮
     *
     * @param title
     */
    public void setDialogTrueButton(String title) {
        // Only replaces the confirm label; the tap still goes to onClickConfirm.
        if (!TextUtils.isEmpty(title)) {
            if (tvRefundDialogConfirm != null) {
                tvRefundDialogConfirm.setText(title);
            }
        }
    }

    public void setOnClickRefundListener(OnClickRefundListener onClickRefundListener) {
        this.onClickRefundListener = onClickRefundListener;
    }

    public interface OnClickRefundListener {
        void onClickConfirm(View view);

        void onClickCancel();
    }
}
