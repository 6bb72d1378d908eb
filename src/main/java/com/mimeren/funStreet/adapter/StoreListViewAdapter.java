/*
 * One platform single-text row per message string, backed directly by the caller's list.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 商家详情里的消息，一行一条
 */
public class StoreListViewAdapter extends ArrayAdapter<String> {

    public StoreListViewAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
