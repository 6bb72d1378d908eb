/*
 * Shows each string of the caller's list in a platform single-text row, using that list itself.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 收藏列表，一行一条
 */
public class CollectListViewAdapter extends ArrayAdapter<String> {

    public CollectListViewAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
