/*
 * Scales each ViewPager page linearly by its distance from the centre, so the centred page
 * (position 0) is drawn at 1.4 times size and pages one slot away or further at 0.9.
 */
package com.mimeren.funStreet.weight.custom_viewpager;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * description:对Page进行缩放,修改两个Page的缩放比例
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    // 缩放后的最大尺寸
    public static final float MAX_SCALE = 1.4f;

    // 缩放后的最小尺寸
    public static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        // 将position控制在区间[-1,1]之间
        if (position < -1) {
            // Without this clamp, position -2 would give 0.9 + (-1 × 0.5) = 0.4.
            position = -1;
        }
        if (position > 1) {
            position = 1;
        }

        // 将缩放范围控制在区间[0.9,1.4]之间,居中的Page缩放值最大,两侧的Page缩放值向0.9靠近
        // 而且缩放值都是positive的
        float scale = (position < 0 ? 1 + position : 1 - position);
        // For example, position -0.5 gives 0.5, so scale = 0.9 + 0.5 × 0.5 = 1.15.
        scale = MIN_SCALE + scale * (MAX_SCALE - MIN_SCALE);

        page.setScaleX(scale);
        page.setScaleY(scale);

        // 4.4以下(18及以下)兼容性代码:需要通过requestLayout来更新父容器
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            page.getParent().requestLayout();
        }
    }

}
