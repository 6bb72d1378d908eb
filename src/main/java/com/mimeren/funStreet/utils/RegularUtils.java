/*
 * Regex checks for form input (phone number, password, bank card number), each returning true only
 * when the whole string matches.
 */
package com.mimeren.funStreet.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegularUtils {

    // 验证手机号
    public static boolean isMobileNO(String mobiles) {
        // Exactly 11 digits: a leading 1, then 3, 5 or 8, then nine more digits.
        String telRegex = "[1][358]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            return mobiles.matches(telRegex);
        }
    }

    // 验证密码
    public static boolean isPassword(String password) {
        // Accepts 6 to 16 ASCII letters or digits, so a 5-character or 17-character value fails.
        String REGEX_PASSWORD = "^[a-zA-Z0-9]{6,16}$";
        return Pattern.matches(REGEX_PASSWORD, password);
    }

    // 验证银行卡号
    public static boolean isBankCardNum(String bankNum) {
        // Accepts exactly 16 or 19 digits and nothing in between.
        String REGEX_CARDNUM = "^(\\d{16}|\\d{19})$";
        return Pattern.matches(REGEX_CARDNUM, bankNum);
    }
}
