/*
 * Activity without a title bar that lists the user's bank cards and lets the user pick one.
 * onCreate binds the views, attaches an adapter over mData, then posts the stored user id to the
 * bank-card endpoint and appends the parsed cards when the reply arrives. Tapping a row checks its
 * radio button, posts the row position on EventBus with the CHANGE_CARD tag, and closes the
 * screen. The close icon finishes the activity, and the add-card text opens AddBackCardActivity.
 */
package com.mimeren.funStreet.weight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.activity.AddBackCardActivity;
import com.mimeren.funStreet.adapter.ChooseCardAdapter;
import com.mimeren.funStreet.api.BankCardPosition;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.module.BankCardInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ChangeBankCard extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.choose_bank_card_lv)
    ListView mBankCardLV;

    @Bind(R.id.pop_close)
    ImageView mCloseIV;

    @Bind(R.id.add_bank_card_tv)
    TextView mAddBankCard;

    private ChooseCardAdapter mAdapter;

    /**
     * Passed to the adapter when it is created and afterwards only appended to, each time followed
     * by notifyDataSetChanged.
     */
    private ArrayList<BankCardInfo.DataBean> mData = new ArrayList<>();

    // 上次被选中的条目
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bank_card);
        // Views are bound before initData and initListener because both use the bound fields.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        mAdapter = new ChooseCardAdapter(this, mData);
        mBankCardLV.setAdapter(mAdapter);

        getBankCardInfo();
    }

    private void getBankCardInfo() {
        RequestParams param = new RequestParams(Port.BANKCARDINFO);
        // The uid is the "userId" preference, with "" as the default, converted to a string.
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(this, "userId", "")));
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("bankCardInfo", result.toString());
                Gson gson = new Gson();
                BankCardInfo info = gson.fromJson(result, BankCardInfo.class);
                // Cards are appended rather than replaced, so each successful call adds to
                // whatever mData already holds.
                mData.addAll(info.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, and the list stays as it was.
                LogUtils.i("bankCardInfo", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initListener() {
        mCloseIV.setOnClickListener(this);
        mAddBankCard.setOnClickListener(this);
        mBankCardLV.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.pop_close:
                finish();
                break;

            case R.id.add_bank_card_tv:
                startActivity(new Intent(this, AddBackCardActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 子View下标是相对于第一个可见条目的
        View previous = parent.getChildAt(index - parent.getFirstVisiblePosition());
        if (previous != null) {
            ((RadioButton) previous.findViewById(R.id.choose_cb)).setChecked(false);
        }
        ((RadioButton) view.findViewById(R.id.choose_cb)).setChecked(true);
        index = position;
        // Receivers get only the tapped list position, not the card object.
        EventBus.getDefault().post(new BankCardPosition(Filed.CHANGE_CARD, position));
        finish();
    }
}
