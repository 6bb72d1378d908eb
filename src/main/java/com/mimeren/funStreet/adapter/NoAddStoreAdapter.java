/*
 * Adds nothing to FindLVAdapter; the raw cast strips the list's element type so it can be handed
 * to the parent constructor.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;

import com.mimeren.funStreet.module.NoAddStoreInfo;

import java.util.ArrayList;

/**
 * 未添加的商家，行同 FindLVAdapter：名称、距离、类型、logo 和添加按钮
 */
public class NoAddStoreAdapter extends FindLVAdapter {

    @SuppressWarnings("unchecked")
    public NoAddStoreAdapter(Context context, ArrayList<NoAddStoreInfo.DataBean> list) {
        super(context, (ArrayList) list);
    }
}
