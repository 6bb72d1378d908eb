/*
 * Shows each string of the caller's list as one platform single-text row; the adapter works on
 * that list itself.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 积分活动列表，一行一条活动
 */
public class ActivityScoreAdapter extends ArrayAdapter<String> {

    public ActivityScoreAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
