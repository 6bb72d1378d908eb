/*
 * ImageView that can be dragged by touch and, when released, snaps horizontally to 20 px from the
 * nearer screen edge. onTouchEvent records the touch point on down, shifts the view by each move's
 * offset, and on up lays the view out against the left or right edge.
 */
package com.mimeren.funStreet.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mimeren.funStreet.utils.ScreenUtils;

public class SlideImageView extends ImageView {

    private int lastX;
    private int lastY;
    private int mWidth;
    private Context mContext;

    public SlideImageView(Context context) {
        super(context);
        mContext = context;
    }

    public SlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SlideImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取宽度值
        mWidth = ScreenUtils.getScreenWidth(mContext);
        // getX and getY are relative to this view, which moves with each offset, so lastX and
        // lastY are set only on down.
        final int X = (int) event.getX();
        final int Y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = X;
                lastY = Y;
                break;

            case MotionEvent.ACTION_MOVE:
                int offX = X - lastX;
                int offY = Y - lastY;
                offsetLeftAndRight(offX);
                offsetTopAndBottom(offY);
                break;

            case MotionEvent.ACTION_UP:
                // 松手后贴靠到距离较近的屏幕边缘
                int yy = Y - lastY;
                // The side is chosen by the left edge against half the screen width; with a width
                // of 1080, left 500 snaps to x 20, and left 600 snaps so the right edge sits at
                // 1060.
                if (getLeft() <= mWidth / 2) {
                    layout(20, getTop() + yy, getWidth() + 20, getBottom() + yy);
                } else if (getLeft() > mWidth / 2) {
                    layout(mWidth - 20 - getWidth(), getTop() + yy, mWidth - 20, getBottom() + yy);
                }
                break;
        }
        // Returning true for every event keeps the move and up events arriving after down.
        return true;
    }

}
