/*
 * Shows short messages as a centered custom toast built from the application context, so it can be
 * called without an Activity. Each new message first cancels the toast held in the static field,
 * so only the latest one stays on screen.
 */
package com.caldanor.liaoyang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;

/**
 * 弹框工具类
 */
public class AlertUtils {
    private static ExtendToast extendToast;

    /**
     * 快速展示一个提示类信息（toast）
     *
     * @param message 文本内容
     */
    public static void showMessage(String message) {
        initToast(message);
    }

    public static void showNetworkError() {
        showMessage("网络异常");
    }

    /**
     * 快速展示一个提示类信息（toast）
     *
     * @param messageResource 文本内容
     */
    public static void showMessage(int messageResource) {
        // Resolves the string resource through the application context, then takes the same path
        // as a text message.
        String message = KernelApplication.getAppContext().getResources().getString(messageResource);
        showMessage(message);
    }


    private static void initToast(String message) {
        try {
            cancelToast();
            // A new toast is built for every message; any failure while inflating or showing is
            // printed and that message is dropped.
            extendToast = new ExtendToast(KernelApplication.getAppContext());
            extendToast.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void cancelToast() {
        if (extendToast != null) {
            extendToast.cancel();
        }
    }

    public static class ExtendToast extends Toast {
        private View toastView;
        private TextView messageView;
        private Context mContext;

        public ExtendToast(Context context) {
            super(context);
            mContext = context;
            toastView = LayoutInflater.from(mContext).inflate(R.layout.view_toast, null);
            messageView = (TextView) toastView.findViewById(R.id.title_text);
            setGravity(Gravity.CENTER,0,0);
            setView(toastView);
        }

        public void setMessage(String msg) {
            // Null or empty text shows nothing.
            if (TextUtils.isEmpty(msg))
                return;
            // Durations 0 and 1 are Toast.LENGTH_SHORT and LENGTH_LONG: a 16-character message
            // shows long, a 15-character one short.
            int toastTime = 0;
            if (msg.length() > 15){
                toastTime = 1;
            }
            messageView.setText(msg);
            setDuration(toastTime);
            show();
        }
    }

}
