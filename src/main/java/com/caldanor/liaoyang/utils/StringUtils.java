/*
 * Static checks on text typed into forms; the validators return false on null instead of throwing.
 */
package com.caldanor.liaoyang.utils;

import java.util.regex.Pattern;

/**
 * Text checks used by the forms.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * The weight of each of the first 17 digits. The weighted sum modulo 11 indexes ID_CHECK, so
     * remainder 2 requires 'X' and remainder 0 requires '1'.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null becomes "".
     */
    public static String checkEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * An 11-digit mainland mobile number starting with 1 and a second digit 3-9.
     */
    public static boolean checkMobile(String mobile) {
        // Surrounding spaces are trimmed first: " 13812345678 " passes, while "12812345678" fails
        // on its second digit.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 6 to 20 characters without spaces, using at least two of: digits, letters, symbols.
     */
    public static boolean checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return false;
        }
        boolean digit = false, letter = false, symbol = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c)) {
                return false;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                // Anything that is not an ASCII digit or letter counts as a symbol, including
                // Chinese characters and accented letters.
                symbol = true;
            }
        }
        // "abc123" passes with two classes; "abcdefgh" fails with letters only.
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (symbol ? 1 : 0) >= 2;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * An 18-character resident id whose last character is the ISO 7064 check of the first 17.
     */
    public static boolean personIdValidation(String id) {
        if (id == null || !ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lower-case x in the last place is accepted, because it is upper-cased before the
        // compare.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}
