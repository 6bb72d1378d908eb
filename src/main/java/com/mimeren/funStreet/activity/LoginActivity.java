/*
 * Login screen, which checks the phone and password fields on every text change and only enables
 * the login button when both pass the RegularUtils checks. A login tap posts the cached phone and
 * password to Port.LOGIN and parses the reply with Gson into a UserInfo. On success it stores the
 * user data through SPUtils and opens IndexActivity. The other buttons open the forgot-password or
 * register screens, or go straight to IndexActivity without logging in. The back key has to be
 * pressed twice within two seconds to leave.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.UserInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.RegularUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @Bind(R.id.username_et_login)
    EditText mUserName;
    @Bind(R.id.userpwd_et_login)
    EditText mUserPwd;
    @Bind(R.id.forgetpwd_btn_login)
    Button mForgetPwdBtn;
    @Bind(R.id.register_btn_login)
    Button mRegisterBtn;
    @Bind(R.id.login_btn_login)
    Button mLoginBtn;
    @Bind(R.id.nologin_tv_login)
    TextView mNoLogin;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. At 0 the first press
     * is always more than 2000 ms after it, so that press only shows the toast.
     */
    private long exitTime = 0;
    /**
     * userName and userPwd hold the trimmed field text cached by onTextChanged, and the login
     * request sends these values.
     */
    private String userName;
    private String userPwd;
    /**
     * Created in initData and used in the login callback, so initData has to run before any login
     * reply arrives.
     */
    private Gson gson;


    @Override
    public void initData() {

        gson = new Gson();
    }

    @Override
    public void initListener() {

        mForgetPwdBtn.setOnClickListener(this);
        mRegisterBtn.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mNoLogin.setOnClickListener(this);
        // A listener makes a view clickable; login waits for the fields' checks.
        mLoginBtn.setClickable(false);

        // The same watcher is on both fields, so editing either one re-checks the pair.
        mUserName.addTextChangedListener(this);
        mUserPwd.addTextChangedListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Example: a press at t = 10000 with exitTime 0 shows the toast and sets exitTime to
            // 10000. A second press at 11500 is 1500 ms later, which is not over 2000, so the
            // activity finishes. A press at 12500 would show the toast again instead.
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {

                finish();
            }
            // Back is consumed; other keys, such as volume, get the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            //忘记密码
            case R.id.forgetpwd_btn_login:

                startActivity(new Intent(this, ForgetPassActivity.class));
                break;

            //注册
            case R.id.register_btn_login:

                startActivity(new Intent(this, RegisterActivity.class));
                break;

            //登录
            case R.id.login_btn_login:

                // Disables the button while this request is pending. It stays disabled, even after
                // an error, until an edit runs onTextChanged again.
                if (mLoginBtn.isClickable()) {

                    noFocus();
                }

                // Sends the cached values, not a fresh read of the fields, as body parameters
                // "tel" and "pass".
                RequestParams params = new RequestParams(Port.LOGIN);
                params.addBodyParameter("tel",userName);
                params.addBodyParameter("pass",userPwd);

                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        UserInfo userInfo = gson.fromJson(result.toString(),UserInfo.class);

                        // Only the exact string "False" counts as a failure. Any other value,
                        // including null, takes the success branch and reads data element 0.
                        if ("False".equals(userInfo.getSuccess())) {
                            ToastUtil.showCenterStr(LoginActivity.this, userInfo.getMsg());
                        } else {

                            // These keys are read by other screens: MemberActivity and
                            // MessageCenterActivity send "userId" as their uid. The ID is turned
                            // into a String by concatenation before it is stored.
                            SPUtils.put(LoginActivity.this,"userInfo",userInfo);
                            SPUtils.put(LoginActivity.this,"userId",userInfo.getData().get(0).getID()+"");
                            SPUtils.put(LoginActivity.this,"photoUrl",userInfo.getData().get(0).getAPPHeadImg());
                            SPUtils.put(LoginActivity.this,"isLogin",1);
                            SPUtils.put(LoginActivity.this,"userPhone",userInfo.getData().get(0).getTelphone());
                            // finish removes the login screen, so back from the index does not
                            // come back here.
                            startActivity(new Intent(LoginActivity.this,IndexActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                        // Network or parse failures show one generic message, and the button stays
                        // disabled.
                        ToastUtil.showCenterStr(LoginActivity.this,"登录失败");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;

            //免登录进入
            case R.id.nologin_tv_login:

                // Opens the index without storing anything, so "userId" and "isLogin" keep any
                // earlier values or their defaults.
                Intent intent = new Intent(this, IndexActivity.class);
                startActivity(intent);
                finish();
                break;

            default:

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Re-reads both fields, whichever one changed, so the check always sees the current pair.
        userName = mUserName.getText().toString().trim();
        userPwd = mUserPwd.getText().toString().trim();

        if(RegularUtils.isMobileNO(userName) && RegularUtils.isPassword(userPwd)) {

            getFocus();
        } else {

            noFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * noFocus and getFocus are the only places that change the button's enabled look. Clickable,
     * text colour and background always change together.
     */
    private void noFocus() {

        mLoginBtn.setClickable(false);
        mLoginBtn.setTextColor(getResources().getColor(R.color.encode_view));
        mLoginBtn.setBackgroundResource(R.drawable.commit);
    }

    private void getFocus() {

        mLoginBtn.setClickable(true);
        mLoginBtn.setTextColor(getResources().getColor(R.color.black));
        mLoginBtn.setBackgroundResource(R.drawable.anniu);
    }
}
