/*
 * Consumes every touch that reaches its own onTouchEvent.
 */
package com.mimeren.funStreet.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 评论输入面板：点在面板上的触摸不穿透到下面的列表。面板外的触摸由 InterestedTopActivity.dispatchTouchEvent 收起面板。
 */
public class NoTouchLinearLayout extends LinearLayout {

    public NoTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Children still get events first. Only touches that no child took end here, and once the
        // down event is claimed, the rest of that gesture comes here too.
        return true;
    }
}
