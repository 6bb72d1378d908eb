/*
 * Static wrappers that build and immediately show a Toast from a string resource id or a literal
 * string, in short or long duration. Only shortShowResId and showCenterStr set centre gravity; the
 * other three keep the system's default position.
 */
package com.mimeren.funStreet.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * toast公共类，调用时直接传入Context，无需再调用show()方法。
 */
public class ToastUtil {
    /**
     * 居中显示简单的toast
     */
    public static void shortShowResId(Context context, int resId) {
        // The Toast is kept in a local so that setGravity can run before show(), which a chained
        // makeText().show() call would not allow.
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 长时间显示
     */
    public static void longShowResId(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * 居中显示简单的toast
     */
    public static void showCenterStr(Context context, String string) {
        Toast toast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 短时间显示，自动关闭
     */
    public static void shortShowStr(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示toast
     */
    public static void longShowStr(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }
}
