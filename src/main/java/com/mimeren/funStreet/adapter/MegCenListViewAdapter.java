/*
 * Each message string becomes one platform single-text row; the caller's list is used directly.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 消息中心列表，一行一条
 */
public class MegCenListViewAdapter extends ArrayAdapter<String> {

    public MegCenListViewAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
