/*
 * Checks a mobile number (11 digits, a leading 1, second digit 3 to 9) or an email address against
 * fixed patterns.
 */
package com.zenvania.xingshanle.ui.utils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱格式校验
 */
public class VerifyUtil {

    public static boolean isMobileNO(String mobile) {
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isEmail(String email) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}
