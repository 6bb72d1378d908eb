/*
 * Reads the display's pixel size from the context's resources and scales design values by the
 * ratio.
 */
package com.mimeren.funStreet.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {
    // 设计稿尺寸 720x1280 px：设计稿上的像素值按本屏宽高等比换算
    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_HEIGHT = 1280;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 设计稿宽度方向的 px 换算到本屏
     */
    public static int getWidthScale(Context context, int px) {
        // Multiplies before dividing to keep precision. On a screen 1080 px wide, 100 gives
        // 100*1080/720 = 150; the int division truncates, so 101 gives 151.
        return px * getScreenWidth(context) / DESIGN_WIDTH;
    }

    /**
     * 设计稿高度方向的 px 换算到本屏
     */
    public static int getHeightScale(Context context, int px) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return px * dm.heightPixels / DESIGN_HEIGHT;
    }
}
