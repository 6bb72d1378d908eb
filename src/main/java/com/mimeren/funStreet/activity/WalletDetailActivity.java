/*
 * Shows one wallet transaction in detail. The caller passes the record id as the intent extra
 * "walletId". initData sets up the toolbar and, when the id is present, posts it to the
 * wallet-detail endpoint. The reply is parsed with Gson, and its first row fills a label/value
 * grid whose labels change with the row's message type. The amount and remaining balance are shown
 * whenever a row is displayed.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.module.WalletDetailInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.StringUtils;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WalletDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_wallet_detail)
    Toolbar mToolBar;
    @Bind(R.id.title1)
    TextView mTitle1;
    @Bind(R.id.money_num_wallet_detail)
    TextView moneyNum;
    @Bind(R.id.ll)
    RelativeLayout mLinear;
    @Bind(R.id.title2)
    TextView mTitle2;
    @Bind(R.id.title3)
    TextView mTitle3;
    @Bind(R.id.title4)
    TextView mTitle4;
    @Bind(R.id.title5)
    TextView mTitle5;
    @Bind(R.id.title_two)
    TextView mTitleTwo;
    @Bind(R.id.title_three)
    TextView mTitleThree;
    @Bind(R.id.title_foure)
    TextView mTitleFoure;
    @Bind(R.id.title_five)
    TextView mTitleFive;

    private Intent intent;
    private String walletId;
    @Override
    public int getLayout() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Toolbar setup sits here, as initView is empty; the empty title hides the default title text
     * before the toolbar becomes the action bar.
     */
    @Override
    public void initData() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
        intent = getIntent();
        walletId = intent.getStringExtra("walletId");
        // A missing or empty id sends no request, leaving the layout's default text in place.
        if(walletId!=null&&!"".equals(walletId)){
            loadWalletDetail(walletId);
        }
    }
    /**
     * 请求钱包明细数据
     */
    private void loadWalletDetail(String walletId) {
        // The id travels as a body parameter of a POST, and the result arrives asynchronously
        // through the callback below.
        RequestParams param = new RequestParams(Port.WALLETDETAIL);
        param.addBodyParameter("id", walletId);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("walletDetail", result);
                Gson gson = new Gson();
                // Gson returns null for an empty body, and that case is skipped.
                WalletDetailInfo info = gson.fromJson(result, WalletDetailInfo.class);
                if(info!=null){
                    // Success is the literal string "True" with a row; anything else leaves the
                    // screen unfilled.
                    if("True".equals(info.getSuccess()) && !info.getData().isEmpty()){
                        WalletDetailInfo.DataBean bean = info.getData().get(0);
                        // Types 1 and 2 get identical income labels with the shop as source and
                        // the arrival time. Type 3 is a payout to the named bank with its own time
                        // field. Type 4 is an accepted payout that hides mLinear. Any other type
                        // fills only the amount and remaining-balance fields.
                        int type = bean.getMessType();
                        if(1==type){
                            mTitle1.setText("入账金额");
                            mTitle2.setText("类型");
                            mTitleTwo.setText(bean.getType());
                            mTitle3.setText("来源");
                            mTitleThree.setText(String.valueOf(bean.getShopName()));
                            mTitle4.setText("到账时间");
                            mTitleFoure.setText(StringUtils.dealBillDetailTime(String.valueOf(bean.getDZDatetime())));
                        }else if(2==type){
                            mTitle1.setText("入账金额");
                            mTitle2.setText("类型");
                            mTitleTwo.setText(bean.getType());
                            mTitle3.setText("来源");
                            mTitleThree.setText(String.valueOf(bean.getShopName()));
                            mTitle4.setText("到账时间");
                            mTitleFoure.setText(StringUtils.dealBillDetailTime(String.valueOf(bean.getDZDatetime())));
                        }else if(3==type){
                            mTitle1.setText("出账金额");
                            mTitle2.setText("类型");
                            mTitleTwo.setText(bean.getType());
                            mTitle3.setText("到账方式");
                            mTitleThree.setText("存入至"+bean.getBankName());
                            mTitle4.setText("时间");
                            mTitleFoure.setText(StringUtils.dealBillDetailTime(String.valueOf(bean.getTXDateTime())));
                        }else if(4==type){
                            mTitle1.setText("受理金额");
                            // For this type no text is set on mTitle2 or mTitleTwo; mLinear is
                            // hidden instead.
                            mLinear.setVisibility(View.GONE);
                            mTitle3.setText("受理方式");
                            mTitleThree.setText("存入至"+bean.getBankName());
                            mTitle4.setText("受理时间");
                            mTitleFoure.setText(StringUtils.dealBillDetailTime(String.valueOf(bean.getTXHandleDatetime())));

                        }
                        // Shared by every type: an amount of 50 shows as ¥50, and the remaining
                        // balance is shown as plain text.
                        moneyNum.setText("¥"+bean.getAmount());
                        mTitle5.setText("剩余零钱");
                        mTitleFive.setText(""+bean.getSurplusAmount());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors are only logged, and the screen stays unfilled.
                LogUtils.i("walletDetail", ex.toString());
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
