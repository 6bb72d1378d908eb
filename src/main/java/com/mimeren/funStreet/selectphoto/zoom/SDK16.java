/*
 * Queues a Runnable to run on a view's next animation frame through the API 16
 * View.postOnAnimation call.
 */
package com.mimeren.funStreet.selectphoto.zoom;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * API 16 的动画帧回调封装
 *
 */

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
