/*
 * Reuses BankCardAdapter's row and then shows the radio button from that same layout.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.module.BankCardInfo;

import java.util.ArrayList;

/**
 * 选择提现银行卡，行同 BankCardAdapter 加一个单选框；第一张默认选中，选中状态由 ChangeBankCard 切换
 */
public class ChooseCardAdapter extends BankCardAdapter {

    public ChooseCardAdapter(Context context, ArrayList<BankCardInfo.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates or recycles the row and fills both text views first.
        convertView = super.getView(position, convertView, parent);
        RadioButton choose = (RadioButton) convertView.findViewById(R.id.choose_cb);
        choose.setVisibility(View.VISIBLE);
        // Every bind rechecks only position 0, so a checked state set on any other row is reset
        // whenever that row is redrawn.
        choose.setChecked(position == 0);
        return convertView;
    }
}
