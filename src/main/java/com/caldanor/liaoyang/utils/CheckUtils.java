/*
 * Static checks for empty collections and text, plus regex checks for phone numbers and an email
 * address.
 */
package com.caldanor.liaoyang.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 判断工具类
 */
public final class CheckUtils {
    /**
     * 手机号 现行
     */
    public static Pattern pattern = Pattern.compile("^1[3,4,5,7,8]\\d{9}$");
    /**
     * 手机号 通用
     */
    public static Pattern patternCommon = Pattern.compile("^1\\d{1}\\d{9}$");

    /**
     * 判断一个集合是否为空
     */
    public static <E> boolean isEmpty(Collection<E> o) {
        return null == o || o.isEmpty();
    }

    /**
     * 判断一个字符串是否为空
     */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace-only text counts as empty: "  " has trimmed length 0 and returns true.
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    /**
     * 现行手机号码验证
     */
    public static boolean checkPhoneNumForCurrent(String phoneNum) {
        // Both patterns are anchored with ^ and $, so find() only succeeds when the whole input is
        // one 11-character number starting with 1.
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.find();
    }

    /**
     * 通用验证
     */
    public static boolean checkPhoneNumForCommon(String phoneNum) {
        Matcher matcher = patternCommon.matcher(phoneNum);
        return matcher.find();
    }

    /**
     * 验证是否是公司邮箱
     */
    public static boolean validEmailLaw(String text) {
        String regex = "(\\w+)\\@quchicorp\\.example";
        // matches() requires the entire text to be word characters followed by the fixed domain,
        // so surrounding spaces make it fail.
        return Pattern.compile(regex).matcher(text).matches();
    }
}
