/*
 * Runs the phone-number registration screen on top of BaseActivity's hooks. initListener routes
 * both buttons to onClick and all four text fields to one TextWatcher, and starts both buttons
 * unclickable. Each edit re-reads the phone number and both passwords into fields. It enables the
 * code button for a valid mobile number and the commit button for a matching valid password pair.
 * onClick then sends the cached values over xUtils HTTP, either a GET for a verification code or a
 * POST to register. Gson parses the server's JSON and a toast shows its message.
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

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RegisterActivity extends BaseActivity implements View.OnClickListener ,TextWatcher{
    @Bind(R.id.toolbar_register)
    Toolbar mToolBar;
    @Bind(R.id.phonenum_et_register)
    EditText mPhoneNum;
    @Bind(R.id.pwd_et_register)
    EditText mPwd;
    @Bind(R.id.code_et_register)
    EditText mCode;
    @Bind(R.id.agpwd_et_register)
    EditText mPwdAga;
    @Bind(R.id.getcode_btn_register)
    TimeButton mGetCode;
    @Bind(R.id.commit_btn_register)
    Button mCommit;
    /**
     * Created in initData and shared by both response callbacks to parse JSON bodies.
     */
    private Gson gson;
    public static HashMap<String,Long> map = new HashMap<>();
    /**
     * phoneNum, pwd and agPwd are refreshed only by onTextChanged. Requests therefore send
     * whatever the fields held at the last edit, trimmed of surrounding whitespace.
     */
    private String phoneNum;
    private String pwd;
    private String agPwd;
    /**
     * Unlike the other cached values, the code is read fresh from its field when commit is
     * clicked.
     */
    private String code;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        gson = new Gson();
    }

    @Override
    public void initListener() {
        mGetCode.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        // A listener makes a view clickable; both buttons wait for the fields' checks.
        mGetCode.setClickable(false);
        mCommit.setClickable(false);
        mPhoneNum.addTextChangedListener(this);
        mPwd.addTextChangedListener(this);
        mPwdAga.addTextChangedListener(this);
        mCode.addTextChangedListener(this);
    }

    @Override
    public void initView() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.getcode_btn_register:
                // Sends the phone number cached by onTextChanged as parameter t, with s empty.
                // onTextChanged makes this button clickable once that number passes isMobileNO.
                RequestParams param = new RequestParams(Port.GETCODE);
                param.addBodyParameter("t", phoneNum);
                param.addBodyParameter("s", "");
                x.http().get(param, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Only the exact string "False" counts as failure and shows the server
                        // message. Any other value, including a null success field, just logs the
                        // message.
                        CodeBean codeBean = gson.fromJson(result.toString(),CodeBean.class);
                        if("False".equals(codeBean.getSuccess())){
                            ToastUtil.showCenterStr(RegisterActivity.this,codeBean.getMsg());
                        }else {
                            LogUtils.i("Code",codeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A network or server error shows a fixed toast; cancellation and
                        // completion need no handling here.
                        ToastUtil.showCenterStr(RegisterActivity.this,"获取验证码失败");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.commit_btn_register:
                // Disabling commit before posting means a second tap does nothing until another
                // text change re-checks the passwords and calls getFocus.
                if(mCommit.isClickable()){
                    noFocus();
                }
                code = mCode.getText().toString().trim();
                RequestParams params = new RequestParams(Port.REGISTER);
                params.addBodyParameter("tel", phoneNum);
                params.addBodyParameter("pass", pwd);
                params.addBodyParameter("code", code);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        RegisterInfo registerResult = gson.fromJson(result.toString(), RegisterInfo.class);
                        // When success is anything but "False", the server message is shown and
                        // LoginActivity is started. This activity is not finished, so it stays on
                        // the back stack.
                        if("False".equals(registerResult.getSuccess())){
                            ToastUtil.showCenterStr(RegisterActivity.this,registerResult.getMsg());
                        }else {
                            ToastUtil.showCenterStr(RegisterActivity.this,registerResult.getMsg());
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtil.showCenterStr(RegisterActivity.this, "注册失败 ");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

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
        // Runs for an edit in any of the four fields, since all share this watcher, and
        // re-evaluates both buttons every time. For example, typing in the code field still
        // re-reads the phone number and both passwords.
        phoneNum = mPhoneNum.getText().toString().trim();
        // A valid number gives the code button the active background, black text and clickability.
        // Any other number, including an empty one, reverts all three.
        if (RegularUtils.isMobileNO(phoneNum)) {
            mGetCode.setBackgroundResource(R.drawable.anniu);
            mGetCode.setTextColor(getResources().getColor(R.color.black));
            mGetCode.setClickable(true);
        } else {
            mGetCode.setBackgroundResource(R.drawable.get_code);
            mGetCode.setTextColor(getResources().getColor(R.color.encode_view));
            mGetCode.setClickable(false);
        }
        pwd = mPwd.getText().toString().trim();
        agPwd = mPwdAga.getText().toString().trim();
        // Commit is enabled only when both passwords are valid and match
        if(RegularUtils.isPassword(pwd) && RegularUtils.isPassword(agPwd) && pwd.equals(agPwd)){
            getFocus();
        }else {
            noFocus();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    /**
     * noFocus and getFocus change the commit button's clickability together with its text color
     * and background, so its look matches whether a tap is accepted.
     */
    private void noFocus(){
        mCommit.setClickable(false);
        mCommit.setTextColor(getResources().getColor(R.color.encode_view));
        mCommit.setBackgroundResource(R.drawable.commit);
    }
    private void getFocus(){
        mCommit.setClickable(true);
        mCommit.setTextColor(getResources().getColor(R.color.black));
        mCommit.setBackgroundResource(R.drawable.confirm);
    }
}
