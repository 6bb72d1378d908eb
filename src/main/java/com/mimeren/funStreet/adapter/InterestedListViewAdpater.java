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
import com.mimeren.funStreet.bean.InterestedInfo;
import com.mimeren.funStreet.utils.StringUtils;
import com.mimeren.funStreet.utils.TimeUtils;

import java.util.ArrayList;

import org.xutils.x;

/**
 * 搜索到的已关注商家，行同 InterestedMsgAdapter
 */
public class InterestedListViewAdpater extends BaseAdapter {

    private Context mContext;
    private ArrayList<InterestedInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public InterestedListViewAdpater(Context context, ArrayList<InterestedInfo.DataBean> list) {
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
            convertView = mInflater.inflate(R.layout.qujie_listview_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        InterestedInfo.DataBean bean = mList.get(position);
        mViewHolder.mActivityContent.setText(TimeUtils.dealTime(bean.getAddTime()));
        if (bean.getNoReadCount() == 0) {
            mViewHolder.mUnRadeMsg.setVisibility(View.GONE);
        } else {
            mViewHolder.mUnRadeMsg.setVisibility(View.VISIBLE);
            mViewHolder.mUnRadeMsg.setText("" + bean.getNoReadCount());
        }
        if (bean.getShopName() != null) {
            mViewHolder.mStoreName.setText(StringUtils.getStore(bean.getShopName())[0]);
            mViewHolder.mStoreAd.setText(StringUtils.getStore(bean.getShopName())[1]);
        }
        mViewHolder.mStoreDetail.setText(bean.getMessContent());
        x.image().bind(mViewHolder.mStorePhoto, bean.getShopLogo(), MyApplication.configPic3());
        return convertView;
    }

    class ViewHolder {
        TextView mActivityContent;
        TextView mStoreName;
        TextView mStoreAd;
        TextView mStoreDetail;
        TextView mUnRadeMsg;
        ImageView mStorePhoto;
        ViewHolder(View view) {
            mActivityContent = (TextView) view.findViewById(R.id.time_tv_item);
            mUnRadeMsg = (TextView) view.findViewById(R.id.unread_num);
            mStorePhoto = (ImageView) view.findViewById(R.id.home_iv_item);
            mStoreName = (TextView) view.findViewById(R.id.name_tv_item);
            mStoreAd = (TextView) view.findViewById(R.id.store_ad_item);
            mStoreDetail = (TextView) view.findViewById(R.id.describe_tv_item);
        }
    }
}
