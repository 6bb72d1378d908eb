/*
 * Lists used or expired coupons, one row per element of the caller's list, which is kept by
 * reference. getView reuses recycled rows through the ViewHolder tag and fills in shop name,
 * coupon name and coupon number. It stamps the row with an overdue or used image chosen from the
 * coupon's status string. Tapping the rule text starts UseInfoActivity with the coupon's rules as
 * the "rule" extra.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.bean.UsedTicketInfo;
import com.mimeren.funStreet.dialog.UseInfoActivity;

import java.util.ArrayList;

public class UsedListViewAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Read on every adapter call and by the click listeners; the adapter never changes it.
	 */
	private ArrayList<UsedTicketInfo.DataBean > mList;
	private LayoutInflater mInflater;
	public UsedListViewAdapter(Context mContext , ArrayList<UsedTicketInfo.DataBean > mList) {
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
		// A row is inflated only when none is recycled; the ViewHolder stored in the tag is reused
		// afterwards.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.used_listview_item, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		
		mViewHolder.mStoreName.setText(mList.get(position).getShopName());
		mViewHolder.money.setText(mList.get(position).getCouponName());
		
		mViewHolder.mNum.setText("验证码：" + mList.get(position).getCouponNum());
		
		// The status is matched by exact string with the constant first, so a null status matches
		// neither branch; any other status sets no image in this method.
		if ("已过期".equals(mList.get(position).getCoustatus())){
			mViewHolder.mark.setImageResource(R.drawable.overprint_overdue);
		}else if ("已使用".equals(mList.get(position).getCoustatus())) {
			mViewHolder.mark.setImageResource(R.drawable.overprint_used);			
		}
		// Rebound on every call with the final position, so a recycled row opens the rules of the
		// coupon it currently shows.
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
	 * Caches the row's four text views and the status image, found once per inflated row.
	 */
	class ViewHolder{
		TextView useRule;
		TextView mNum;
		TextView money;
		TextView mStoreName;
		ImageView mark;
		public ViewHolder(View view) {
			mStoreName = (TextView) view.findViewById(R.id.store_name);
			useRule = (TextView) view.findViewById(R.id.userule_tv_item);
			money = (TextView) view.findViewById(R.id.money);
			mNum = (TextView) view.findViewById(R.id.couponnum);
			mark = (ImageView) view.findViewById(R.id.mark);
		}
	}
}
