package com.mimeren.funStreet.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    /**
     * msg 可以为 null（Log.i 本身不接受 null）
     */
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
