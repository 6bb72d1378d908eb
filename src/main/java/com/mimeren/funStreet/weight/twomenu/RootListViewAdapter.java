/*
 * Adapter for the left column of the two-level menu: a string list set through setItems, drawn in
 * simple_list_item_1 rows, plus one selected position. Neither setter notifies the list, so the
 * caller calls notifyDataSetChanged afterwards. getCount reads mList, so setItems has to run
 * before the adapter is shown.
 */
package com.mimeren.funStreet.weight.twomenu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 二级菜单左栏：附近、推荐商圈、各区县，选中行高亮
 */
public class RootListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater mInflater;
    /**
     * -1 matches no row, so every row is drawn grey until a position is set.
     */
    private int selectedPosition = -1;

    public RootListViewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setItems(List<String> list) {
        mList = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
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
        // Text and background are set on every bind, because a recycled view may still carry
        // another row's highlight.
        mViewHolder.mName.setText(mList.get(position));
        // 选中行白底，其余灰底
        convertView.setBackgroundColor(position == selectedPosition ? Color.WHITE : Color.LTGRAY);
        return convertView;
    }

    class ViewHolder {
        TextView mName;
        ViewHolder(View view) {
            mName = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
