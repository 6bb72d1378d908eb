/*
 * Collects a bank card number, bank name, cardholder name and cardholder phone, checks them in
 * that order, and posts them with the stored user id to the add-card endpoint. The commit button
 * is the only listener wired up, so addBankCard is the single way into the request. On a success
 * answer, the next step depends on the shared MyApplication.isHavePWD flag: 1 just closes this
 * screen, while 0 first opens SetApplyPwdActivity. Failures reported by the server are shown as a
 * toast; network errors are only logged.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.RegularUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddBackCardActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_addcard)
    Toolbar mToolBar;
    @Bind(R.id.commit_btn_card)
    Button mAddCommit;
    @Bind(R.id.card_num_et_add)
    EditText mCardNum;
    @Bind(R.id.address_et_add)
    EditText mOpenBank;
    @Bind(R.id.username_et_add)
    EditText mBankUserName;
    @Bind(R.id.userphone_et_add)
    EditText mBankUserPhone;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_btn_card:
                addBankCard();
                break;
        }
    }

    /**
     * Checking stops at the first bad field and shows that field's toast, so a wrong phone is
     * reported only after the number, bank and holder all pass. Empty and whitespace-only input
     * both fail because of trim.
     */
    private void addBankCard() {
        String bankNum = mCardNum.getText().toString().trim();
        if (! "".equals(bankNum)&&bankNum!=null&&RegularUtils.isBankCardNum(bankNum)){
            String bankName = mOpenBank.getText().toString().trim();
            if (! "".equals(bankName)&&bankName!=null){
                String userName = mBankUserName.getText().toString().trim();
                if (!"".equals(userName)&&userName!=null){
                    String userPhone = mBankUserPhone.getText().toString().trim();
                    if (!"".equals(userPhone)&&userPhone!=null&& RegularUtils.isMobileNO(userPhone)){
                        addCardToManager(bankNum,bankName,userName,userPhone);
                    }else {
                        ToastUtil.shortShowStr(this, "请输入正确的手机号码");
                    }
                }else {
                    ToastUtil.shortShowStr(this, "请输入持卡人姓名");
                }
            }else {
                ToastUtil.shortShowStr(this,"请输入银行名称");
            }
        }else {
            ToastUtil.shortShowStr(this,"请输入正确的银行卡号");
        }
    }

    private void addCardToManager(String bankNum, String bankName, String userName, String userPhone) {
        RequestParams params = new RequestParams(Port.ADDBANKCARD);
        // String.valueOf converts whatever type SPUtils stored under userId; when nothing is
        // stored, the default "" is sent.
        params.addBodyParameter("uid", String.valueOf(SPUtils.get(this,"userId","")));
        params.addBodyParameter("bankName", bankName);
        params.addBodyParameter("cardNum", bankNum);
        params.addBodyParameter("cardholder", userName);
        params.addBodyParameter("cardholderTel", userPhone);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("addBankCard",result.toString());
                Gson gson = new Gson();
                CodeBean bean = gson.fromJson(result, CodeBean.class);
                // Success is the literal string "True"; any other value, including "true" or null,
                // goes to the toast branch.
                if ("True".equals(bean.getSuccess())){
                    // An isHavePWD value other than 0 or 1 leaves this screen open with no
                    // message.
                    if (MyApplication.isHavePWD==1){
                        finish();
                    }else if (MyApplication.isHavePWD==0){
                        // This screen finishes right after, so leaving the password screen returns
                        // to whatever opened the card form.
                        startActivity(new Intent(AddBackCardActivity.this,SetApplyPwdActivity.class));
                        finish();
                    }
                }else {
                    ToastUtil.shortShowStr(AddBackCardActivity.this,bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // There is no toast here, so the user sees nothing when the request itself fails.
                LogUtils.i("addBankCard",ex.toString());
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
    public void initData() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public void initListener() {
        mAddCommit.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_back_card;
    }
}
