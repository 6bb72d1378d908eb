/*
 * Collects a payment password twice on a GridPasswordView and saves it to the server when both
 * entries match. oncePwd carries state between onInputFinish calls. The first finished entry is
 * stored and the grid is cleared for a repeat. A matching repeat is posted with the stored user
 * id, and a mismatch returns to the first step.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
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
import com.jungly.gridpasswordview.GridPasswordView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SetApplyPwdActivity extends BaseActivity implements GridPasswordView.OnPasswordChangedListener {
    @Bind(R.id.setpwd_tv_apply)
    TextView mSetText;
    @Bind(R.id.setpwd_grid)
    GridPasswordView mPwdGrid;
    @Bind(R.id.toolbar_set_apply_pwd)
    Toolbar mToolBar;
    /**
     * Null until the first entry is finished, and reset to null after a mismatch. A non-null value
     * means the next finished entry is treated as the confirmation.
     */
    private String oncePwd;
    @Override
    public void initData() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public void initListener() {
        mPwdGrid.setOnPasswordChangedListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_apply_pwd;
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        // Example: entering 123456 stores it and clears the grid. Entering 123456 again posts it,
        // while 654321 shows a mismatch toast, clears oncePwd and restores the first prompt.
        if(oncePwd != null && psw.equals(oncePwd)){
            setPwd();
        }else if (oncePwd != null && ! psw.equals(oncePwd)){
            ToastUtil.shortShowStr(SetApplyPwdActivity.this,"两次密码不一样，请重新设置");
            oncePwd = null;
            reSetPwd();
        }else{
            oncePwd = psw;
            changeView();
        }
    }

    private void setPwd() {
        RequestParams param = new RequestParams(Port.SETAPPLYPWD);
        // The user id comes from SPUtils with "" as the fallback and is sent as text under uid.
        param.addBodyParameter("uid",String.valueOf(SPUtils.get(this,"userId","")));
        param.addBodyParameter("pass",oncePwd);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("setPwd",result.toString());
                Gson gson =  new Gson();
                CodeBean bean = gson.fromJson(result,CodeBean.class);
                // Only an exact "True" closes the screen. Any other value shows the server message
                // and leaves oncePwd set, so the next finished entry is compared against it.
                if("True".equals(bean.getSuccess())){
                    ToastUtil.shortShowStr(SetApplyPwdActivity.this,"设置密码成功");
                    finish();
                }else {
                    ToastUtil.shortShowStr(SetApplyPwdActivity.this,bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("setPwd",ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void reSetPwd() {
        mSetText.setText("请设置支付密码，以保障账户安全");
        mPwdGrid.clearPassword();
    }

    private void changeView(){
        mSetText.setText("请再次输入支付密码");
        mPwdGrid.clearPassword();
    }
}
