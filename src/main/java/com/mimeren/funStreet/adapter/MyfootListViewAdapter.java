/*
 * Binds footprint entries to rows of foot_listview_item. StringUtils.dealFootTime splits the visit
 * time into a date part and a time part, the shop name is shown as is, and the shop logo loads
 * through xUtils with configPic3's FIT_CENTER options. Rows are recycled with a ViewHolder kept in
 * each view's tag, and the caller's list is read directly.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.module.UserFootInfo;
import com.mimeren.funStreet.utils.StringUtils;

import java.util.ArrayList;

import org.xutils.x;

/**
 * 我的足迹：去过的商家和时间
 */
public class MyfootListViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list; changes appear after notifyDataSetChanged.
     */
    private ArrayList<UserFootInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public MyfootListViewAdapter(Context context, ArrayList<UserFootInfo.DataBean> list) {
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
            convertView = mInflater.inflate(R.layout.foot_listview_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Index 0 goes to the date view and index 1 to the time view, so the returned array needs
        // at least two elements.
        String[] time = StringUtils.dealFootTime(mList.get(position).getAddTime());
        mViewHolder.mDate.setText(time[0]);
        mViewHolder.mTime.setText(time[1]);
        mViewHolder.mStoreName.setText(mList.get(position).getShopName());
        // Runs on every bind, recycled rows included, so the ImageView is given the logo for the
        // current position.
        x.image().bind(mViewHolder.mPhoto, mList.get(position).getShopLogo(), MyApplication.configPic3());
        return convertView;
    }

    class ViewHolder {
        TextView mDate;
        TextView mTime;
        TextView mStoreName;
        ImageView mPhoto;
        ViewHolder(View view) {
            mDate = (TextView) view.findViewById(R.id.date_tv_foot_item);
            mTime = (TextView) view.findViewById(R.id.time_tv_foot_item);
            mStoreName = (TextView) view.findViewById(R.id.name_tv_foot_item);
            mPhoto = (ImageView) view.findViewById(R.id.photo_iv_foot_item);
        }
    }
}
