/*
 * Binds wallet message records to list rows, one row per element of the list given at
 * construction, which is kept by reference rather than copied. getView reuses a recycled row
 * through the ViewHolder stored in its tag. It then picks the label texts and fields to show from
 * the record's messType (1 to 4) and fills the amount, remark and header time. Finally it wires
 * the row's detail area to open WalletDetailActivity with that record's ID as the "walletId"
 * extra. getCount, getItem and getView all read the shared list on every call, so they reflect
 * whatever it holds at that moment.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.activity.WalletDetailActivity;
import com.mimeren.funStreet.module.WalletListInfo;
import com.mimeren.funStreet.utils.StringUtils;

import java.util.ArrayList;

public class InterestedWalletAdapter extends BaseAdapter {
	private Context mComtext;
	/**
	 * Read at every call by getCount, getItem, getView and the click listeners, so the list's
	 * owner controls its contents and size.
	 */
	private ArrayList<WalletListInfo.DataBean> mData;
	private LayoutInflater mInflater;
	
	public InterestedWalletAdapter(Context mComtext , ArrayList<WalletListInfo.DataBean> mData) {
		this.mComtext = mComtext;
		this.mData = mData;
		mInflater = LayoutInflater.from(mComtext);
	}
	
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the item ID; the record's own ID is used only in the detail
		// intent.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when the list offers none to reuse; on reuse the cached
		// ViewHolder from the tag avoids repeated findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.interested_wallet_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The header time comes from addTime, formatted by StringUtils.dealBillDetailTime, and is
		// set for every messType.
		String tsTime = StringUtils.dealBillDetailTime(mData.get(position).getAddTime());
		holder.mTime.setText(tsTime);
		
		// recycled rows may have been hidden by a withdrawal item
		holder.mRl.setVisibility(View.VISIBLE);
		
		// Types 1 and 2 differ only in the second label and both show arrival way, shop name and
		// formatted arrival time. Types 3 and 4 show bank and withdrawal time, and type 3 also
		// hides mRl. Each label is rewritten on every bind because a recycled row may come from
		// another type.
		if(1 == mData.get(position).getMessType()){
			//到账金额
			holder.mTopTitle.setText("到账金额");
			//到账方式
			holder.mOne.setText("到账方式：");
			holder.mOne2.setText(mData.get(position).getArrivalWay());
			//红包来源
			holder.mTwo.setText("红包来源：");
			holder.mTwo2.setText(String.valueOf(mData.get(position).getShopName()));
			//到账时间
			holder.mThree.setText("到账时间：");
			// String.valueOf turns the value into text before it is formatted.
			String time = String.valueOf(mData.get(position).getDZDatetime());
			holder.mThree2.setText(StringUtils.dealBillDetailTime(time));
		}else if(2 == mData.get(position).getMessType()){
			holder.mTopTitle.setText("到账金额");
			//到账方式
			holder.mOne.setText("到账方式：");
			holder.mOne2.setText(mData.get(position).getArrivalWay());
			holder.mTwo.setText("分红来源：");
			holder.mTwo2.setText(String.valueOf(mData.get(position).getShopName()));
			holder.mThree.setText("到账时间：");
			String time = String.valueOf(mData.get(position).getDZDatetime());
			holder.mThree2.setText(StringUtils.dealBillDetailTime(time));
		}else if (3 == mData.get(position).getMessType()) {
			holder.mTopTitle.setText("提现金额");
			holder.mOne.setText("提现银行：");
			holder.mOne2.setText(String.valueOf(mData.get(position).getBankName()));
			holder.mTwo.setText("提现时间：");
			String tixianTime = String.valueOf(mData.get(position).getTXDateTime());
			holder.mTwo2.setText(StringUtils.dealBillDetailTime(tixianTime));
			holder.mThree.setText("预计到账时间：");
			String time = String.valueOf(mData.get(position).getTXdzTime());
			// The expected arrival time is shown as returned, without dealBillDetailTime
			// formatting.
			holder.mThree2.setText(time);
			holder.mRl.setVisibility(View.GONE);
		}else if (4 == mData.get(position).getMessType()) {
			holder.mTopTitle.setText("提现受理金额");
			holder.mOne.setText("提现银行：");
			// Starts empty so a null bank name shows as blank rather than the "null" text that
			// String.valueOf gives for a null reference.
			String bankName = "";
			Object tbankName = mData.get(position).getBankName();
			if (tbankName!= null) {
				bankName = String.valueOf(tbankName);
			}
			holder.mOne2.setText(bankName);
			holder.mTwo.setText("提现时间：");
			String tixianTime = String.valueOf(mData.get(position).getTXDateTime());
			holder.mTwo2.setText(StringUtils.dealBillDetailTime(tixianTime));
			holder.mThree.setText("受理时间：");
			String time = String.valueOf(mData.get(position).getTXHandleDatetime());
			holder.mThree2.setText(StringUtils.dealBillDetailTime(time));
		}
		// The amount is joined with the unit suffix; for example, an amount of 12.5 shows as
		// "12.5元".
		holder.mMoneyNum.setText(mData.get(position).getAmount()+"元");
		
		holder.mFore.setText("备注：");
		holder.mFore2.setText(mData.get(position).getRemarks());
		
		// A fresh listener is set on every bind and captures the final position, so a recycled row
		// opens the record it now shows. "" + turns the ID into a String for the extra.
		holder.mDetail.setOnClickListener(new View.OnClickListener() {  //点击条目进入账单详情
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mComtext, WalletDetailActivity.class);
				intent.putExtra("walletId", ""+mData.get(position).getID());
				mComtext.startActivity(intent);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Holds the row's child views, looked up once per inflated row and overwritten on each bind in
	 * getView.
	 */
	class ViewHolder{
		TextView mTopTitle;
		TextView mTime;
		RelativeLayout mDetail;
		TextView mMoneyNum;
		TextView mOne;
		TextView mOne2;
		TextView mTwo;
		TextView mTwo2;
		TextView mThree;
		TextView mThree2;
		RelativeLayout mRl;
		TextView mFore;
		TextView mFore2;
		ViewHolder(View view) {
			mTopTitle = (TextView) view.findViewById(R.id.item_tv1);
			mTime  = (TextView) view.findViewById(R.id.time_interested_wallet_item);
			mDetail = (RelativeLayout) view.findViewById(R.id.interested_wallet_rl);
			mMoneyNum = (TextView) view.findViewById(R.id.money_num_interested_wallet_item);
			mOne = (TextView) view.findViewById(R.id.tv_1);
			mOne2 = (TextView) view.findViewById(R.id.one_2);
			mTwo = (TextView) view.findViewById(R.id.tv_2);
			mTwo2 = (TextView) view.findViewById(R.id.two_2);
			mThree = (TextView) view.findViewById(R.id.tv_3);
			mThree2 = (TextView) view.findViewById(R.id.three_3);
			mRl = (RelativeLayout) view.findViewById(R.id.rl4);
			mFore = (TextView) view.findViewById(R.id.tv_4);
			mFore2 = (TextView) view.findViewById(R.id.foure_2);
		}
	}
}
