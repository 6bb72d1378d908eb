/*
 * Formats the current time and shortens server timestamps, using the device clock and the default
 * time zone.
 */
package com.mimeren.funStreet.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {
    /**
     * 当前时间 yyyy-MM-dd HH:mm
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 消息列表时间：服务器时间 yyyy-MM-ddTHH:mm:ss，今天的只显示 HH:mm，更早的显示 yyyy-MM-dd
     */
    public static String dealTime(String time) {
        if (time == null) {
            return "";
        }
        String[] strs = time.split("T");
        // Input without a T is returned unchanged.
        if (strs.length < 2) {
            return time;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (today.equals(strs[0])) {
            // A time part of 09:30:15 gives 09:30; shorter time parts are returned whole.
            return strs[1].length() > 5 ? strs[1].substring(0, 5) : strs[1];
        }
        return strs[0];
    }
}
