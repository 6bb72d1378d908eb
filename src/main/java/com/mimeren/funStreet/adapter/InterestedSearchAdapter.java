/*
 * Shows search results grouped by type. Each outer row of interested_search_item holds a title and
 * a LinearLayout, which is emptied and refilled on every bind with one freshly inflated
 * qujie_listview_item view per result. Each child gets its time through TimeUtils.dealTime, its
 * name and second line from StringUtils.getStore, its content text and its logo.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.module.SearchResultInfo;
import com.mimeren.funStreet.utils.StringUtils;
import com.mimeren.funStreet.utils.TimeUtils;

import java.util.ArrayList;

import org.xutils.x;

/**
 * 消息搜索结果：一行一组，组名下面是该组的消息（消息行同 qujie_listview_item）
 */
public class InterestedSearchAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SearchResultInfo> mList;
    private LayoutInflater mInflater;

    public InterestedSearchAdapter(Context context, ArrayList<SearchResultInfo> list) {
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
            convertView = mInflater.inflate(R.layout.interested_search_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mType.setText(mList.get(position).getType());
        // 复用的行先清空上一组的消息
        mViewHolder.mResults.removeAllViews();
        // getResults must not be null; an empty list leaves just the group title.
        for (SearchResultInfo.SearchResult result : mList.get(position).getResults()) {
            // Passing the parent with attachToRoot false gives the child LinearLayout layout
            // params; addView below attaches it.
            View view = mInflater.inflate(R.layout.qujie_listview_item, mViewHolder.mResults, false);
            // The unread-count badge from the shared row layout is hidden in search results.
            view.findViewById(R.id.unread_num).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.time_tv_item)).setText(TimeUtils.dealTime(result.getAddTime()));
            // With no shop name, both TextViews keep the layout's own text. Because each child is
            // newly inflated, no earlier result's name can carry over.
            if (result.getShopName() != null) {
                ((TextView) view.findViewById(R.id.name_tv_item)).setText(StringUtils.getStore(result.getShopName())[0]);
                ((TextView) view.findViewById(R.id.store_ad_item)).setText(StringUtils.getStore(result.getShopName())[1]);
            }
            ((TextView) view.findViewById(R.id.describe_tv_item)).setText(result.getMessContent());
            // Loads the logo asynchronously with FIT_CENTER, so the whole logo shows without
            // cropping.
            x.image().bind((ImageView) view.findViewById(R.id.home_iv_item), result.getShopLogo(), MyApplication.configPic3());
            mViewHolder.mResults.addView(view);
        }
        return convertView;
    }

    class ViewHolder {
        TextView mType;
        LinearLayout mResults;
        ViewHolder(View view) {
            mType = (TextView) view.findViewById(R.id.type_tv_search_item);
            mResults = (LinearLayout) view.findViewById(R.id.results_ll_search_item);
        }
    }
}
