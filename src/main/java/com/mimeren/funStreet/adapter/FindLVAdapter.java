/*
 * Lists stores with name, formatted distance, optional type label and logo, plus an add button per
 * row. Tapping the button starts the AddStoreDialog activity with the row's store ID as a string
 * extra under "storeId". Rows are recycled through a ViewHolder, so every field and the click
 * listener are set again on each bind.
 */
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
import com.mimeren.funStreet.bean.StoreInfo;
import com.mimeren.funStreet.dialog.AddStoreDialog;
import com.mimeren.funStreet.utils.StringUtils;

import java.util.ArrayList;

import org.xutils.x;

public class FindLVAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<StoreInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public FindLVAdapter(Context context, ArrayList<StoreInfo.DataBean> list){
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
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.find_listview_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }else{
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mStoreName.setText(mList.get(position).getShopName());
        mViewHolder.mDistan.setText(StringUtils.dealDistance(mList.get(position).getDistance()));
        String type = mList.get(position).getGdType();
        // Both a null type and the literal text "null" hide the label. Calling equals on the
        // literal avoids a NullPointerException, and setting VISIBLE in the other branch restores
        // a label that was hidden in a recycled row.
        if("null".equals(type) || type == null ){
            mViewHolder.mType.setVisibility(View.GONE);
        }else {
            mViewHolder.mType.setVisibility(View.VISIBLE);
            mViewHolder.mType.setText(type);
        }
        // Loads the logo through xUtils into the row's ImageView using the shared configPic3
        // options.
        x.image().bind(mViewHolder.mPhoto, mList.get(position).getShopLogo(), MyApplication.configPic3());
        // A new listener per bind captures the current position. The store is read from mList at
        // click time, so the list must still hold that entry then.
        mViewHolder.mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AddStoreDialog.class);
                // Concatenating with "" turns the ID into a String, so the extra is stored as text
                // rather than as a number.
                String storeId = ""+mList.get(position).getID();
                intent.putExtra("storeId", storeId);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder{
        TextView mStoreName;
        TextView mType;
        TextView mDistan;
        Button mAddBtn;
        ImageView mPhoto;
        ViewHolder(View view){
            mStoreName = (TextView)view.findViewById(R.id.bussinessname_tv_find);
            mPhoto = (ImageView)view.findViewById(R.id.bussinessphoto_iv_find);
            mAddBtn = (Button)view.findViewById(R.id.add_btn_item);
            mType = (TextView)view.findViewById(R.id.bussinesstype_tv_find);
            mDistan = (TextView)view.findViewById(R.id.bussinessdistance_tv_find);
        }
    }
}
