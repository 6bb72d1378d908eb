/*
 * Resets a forgotten password through two requests. Each edit in the phone, code or new-password
 * field reruns onTextChanged, which caches the trimmed texts in fields. It enables the get-code
 * button for a valid mobile number, and the confirm button once both number and password pass
 * their checks. A get-code tap sends the cached number; a confirm tap sends number, password and
 * code, and on success shows the server message and opens the login screen. Gson is created in
 * initData and shared by both reply handlers.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.bean.RegisterInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.RegularUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.TimeButton;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetPassActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @Bind(R.id.toolbar_forgetpwd)Toolbar mToolBar;
    @Bind(R.id.fptel)EditText mPhone;
    @Bind(R.id.fpzycode)EditText mCode;
    @Bind(R.id.fpnewpass)EditText mNewPwd;
    @Bind(R.id.fqcodebtn)TimeButton mGetCode;
    @Bind(R.id.fpconfrim)Button mCommit;

    /**
     * Created in initData; the click handlers rely on it being set first.
     */
    private Gson gson;
    /**
     * userPhone, userPwd and code are caches filled only by onTextChanged; they stay null until
     * the user types into one of the three fields.
     */
    private String userPhone;
    private String userPwd;
    private String code;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This only delegates, so back-key handling is unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        //fromJson分析器
        gson = new Gson();
    }

    @Override
    public void initListener() {
        // All three fields share this watcher, so an edit in any one of them rechecks all of them.
        mPhone.addTextChangedListener(this);
        mCode.addTextChangedListener(this);
        mNewPwd.addTextChangedListener(this);

        mGetCode.setOnClickListener( this );
        mCommit.setOnClickListener(this);
        // A listener makes a view clickable; both buttons wait for the fields' checks.
        mGetCode.setClickable(false);
        mCommit.setClickable(false);
    }

    @Override
    public void initView() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_forgetpass;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fqcodebtn:
                // Sends the cached userPhone; the button only becomes clickable in the branch
                // where that cached number passed isMobileNO.
                RequestParams params = new RequestParams(Port.GETCODE);
                params.addBodyParameter("t",userPhone);
                params.addBodyParameter("s","");
                x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.i("Code",result.toString());
                        CodeBean bean = gson.fromJson(result.toString(), CodeBean.class);
                        // Only an explicit "False" shows the server message; any other reply,
                        // including "True", passes silently.
                        if("False".equals(bean.getSuccess())){
                            ToastUtil.showCenterStr(ForgetPassActivity.this,bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtil.showCenterStr(ForgetPassActivity.this,"获取验证码失败");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.fpconfrim:
                // A clickable button is reset to its disabled look before the request goes out,
                // but the request below runs in either case.
                if (mCommit.isClickable()) {
                    noFocus();

                }
                RequestParams param = new RequestParams(Port.FORGETPWD);
                param.addBodyParameter("tel",userPhone);
                param.addBodyParameter("pass",userPwd);
                // The code is sent as typed; onTextChanged checks only the number and password, so
                // an empty code can reach here.
                param.addBodyParameter("code",code);
                x.http().get(param, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        RegisterInfo registerResult = gson.fromJson(result.toString(), RegisterInfo.class);
                        // Both branches show the server message. Only a reply other than "False"
                        // also opens the login screen, and this activity stays on the stack.
                        if( "False".equals(registerResult.getSuccess()) ){
                            ToastUtil.showCenterStr(ForgetPassActivity.this,registerResult.getMsg());
                        }else {
                            ToastUtil.showCenterStr(ForgetPassActivity.this,registerResult.getMsg());
                            startActivity(new Intent(ForgetPassActivity.this, LoginActivity.class));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtil.showCenterStr(ForgetPassActivity.this,"获取验证码失败");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //判断手机号 (是：验证码可点击，不是：验证码不可点击)
        userPhone = mPhone.getText().toString().trim();
        // A valid number gives the get-code button its active background and black text. Otherwise
        // it gets the muted style and stops taking clicks.
        if (RegularUtils.isMobileNO(userPhone)) {
            mGetCode.setBackgroundResource(R.drawable.anniu);
            mGetCode.setTextColor(getResources().getColor(R.color.black));
            mGetCode.setClickable(true);
        } else {
            mGetCode.setBackgroundResource(R.drawable.get_code);
            mGetCode.setTextColor(getResources().getColor(R.color.encode_view));
            mGetCode.setClickable(false);
        }
        code = mCode.getText().toString().trim();

        userPwd = mNewPwd.getText().toString().trim();
        //判断：密码，手机号（满足条件：确定按钮可点击）
        if (RegularUtils.isPassword(userPwd) && RegularUtils.isMobileNO(userPhone)) {
            getFocus();

        }else {
            noFocus();

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Puts the confirm button into its disabled state: unclickable, with muted text and the commit
     * background.
     */
    private void noFocus() {
        mCommit.setClickable(false);
        mCommit.setTextColor(getResources().getColor(R.color.encode_view));
        mCommit.setBackgroundResource(R.drawable.commit);
    }

    /**
     * The opposite of noFocus: the button becomes clickable, with black text and the confirm
     * background.
     */
    private void getFocus() {
        mCommit.setClickable(true);
        mCommit.setTextColor(getResources().getColor(R.color.black));
        mCommit.setBackgroundResource(R.drawable.confirm);
    }
}
