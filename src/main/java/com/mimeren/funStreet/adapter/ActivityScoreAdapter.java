package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 积分活动列表，一行一条活动
 */
public class ActivityScoreAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mList;
    private LayoutInflater mInflater;

    public ActivityScoreAdapter(Context context, ArrayList<String> list) {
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
        mViewHolder.mText.setText(mList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView mText;
        ViewHolder(View view) {
            mText = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
