/*
 * Lists message entries, each row showing a formatted time, an unread badge, the store name and
 * advert, the message text and the store logo. getView recycles rows through a ViewHolder and
 * resets every field on each bind, hiding the badge when nothing is unread. The store name and
 * advert both come from one combined string split by StringUtils.getStore.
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
import com.mimeren.funStreet.module.InterestedMsgInfo;
import com.mimeren.funStreet.utils.StringUtils;
import com.mimeren.funStreet.utils.TimeUtils;

import java.util.ArrayList;

import org.xutils.x;

public class InterestedMsgAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<InterestedMsgInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public InterestedMsgAdapter(Context context, ArrayList<InterestedMsgInfo.DataBean> list){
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
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.qujie_listview_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        String time = mList.get(position).getAddTime();
        mViewHolder.mTime.setText(TimeUtils.dealTime(time));      //消息时间处理

        int noRead = mList.get(position).getNoReadCount();
        // Zero hides the badge, and any other count, negative included, is shown. VISIBLE is set
        // again so a badge hidden in a recycled row reappears.
        if(noRead == 0){
            mViewHolder.mUnRadeMsg.setVisibility(View.GONE);
        }else {
            mViewHolder.mUnRadeMsg.setVisibility(View.VISIBLE);
            // Prefixing "" passes a String, because setText with a bare int would be taken as a
            // string resource ID.
            mViewHolder.mUnRadeMsg.setText(""+ noRead);
        }
        String storeName = mList.get(position).getShopName();
        if(storeName!=null) {
            // getStore is called twice on the same name. It must return at least two elements,
            // name first and advert second, or indexing [1] throws.
            mViewHolder.mStoreName.setText(StringUtils.getStore(storeName)[0]);     //店铺名称
            mViewHolder.mStoreAd.setText(StringUtils.getStore(storeName)[1]);   // 店铺广告
        } else {
            // A recycled row would still show the previous thread's name and advert.
            mViewHolder.mStoreName.setText("");
            mViewHolder.mStoreAd.setText("");
        }
        mViewHolder.mStoreDetail.setText(mList.get(position).getMessContent());

        // Logo loads through xUtils with the shared configPic3 options, the same as in the store
        // list.
        x.image().bind(mViewHolder.mStorePhoto, mList.get(position).getShopLogo(), MyApplication.configPic3());

        return convertView;
    }

    /**
     * Holds the six row views, found once per inflated layout.
     */
    class ViewHolder{
        TextView mTime;
        TextView mStoreName;
        TextView mStoreAd;
        TextView mStoreDetail;
        TextView mUnRadeMsg;
        ImageView mStorePhoto;
        ViewHolder(View view){
            mTime = (TextView)view.findViewById(R.id.time_tv_item);
            mUnRadeMsg = (TextView)view.findViewById(R.id.unread_num);
            mStorePhoto = (ImageView)view.findViewById(R.id.home_iv_item);
            mStoreName = (TextView)view.findViewById(R.id.name_tv_item);
            mStoreAd = (TextView)view.findViewById(R.id.store_ad_item);
            mStoreDetail = (TextView)view.findViewById(R.id.describe_tv_item);
        }
    }
}
