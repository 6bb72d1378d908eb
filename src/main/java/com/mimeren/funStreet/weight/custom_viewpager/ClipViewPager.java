/*
 * A ViewPager that treats a short tap as a request to select the page under the finger, and can
 * swap in a scroller with a fixed duration. dispatchTouchEvent remembers where the finger went
 * down. On release within touch slop it calls selectTappedPage, which turns the distance from the
 * pager's left edge into a page offset. Every event is still passed on to ViewPager, so swipes
 * work as usual.
 */
package com.mimeren.funStreet.weight.custom_viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 两边露出相邻页的ViewPager：点一下两边的页就选中它；翻页滚动时长可设。
 * 触摸按屏幕坐标（getRawX）判断，所以父布局转发来的触摸也能用。
 */
public class ClipViewPager extends ViewPager {
    private float mDownX;
    private float mDownY;
    /**
     * The platform's touch slop in pixels: any movement below it on both axes counts as a tap.
     */
    private final int mTouchSlop;

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 翻页时的滚动时长（毫秒）：换掉 ViewPager 私有的 mScroller
     */
    public void setSpeedScroller(int duration) {
        try {
            // Reflection on ViewPager's private field; if it is missing or not writable, the stack
            // trace is printed and the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new FixedSpeedScroller(getContext(), duration));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Both axes must stay under the slop; a drag in either direction is left to
                // ViewPager alone.
                if (Math.abs(ev.getRawX() - mDownX) < mTouchSlop && Math.abs(ev.getRawY() - mDownY) < mTouchSlop) {
                    selectTappedPage(ev.getRawX());
                }
                break;
        }
        // The tap is always passed on as well, so the page's own click handling still runs.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 页宽加页间距为一格，按点击处离当前页几格算出是第几页（各页的滚动位置不一定从 0 起）
     */
    private void selectTappedPage(float rawX) {
        // Without an adapter there are no pages, and a width of 0 would divide by zero below.
        if (getAdapter() == null || getWidth() == 0) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Example: width 600, margin 20, pager left edge at 60 on screen. A tap at rawX 700 gives
        // 640/620 = 1.03, floored to 1, which selects the next page. A tap at rawX 30 gives
        // -30/620, floored to -1, which selects the previous page. floor is used rather than a
        // cast so small negative offsets do not round to 0.
        int item = getCurrentItem() + (int) Math.floor((rawX - location[0]) / (getWidth() + getPageMargin()));
        // Offsets that point before the first or past the last page are ignored.
        if (item != getCurrentItem() && item >= 0 && item < getAdapter().getCount()) {
            setCurrentItem(item);
        }
    }

    /**
     * 固定时长的Scroller
     */
    private static class FixedSpeedScroller extends Scroller {
        private int mDuration;

        FixedSpeedScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            mDuration = duration;
        }

        /**
         * Both overloads drop the requested duration, so every scroll, including setCurrentItem's
         * animation, lasts mDuration.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
