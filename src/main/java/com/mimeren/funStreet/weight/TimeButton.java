/*
 * A verification-code button that, once tapped, first hands the click to the page's listener and
 * then counts down 60 seconds on the UI thread. While counting it shows the remaining seconds and
 * refuses clicks, and at zero it restores the text it had before. It registers itself as the real
 * click listener so onClick can guard the countdown. mSeconds is the state shared by setClickable,
 * onClick and mTick, and it decides whether the page's clickable wish is applied now or held until
 * the last tick.
 */
package com.mimeren.funStreet.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取验证码按钮：点击后先交给页面的点击监听，再倒计时60秒，期间显示"N秒后重新获取"且不可点，结束后恢复原文字。
 * 页面在倒计时中设的可点状态（setClickable）记下来，倒计时结束时生效；背景、文字颜色不动。
 */
public class TimeButton extends Button implements View.OnClickListener {
    private static final int TOTAL_SECONDS = 60;
    private OnClickListener mOnClickListener;//页面的点击监听
    private boolean mClickable;//页面要求的可点状态（父类构造时就会写入，不能有初始值）
    private int mSeconds;//剩余秒数，0 表示没在倒计时
    private CharSequence mText;//倒计时前的文字
    /**
     * Runs once a second; starting from 60 it shows 59, 58 … 1, and on the tick that reaches 0 it
     * restores mText and applies the stored mClickable.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds--;
            if (mSeconds > 0) {
                setText(mSeconds + "秒后重新获取");
                postDelayed(this, 1000);
            } else {
                setText(mText);
                TimeButton.super.setClickable(mClickable);
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
        // The page's listener is only stored; the button itself becomes the listener so every tap
        // passes through onClick first.
        super.setOnClickListener(this);
    }

    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
        // While counting, the wish is only remembered, so the page cannot re-enable the button
        // early, for example when a text field changes.
        if (mSeconds == 0) {
            super.setClickable(clickable);
        }
    }

    @Override
    public void onClick(View v) {
        // performClick still reaches here even when the button is not clickable, so a running
        // countdown is not restarted.
        if (mSeconds > 0) {
            return;
        }
        if (mOnClickListener != null) {
            // Called before the text changes, so the listener still sees the original text.
            mOnClickListener.onClick(v);
        }
        mText = getText();
        mSeconds = TOTAL_SECONDS;
        setText(mSeconds + "秒后重新获取");
        // Goes through super so mClickable keeps the page's wish for the end of the countdown.
        super.setClickable(false);
        postDelayed(mTick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick so no callback keeps running after the view leaves its window.
        removeCallbacks(mTick);
    }
}
