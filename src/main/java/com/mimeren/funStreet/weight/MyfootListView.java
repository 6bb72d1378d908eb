/*
 * Measures its height as the sum of all its rows, so it shows every item without scrolling inside
 * its parent.
 */
package com.mimeren.funStreet.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部条目的ListView，用在ScrollView或列表条目里
 */
public class MyfootListView extends ListView {

    public MyfootListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 加最大高度：量出所有条目的总高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the size within the 30 bits that MeasureSpec allows beside its two mode
        // bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
