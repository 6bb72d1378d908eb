/*
 * A vertical index strip that draws LETTERS in equal-height slots and reports the entry under the
 * finger. onTouchEvent maps the touch y to a slot, stores it in mChoose and notifies the listener
 * only when the slot changes. onDraw highlights mChoose, and release or cancel clears it.
 */
package com.mimeren.funStreet.weight.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条：竖排画出索引，按下或滑动到哪一项就通知监听
 */
public class MyLetterListView extends View {
    // 与 LocationActivity 的 alphaIndexer 键一致（StringUtils.getAlpha）
    private static final String[] LETTERS = {"定位", "热门", "全部", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener mListener;
    /**
     * -1 matches no slot, so nothing is highlighted while nobody touches the strip.
     */
    private int mChoose = -1;//当前按住的一项
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 30 entries share the height equally; float division keeps slots from drifting on heights
        // not divisible by 30.
        float singleHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            float x = (getWidth() - mPaint.measureText(LETTERS[i])) / 2;
            // The baseline sits three quarters down its slot: height 600 gives slot 20, so entry 0
            // is drawn at y 15 and entry 1 at y 35.
            canvas.drawText(LETTERS[i], x, singleHeight * (i + 1) - singleHeight / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 600, y 130 gives 130/600*30 = 6.5, cast to 6, which is "D". The cast
        // truncates toward zero, so a touch slightly above the top still maps to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moving within the same slot reports nothing new; a y below the strip gives an
                // index past the end and is skipped.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                break;
        }
        // Returning true keeps the move, up and cancel events coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
