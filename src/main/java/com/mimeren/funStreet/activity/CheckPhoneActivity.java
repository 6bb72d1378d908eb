/*
 * Checks a verification code for the phone number saved in preferences. Tapping next trims the
 * entered code; an empty code shows a toast, and otherwise requestCheck sends the stored phone and
 * the code. A reply whose success value is exactly "True" opens the set-password screen and closes
 * this one. Any other reply shows the server's message, and network errors are only logged.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

/**
 * 验证手机号页面
 */

public class CheckPhoneActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_change_phonenum)
    Toolbar mToolBar;
    @Bind(R.id.code_et_check_code)
    EditText mCode;
    @Bind(R.id.next_btn_check)
    Button mNext;

    @Override
    public void initData() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public void initListener() {
        // Only the next button gets this listener, so onClick handles just its id.
        mNext.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_check_phone;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn_check:
                checkCode();
                break;
        }
    }

    /**
     * 提交验证码
     */
    private void checkCode() {
        // trim() makes a code of only spaces count as empty; for example "  " becomes "" and takes
        // the toast branch below.
        String code = mCode.getText().toString().trim();
        if (code != null && !"".equals(code)) {
            requestCheck(code);
        } else {
            ToastUtil.shortShowStr(this, "请输入验证码");
        }
    }

    private void requestCheck(final String code) {
        RequestParams params = new RequestParams(Port.CHECKCODE);
        // The phone number comes from shared preferences under "userPhone"; with none stored, ""
        // is sent.
        params.addBodyParameter("tel", String.valueOf(SPUtils.get(this, "userPhone", "")));
        params.addBodyParameter("code", code);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("Code", result.toString());
                Gson gson = new Gson();
                CodeBean codeBean = gson.fromJson(result.toString(), CodeBean.class);
                // The comparison is case-sensitive, so "true" or "TRUE" takes the error branch.
                // Because the constant comes first, a null success value also falls to the else
                // branch instead of throwing.
                if ("True".equals(codeBean.getSuccess())) {
                    startActivity(new Intent(CheckPhoneActivity.this, SetApplyPwdActivity.class));
                    // finish removes this screen from the back stack, so going back from the
                    // password screen does not return here.
                    finish();
                } else {
                    ToastUtil.shortShowStr(CheckPhoneActivity.this,codeBean.getMsg() );
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("Code", ex.toString());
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
