/*
 * Binds bill entries to rows of bill_listview_item, caching a ViewHolder in each row's tag. The
 * type text is shown as is, the time goes through StringUtils.dealBillDetailTime, and the amount
 * gets a sign chosen from the entry's numeric type. The caller's list is read directly.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.module.BillDetailInfo;
import com.mimeren.funStreet.utils.StringUtils;

import java.util.ArrayList;

/**
 * 账单明细：类型、时间、金额（入账为+，出账为-）
 */
public class BillDetailAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<BillDetailInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public BillDetailAdapter(Context context, ArrayList<BillDetailInfo.DataBean> list) {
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
            convertView = mInflater.inflate(R.layout.bill_listview_item, null);
            mViewHolder = new ViewHolder(convertView);
            // The holder rides in the tag so a recycled convertView skips findViewById on the next
            // bind.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        BillDetailInfo.DataBean bean = mList.get(position);
        mViewHolder.mType.setText(bean.getType());
        mViewHolder.mTime.setText(StringUtils.dealBillDetailTime(bean.getAddTime()));
        // 1 红包、2 分红为入账，3、4 提现为出账
        String sign = bean.getMessType() <= 2 ? "+" : "-";
        // For example, messType 3 with amount 50 shows "-50". Any messType of 2 or less, including
        // 0, gets "+", and the amount text is appended unchanged.
        mViewHolder.mMoney.setText(sign + bean.getAmount());
        return convertView;
    }

    class ViewHolder {
        TextView mType;
        TextView mTime;
        TextView mMoney;
        ViewHolder(View view) {
            mType = (TextView) view.findViewById(R.id.type_tv_bill_item);
            mTime = (TextView) view.findViewById(R.id.time_tv_bill_item);
            mMoney = (TextView) view.findViewById(R.id.money_tv_bill_item);
        }
    }
}
