/*
 * Screen with two rows: one asks the server to send a code and, on success, moves on to phone
 * checking, and the other opens card adding. initData sets up the toolbar and shows the card text
 * passed in the "cardname" extra. initListener routes both rows to onClick, which picks the action
 * by view id. The code request runs asynchronously through xUtils, and its callbacks either show a
 * toast or start the next screen.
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
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_forget_paypwd)
    Toolbar mToolBar;
    @Bind(R.id.bank_rl)
    RelativeLayout mForgetPwd;
    @Bind(R.id.bank_rl2)
    RelativeLayout mAddBankCard;
    @Bind(R.id.bank_card_info_tv_forget)
    TextView mBankCardInfo;
    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
   switch (v.getId()){
       case R.id.bank_rl:
           getCode();
           break;
       case R.id.bank_rl2:
           startActivity(new Intent(ForgetPwdActivity.this,AddBackCardActivity.class));
           break;
   }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
        // getStringExtra returns null when the extra is absent, and setText then shows empty text.
        String name=getIntent().getStringExtra("cardname");
        mBankCardInfo.setText(name);

    }

    @Override
    public void initListener() {
        mForgetPwd.setOnClickListener(this);
        mAddBankCard.setOnClickListener(this);
    }

    private void getCode(){

        RequestParams params=new RequestParams(Port.GETCODE);
        // The phone saved in preferences is turned to text with String.valueOf and sent as "t",
        // together with the fixed "s" value.
        params.addBodyParameter("t", String.valueOf(SPUtils.get(this, "userPhone", "")));
        params.addBodyParameter("s","3");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("Code",result.toString());
                Gson gson=new Gson();
                CodeBean bean=gson.fromJson(result.toString(),CodeBean.class);
                // The constant comes first, so a null success field falls to the else branch. The
                // match is case-sensitive, so "true" also counts as failure.
                if ("True".equals(bean.getSuccess())){
                   startActivity(new Intent(ForgetPwdActivity.this,CheckPhoneActivity.class));
                }else {
                    ToastUtil.shortShowStr(ForgetPwdActivity.this,bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request failure shows one centered toast, and the exception itself is not
                // logged.
                ToastUtil.showCenterStr(ForgetPwdActivity.this,"获取验证码失败");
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
