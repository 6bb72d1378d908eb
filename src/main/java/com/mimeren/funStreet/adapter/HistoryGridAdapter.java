/*
 * Each history string fills one platform single-text cell; the adapter uses the caller's list
 * directly.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 搜索历史，一格一个关键词
 */
public class HistoryGridAdapter extends ArrayAdapter<String> {

    public HistoryGridAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
