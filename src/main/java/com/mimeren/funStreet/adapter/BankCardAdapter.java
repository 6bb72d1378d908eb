/*
 * Binds bank cards to rows of bankcard_listview_item. Each new row is inflated once and its two
 * TextViews are cached in a ViewHolder kept as the view's tag, so recycled rows skip the lookups.
 * The caller's list is read directly, and ChooseCardAdapter builds its rows on top of this
 * getView.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.module.BankCardInfo;

import java.util.ArrayList;

/**
 * 我的银行卡：银行名和卡号尾号
 */
public class BankCardAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Same list object the caller passed in; the caller must call notifyDataSetChanged after
     * changing it.
     */
    private ArrayList<BankCardInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public BankCardAdapter(Context context, ArrayList<BankCardInfo.DataBean> list) {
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
            convertView = mInflater.inflate(R.layout.bankcard_listview_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Requires at least four characters: for "6222020200112233" the row shows "尾号2233", while
        // a shorter number makes substring throw.
        String num = mList.get(position).getBankCardNum();
        mViewHolder.mBankName.setText(mList.get(position).getBankName());
        // 只显示卡号后四位
        mViewHolder.mCardNum.setText("尾号" + num.substring(num.length() - 4));
        return convertView;
    }

    class ViewHolder {
        TextView mBankName;
        TextView mCardNum;
        ViewHolder(View view) {
            mBankName = (TextView) view.findViewById(R.id.bankname_tv_item);
            mCardNum = (TextView) view.findViewById(R.id.cardnum_tv_item);
        }
    }
}
