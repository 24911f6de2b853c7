/*
 * Receives the push SDK's broadcasts and branches on the action string. Registration,
 * custom-message, notification-received, rich-push and connection events are only logged, while a
 * tapped notification opens a screen. For a tap, the receiver checks the app's activity stack and
 * the system's top running task. It opens MainActivity when no activity of the app is alive, and
 * MsgListActivity when some other screen is on top. Exceptions raised while handling are caught
 * and logged, so they do not propagate out of onReceive.
 */
package com.caldanor.liaoyang.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.MsgListActivity;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Bundle bundle = intent.getExtras();
            // Every extra is formatted by printBundle before any action branch runs.
            HLogUtil.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                HLogUtil.d("[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                HLogUtil.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
                String mMsgJson = bundle.getString("cn.jpush.android.EXTRA");
                HLogUtil.d("业务数据1===" + mMsgJson);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                HLogUtil.d("[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                HLogUtil.d("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                HLogUtil.d("[MyReceiver] 用户点击打开了通知");
                bundle.getString("cn.jpush.android.EXTRA");
                bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String content = bundle.getString("cn.jpush.android.ALERT");
                bundle.getString("cn.jpush.android.NOTIFICATION_ID");


                try {
                    // A notification with no alert text opens nothing.
                    if (!StringUtils.isEmpty(content)) {
                        Intent mIntent = new Intent();
                        // A null current activity means the app has no screen in its stack, so the
                        // tap starts MainActivity and hands it the alert text as jsonData.
                        Activity mCurrentActivity = AppStackManager.getAppStackManager().currentActivity();
                        //如果为空 跳转到main首页
                        if (mCurrentActivity == null) {
                            mIntent.setClass(context, MainActivity.class);
                            mIntent.putExtra("jsonData", content);
                            // NEW_TASK is required because the receiver's context is not an
                            // Activity.
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mIntent);
                        } else {
                            // 获取activty name
                            ActivityManager manager =
                                    (ActivityManager) KernelApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
                            // getRunningTasks(1) returns at most the top task; its topActivity
                            // names the screen currently in front.
                            ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
                            Log.e("current", "pkg:" + cn.getPackageName());
                            Log.e("currentclass", "cls:" + cn.getClassName());
                            //当前页不是消息列表时跳转到消息列表
                            if (!cn.getClassName().equals("com.caldanor.liaoyang.ui.activity.MsgListActivity")) {
                                mIntent.setClass(context, MsgListActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mIntent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //出现 NoSuchElementException 或任务列表为空时跳转到main首页
                    if (e instanceof NoSuchElementException || e instanceof IndexOutOfBoundsException) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(context, MainActivity.class);
                        mIntent.putExtra("jsonData", content);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    }
                }


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                HLogUtil.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                HLogUtil.d("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                HLogUtil.d("[MyReceiver] Unhandled intent - " + intent.getAction());
            }

        } catch (Exception e) {
            HLogUtil.e(e.toString());
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "key, value" line per extra, reading each key with the type the SDK stores it
        // as.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id is read as an int and the connection flag as a boolean, matching
            // how those extras are stored.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    HLogUtil.i("This message has no Extra data");
                    continue;
                }
                try {
                    // EXTRA holds a JSON object, and each of its fields becomes its own line:
                    // {"a":"1"} gives "key:cn.jpush.android.EXTRA, value: [a - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Unparseable JSON logs an error and the loop moves on to the next extra, so
                    // the output simply lacks those fields.
                    HLogUtil.e("Get message extra JSON error!");
                }

            } else {
                // Any other extra is appended through string concatenation of its value.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

}
