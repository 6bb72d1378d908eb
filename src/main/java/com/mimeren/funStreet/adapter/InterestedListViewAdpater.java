/*
 * Uses InterestedMsgAdapter's rows unchanged. The raw ArrayList cast drops the element type so
 * this list reaches the parent constructor, and the annotation hides the unchecked warning.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;

import com.mimeren.funStreet.bean.InterestedInfo;

import java.util.ArrayList;

/**
 * 搜索到的已关注商家，行同 InterestedMsgAdapter
 */
public class InterestedListViewAdpater extends InterestedMsgAdapter {

    @SuppressWarnings("unchecked")
    public InterestedListViewAdpater(Context context, ArrayList<InterestedInfo.DataBean> list) {
        super(context, (ArrayList) list);
    }
}
