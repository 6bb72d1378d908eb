/*
 * Adapter for the right column of the two-level menu: one simple_list_item_1 row per
 * SubEareInfo.DataBean, showing its business circle. The list is held by reference, so the caller
 * changes it and then calls notifyDataSetChanged.
 */
package com.mimeren.funStreet.weight.twomenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeren.funStreet.bean.SubEareInfo;

import java.util.ArrayList;

/**
 * 二级菜单右栏：商圈
 */
public class SubListViewAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SubEareInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public SubListViewAdapter(Context context, ArrayList<SubEareInfo.DataBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Only getBusinessCircle is shown; other fields of the bean are not used here.
        mViewHolder.mName.setText(mList.get(position).getBusinessCircle());
        return convertView;
    }

    class ViewHolder {
        TextView mName;
        ViewHolder(View view) {
            mName = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
