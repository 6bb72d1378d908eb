/*
 * Shows the user's wallet balance and leads to the withdrawal, bill detail and bank card screens.
 * Each time the screen starts, it fetches the bank-card record for the stored user id and keeps
 * the parsed response in info. It then writes the balance to the screen and records the
 * pay-password flag in MyApplication. The withdraw button reads that same info, so its behaviour
 * follows the latest answer: withdraw when a card exists, otherwise a dialog offering to add one.
 */
package com.mimeren.funStreet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.module.UserBankCardInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.ios_dialog.CustomDialog;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 钱包
 */

public class WalletActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_wallet)
    Toolbar mToolBar;
    @Bind(R.id.getmoney_btn_wallet)
    Button mGetMoneyBtn;
    @Bind(R.id.bill_tv_wallet)
    TextView mBillDetail;
    @Bind(R.id.bankcard_tv_wallet)
    TextView mBankCard;
    @Bind(R.id.moneynum_tv_wallet)
    TextView mMoneyNum;
    /**
     * Holds the latest bank-card response. It stays null until a getBankCard answer carries the
     * wallet row, so the withdraw button does nothing before then.
     */
    private UserBankCardInfo info;

    @Override
    public int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        // The empty title hides the default title text; the toolbar is then installed as the
        // action bar and given the back icon.
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public void initListener() {
        mGetMoneyBtn.setOnClickListener(this);
        mBillDetail.setOnClickListener(this);
        mBankCard.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getmoney_btn_wallet:
                // Only the first data row is read. A card flagged HAVECARD opens withdrawal with
                // the balance passed as the string extra "balance". A NOHAVECARD flag opens the
                // add-card dialog. Any other flag, or no response yet, does nothing.
                if (info != null && Integer.valueOf(info.getData().get(0).getIsHaveCard()) == Filed.HAVECARD) {
                    Intent intent = new Intent(this, GetMoneyActivity.class);
                    intent.putExtra("balance",""+info.getData().get(0).getBalance());
                    startActivity(intent);
                } else if (info != null && Integer.valueOf(info.getData().get(0).getIsHaveCard()) == Filed.NOHAVECARD) {
                    initDialog();
                }
                break;
            case R.id.bill_tv_wallet:
                startActivity(new Intent(this, BillDetailActivity.class));
                break;
            case R.id.bankcard_tv_wallet:
                startActivity(new Intent(this, BankInfoActivity.class));
                break;
        }
    }

    /**
     * Builds a two-button dialog: the positive button opens the add-card screen and then
     * dismisses, the negative button only dismisses.
     */
    private void initDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("使用提现功能需添加一张支持提现的储蓄卡");
        builder.setPositiveButton("去添加", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(WalletActivity.this, AddBackCardActivity.class));

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than once means the balance and card flag reload whenever the
        // screen comes back into view, for example after a card is added from the dialog.
        getBankCard();
    }

    private void getBankCard() {
        RequestParams param = new RequestParams(Port.GETBANKCARD);
        // The uid sent is the stored "userId" preference converted to text.
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(this, "userId", "")));
        x.http().get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("getBankCard", result.toString());
                if (info != null) {
                    info = null;
                }
                Gson gson = new Gson();
                // The new response replaces the old record. An error body clears it again below,
                // so the withdraw button goes inert rather than acting on stale data.
                info = gson.fromJson(result, UserBankCardInfo.class);
                if (info.getData() == null || info.getData().isEmpty()) {
                    // An error body has no wallet row; its message is shown instead.
                    ToastUtil.shortShowStr(WalletActivity.this, info.getMsg());
                    info = null;
                    return;
                }
                mMoneyNum.setText(""+info.getData().get(0).getBalance());
                // A pay-password flag of 1 or 0 is copied into the shared MyApplication.isHavePWD;
                // any other value leaves the earlier setting in place.
                if(Integer.valueOf(info.getData().get(0).getIsHavePayPass()) == 1){
                    MyApplication.isHavePWD = 1;
                }else if(Integer.valueOf(info.getData().get(0).getIsHavePayPass()) == 0){
                    MyApplication.isHavePWD = 0;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged; info and the shown balance keep their previous
                // values.
                LogUtils.i("getBankCard", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
