/*
 * Shows unused coupons in a list, one row per element of the caller's list, which is kept by
 * reference. getView reuses recycled rows through the ViewHolder tag and fills in the coupon name,
 * shop name, coupon number and days until expiry. It also makes the rule text open
 * UseInfoActivity, passing that coupon's rules as the "rule" extra.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.bean.UnUsedTicketInfo;
import com.mimeren.funStreet.dialog.UseInfoActivity;

import java.util.ArrayList;

public class UnusedListViewAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Read on every getCount, getItem and getView call and by the click listeners, so it must not
	 * shrink while a clicked position is still shown.
	 */
	private ArrayList<UnUsedTicketInfo.DataBean> mList;
	private LayoutInflater mInflater;
	public UnusedListViewAdapter(Context mContext ,ArrayList<UnUsedTicketInfo.DataBean> mList) {
		this.mContext = mContext;
		this.mList = mList;
		this.mInflater = LayoutInflater.from(mContext);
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
		// The position doubles as the item ID.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder mViewHolder = null;
		// A row is inflated only when no recycled one is passed in; the ViewHolder kept as the tag
		// spares later lookups.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.unused_listview_item, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		
		mViewHolder.money.setText(mList.get(position).getCouponName());
		mViewHolder.storeName.setText(mList.get(position).getShopName());
		mViewHolder.mTicketCode.setText("验证码" + mList.get(position).getCouponNum());
		// The leading "" turns getExpTime's value into text before the suffix is added; for
		// example, 3 shows as "3天后过期".
		mViewHolder.mPastTiem.setText(""+mList.get(position).getExpTime()+"天后过期");
		
		// Set again on every bind with the current final position, so a reused row opens the rules
		// of the coupon it now displays.
		mViewHolder.useRule.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext , UseInfoActivity.class);
				intent.putExtra("rule", mList.get(position).getCouponRules());
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Caches the five child views found in the inflated row; getView overwrites their contents
	 * each time.
	 */
	class ViewHolder{
		TextView mTicketCode;
		TextView money;
		TextView useRule;
		TextView storeName;
		TextView mPastTiem;
		public ViewHolder(View view) {
			mTicketCode = (TextView) view.findViewById(R.id.ticket_code);
			money = (TextView) view.findViewById(R.id.money);
			useRule = (TextView) view.findViewById(R.id.userule_tv_item);
			storeName = (TextView) view.findViewById(R.id.unused_store_name);
			mPastTiem = (TextView) view.findViewById(R.id.past_time);
		}
	}
}
