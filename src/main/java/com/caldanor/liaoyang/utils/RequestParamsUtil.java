/*
 * Builds the parameter map shared by requests: device code, app type, page size, channel, version,
 * user id, the caller's data and a tkey signing that data with the user's key. User fields come
 * from the saved login object under "login_data" in "sp_user". Without one, both stay empty
 * strings and the map is still built.
 */
package com.caldanor.liaoyang.utils;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.model.bean.LoginDataBean;

import java.util.HashMap;

public class RequestParamsUtil {

    public static HashMap<String, String> getDefaultRequestBean(String mData) {

        String userId = "";
        String mUserKey = "";
        LoginDataBean mLoginDataBean = SPUtil.getObject("login_data", "sp_user", LoginDataBean.class);
        // With no saved login, app_user_id is sent empty and the tkey is made with an empty user
        // key.
        if (mLoginDataBean != null) {
            mUserKey = StringUtils.checkEmpty(mLoginDataBean.userkey);
            userId = mLoginDataBean.app_user_id;
        }
        HashMap<String, String> mParamsMap = new HashMap<>();
        String deviceId = PhoneUtil.getIMEI(KernelApplication.getAppContext());
        mParamsMap.put("app_code", deviceId);
        mParamsMap.put("app_type", "1");
        mParamsMap.put("rows", "10");
        mParamsMap.put("channel", AppUtil.getChannelName(KernelApplication.getAppContext()));
        mParamsMap.put("version_code", AppUtil.getVersionCode(KernelApplication.getAppContext()) + "");
        mParamsMap.put("app_user_id", userId);
        mParamsMap.put("data", mData);
        mParamsMap.put("tkey", getTKey(mData, mUserKey));
        return mParamsMap;
    }

    /**
     * Empty data gives an empty tkey. Otherwise the user key is put before SHA256Util's digest of
     * the data, that string is DES-encrypted with a fixed key string, and surrounding whitespace
     * is trimmed.
     */
    private static String getTKey(String mValue, String userKey) {
        if (StringUtils.isEmpty(mValue)) {
            return "";
        }
        String tKeySHA = SHA256Util.getSHA256(mValue);
        String mEncrypt = DESUtil.encrypt(userKey + tKeySHA, "YOUR_DES_KEY").trim();
        return mEncrypt;
    }

}
