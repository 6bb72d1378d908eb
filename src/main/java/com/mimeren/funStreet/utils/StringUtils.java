/*
 * Display helpers that pick an index letter for a city list, split store names, and reformat
 * date-time strings and distances; most index fixed positions, so they rely on the input shapes
 * below.
 */
package com.mimeren.funStreet.utils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Returns the uppercased first letter of the trimmed string, a fixed label for exactly "0",
     * "1" or "2", and "#" for anything else, including null or blank input.
     */
    public static String getAlpha(String str) {
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }

        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else if (str.equals("0")) {
            return "定位";
        } else if (str.equals("1")) {
            return "热门";
        } else if (str.equals("2")) {
            return "全部";
        } else {
            return "#";
        }

    }

    // 按全角左括号拆分名称，括号部分保留在第二项
    public static String[] getStore(String str) {
        String[] strs = new String[2];
        // Splitting removes the bracket, so it is added back to the second part; "店A（东区）" gives
        // "店A" and "（东区）".
        if (str.contains("（")) {
            strs = str.split("（");
            strs[1] = "（" + strs[1];
        } else {
            strs[0] = str;
            strs[1] = "";
        }
        return strs;
    }

    // 截取时间中的时:分
    public static String getTime(String str) {
        String time = "";
        if (str != null) {
            // Characters 11 to 15 are the HH:mm of a "yyyy-MM-dd HH:mm:ss" string.
            time = str.substring(11, 16);
        }
        return time;
    }

    // 获取距离
    public static String dealDistance(double distance) {
        // The input is scaled by 100 first: 0.025 becomes 2.5 and prints "3km", while 0.005
        // becomes 0.5 and prints "500m".
        distance = distance * 100;
        if (distance > 1) {
            return Math.round(distance) + "km";
        } else {
            return Math.round(distance * 1000) + "m";
        }
    }

    // 获取足迹时间
    public static String[] dealFootTime(String str) {
        String[] strs;
        // Expects "date T time"; the first two dashes become 年 and 月, 日 is appended, and the time
        // is cut to HH:mm.
        strs = str.split("T");
        strs[0] = strs[0].replaceFirst("-", "年");
        strs[0] = strs[0].replaceFirst("-", "月");
        strs[0] = strs[0] + "日";
        strs[1] = strs[1].substring(0, 5);
        return strs;
    }

    // 账单详情获取时间
    public static String dealBillDetailTime(String str) {
        String[] strs;
        strs = str.split("T");
        return strs[0] + " " + strs[1].substring(0, 8);
    }

    // 获取年月日
    public static String dealTimeYear(String str) {
        String[] strs;
        strs = str.split("T");
        return strs[0];
    }
}
