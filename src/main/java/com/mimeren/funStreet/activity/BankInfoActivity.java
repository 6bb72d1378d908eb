/*
 * Lists the user's bank cards, opens the add-card form, and deletes a card after a long press and
 * confirmation. The adapter is created over mList once, in initData. Every later change edits that
 * same list in place and calls notifyDataSetChanged, so the list must not be replaced with a new
 * object. onStart reloads the cards from the server each time the screen becomes visible, which
 * also picks up a card added in AddBackCardActivity. Deletion posts the card's id and removes the
 * row only after the server reports success.
 */
package com.mimeren.funStreet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.BankCardAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.module.BankCardInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.MyfootListView;
import com.mimeren.funStreet.weight.ios_dialog.CustomDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BankInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    @Bind(R.id.toolbar_bankinfo)
    Toolbar mToolBar;
    @Bind(R.id.backinfo_lv)
    MyfootListView mBankCard;
    @Bind(R.id.add_bank_rl)
    RelativeLayout mAddBankCard;
    /**
     * The adapter and both request callbacks share this list. It is never null, since it is
     * created here and is only cleared or edited afterwards.
     */
    private ArrayList<BankCardInfo.DataBean> mList = new ArrayList<>();
    private BankCardAdapter adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bank_rl:
                startActivity(new Intent(this, AddBackCardActivity.class));
                break;
        }
    }

    @Override
    public void initData() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
        adapter = new BankCardAdapter(this, mList);
        mBankCard.setAdapter(adapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first, so returning from the add-card form
        // refreshes the list.
        initBankCardInfo();
    }

    private void initBankCardInfo() {
        RequestParams param = new RequestParams(Port.BANKCARDINFO);
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(this,"userId","")));
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("bankCardInfo",result.toString());
                Gson gson = new Gson();
                BankCardInfo info = gson.fromJson(result, BankCardInfo.class);
                // Clearing before addAll makes each load replace the rows instead of appending to
                // them.
                if (mList != null) {
                    mList.clear();
                }
                mList.addAll(info.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("bankCardInfo",ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        mAddBankCard.setOnClickListener(this);
        mBankCard.setOnItemLongClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_bank_info;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Only the dialog's positive button deletes; cancelling dismisses it with no request.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("是否删除该银行卡");
        builder.setPositiveButton("删除", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This uses the row index from the long press; deleteBankCard reads the card from
                // mList at once, before any request is sent.
                deleteBankCard(position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        // Returning false tells the list view that the long press was not consumed.
        return false;
    }

    private void deleteBankCard(final int index) {
        // The card itself, since a reload may move or drop its row before the answer.
        final BankCardInfo.DataBean card = mList.get(index);
        RequestParams params = new RequestParams(Port.DELETEBANKCARD);
        params.addBodyParameter("uid",String.valueOf(SPUtils.get(this,"userId","")));
        // The server identifies the card by its ID, sent as text, together with the stored user
        // id.
        params.addBodyParameter("cid",mList.get(index).getID()+"");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("deleteCard",result.toString());
                Gson gson = new Gson();
                CodeBean bean = gson.fromJson(result, CodeBean.class);
                if ("True".equals(bean.getSuccess())){
                    // The row is dropped locally only on "True"; any other answer leaves the list
                    // unchanged and shows the server's message.
                    mList.remove(card);
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.shortShowStr(BankInfoActivity.this,bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The error is only logged: the card stays listed and no message is shown.
                LogUtils.i("deleteCard",ex.toString());

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
