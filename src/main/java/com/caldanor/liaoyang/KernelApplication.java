package com.caldanor.liaoyang;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.caldanor.liaoyang.model.bean.LoginDataBean;
import com.caldanor.liaoyang.model.bean.RegisterDataBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.utils.SPUtil;

/**
 * The application. Holds the app context and the signed-in user's data, all kept in the
 * SharedPreferences file "sp_user" so it outlives the process. Strings read "" and ints 0 when
 * never set.
 */
public class KernelApplication extends Application {

    public static final String SP_USER = "sp_user";

    private static KernelApplication instance;
    private static UserHomeInfoBean mUserInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mUserInfo = null;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static String getAppString(int resId) {
        return instance.getString(resId);
    }

    private static SharedPreferences sp() {
        return instance.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return sp().getString(key, "");
    }

    private static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    private static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * (Re)starts push for this device; the alias is set by the main screen.
     */
    public static void reInitPush(Context context) {
        JPushInterface.init(context.getApplicationContext());
    }

    public static RegisterDataBean getRegisterData() {
        return SPUtil.getObject("register_data", SP_USER, RegisterDataBean.class);
    }

    public static LoginDataBean getLoginData() {
        return SPUtil.getObject("login_data", SP_USER, LoginDataBean.class);
    }

    /**
     * Never null: a user with no stored info gets an empty bean, and the same object is returned
     * until setUserInfo stores another.
     */
    public static UserHomeInfoBean getmUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = SPUtil.getObject("user_info", SP_USER, UserHomeInfoBean.class);
            if (mUserInfo == null) {
                mUserInfo = new UserHomeInfoBean();
            }
        }
        return mUserInfo;
    }

    public static void setUserInfo(UserHomeInfoBean userInfo) {
        mUserInfo = userInfo;
        SPUtil.putObject("user_info", SP_USER, userInfo);
    }

    /**
     * Drops every stored user value (logout).
     */
    public static void clearUserData() {
        mUserInfo = null;
        sp().edit().clear().apply();
    }

    public static String getUserToken() {
        return getString("user_token");
    }

    public static void setUserToken(String value) {
        putString("user_token", value);
    }

    public static String getUserPhone() {
        return getString("user_phone");
    }

    public static void setUserPhone(String value) {
        putString("user_phone", value);
        // The wallet screens (phone change, password reset) read the phone from the user info.
        getmUserInfo().login_phone = value;
        setUserInfo(mUserInfo);
    }

    public static String getUserName() {
        return getString("user_name");
    }

    public static void setUserName(String value) {
        putString("user_name", value);
    }

    public static String getNoRealName() {
        return getString("no_real_name");
    }

    public static void setNoRealName(String value) {
        putString("no_real_name", value);
    }

    public static String getUserHeadIcon() {
        return getString("user_head_icon");
    }

    public static void setUserHeadIcon(String value) {
        putString("user_head_icon", value);
    }

    public static String getCreditScore() {
        return getString("credit_score");
    }

    public static void setCreditScore(String value) {
        putString("credit_score", value);
    }

    public static String getCreditScoreName() {
        return getString("credit_score_name");
    }

    public static void setCreditScoreName(String value) {
        putString("credit_score_name", value);
    }

    public static String getCreditLevelName() {
        return getString("credit_level_name");
    }

    public static void setCreditLevelName(String value) {
        putString("credit_level_name", value);
    }

    public static String getAcId() {
        return getString("ac_id");
    }

    public static void setAcId(String value) {
        putString("ac_id", value);
    }

    public static String getUserId_2() {
        return getString("user_id");
    }

    public static void setUserId(String value) {
        putString("user_id", value);
    }

    /**
     * 1 certified, 0 logged in but not certified, -1 before any login (the home header then shows
     * the login prompt).
     */
    public static int getIsCertification() {
        return sp().getInt("is_certification", -1);
    }

    public static void setIsCertification(int value) {
        putInt("is_certification", value);
    }

    public static int getIsShowCreditScore() {
        return getInt("is_show_credit_score");
    }

    public static void setIsShowCreditScore(int value) {
        putInt("is_show_credit_score", value);
    }
}
