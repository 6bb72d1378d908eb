package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.dialog.AddStoreDialog;
import com.mimeren.funStreet.module.NoAddStoreInfo;
import com.mimeren.funStreet.utils.StringUtils;

import java.util.ArrayList;

import org.xutils.x;

/**
 * 未添加的商家，行同 FindLVAdapter：名称、距离、类型、logo 和添加按钮
 */
public class NoAddStoreAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<NoAddStoreInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public NoAddStoreAdapter(Context context, ArrayList<NoAddStoreInfo.DataBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.find_listview_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mStoreName.setText(mList.get(position).getShopName());
        mViewHolder.mDistan.setText(StringUtils.dealDistance(mList.get(position).getDistance()));
        String type = mList.get(position).getGdType();
        if ("null".equals(type) || type == null) {
            mViewHolder.mType.setVisibility(View.GONE);
        } else {
            mViewHolder.mType.setVisibility(View.VISIBLE);
            mViewHolder.mType.setText(type);
        }
        x.image().bind(mViewHolder.mPhoto, mList.get(position).getShopLogo(), MyApplication.configPic3());
        mViewHolder.mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddStoreDialog.class);
                intent.putExtra("storeId", "" + mList.get(position).getID());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView mStoreName;
        TextView mType;
        TextView mDistan;
        Button mAddBtn;
        ImageView mPhoto;
        ViewHolder(View view) {
            mStoreName = (TextView) view.findViewById(R.id.bussinessname_tv_find);
            mPhoto = (ImageView) view.findViewById(R.id.bussinessphoto_iv_find);
            mAddBtn = (Button) view.findViewById(R.id.add_btn_item);
            mType = (TextView) view.findViewById(R.id.bussinesstype_tv_find);
            mDistan = (TextView) view.findViewById(R.id.bussinessdistance_tv_find);
        }
    }
}
