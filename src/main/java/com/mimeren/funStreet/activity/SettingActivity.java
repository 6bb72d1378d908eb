/*
 * Drives the settings screen: three rows open the account, help-centre and about screens, and the
 * exit button logs the user out on the server. exit sends the stored user id in an xUtils GET. On
 * a "True" reply it sets the login flag in SPUtils, posts Filed.KILLACTIVITY on the default
 * EventBus, opens LoginActivity and finishes itself.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.about_rl_setting)
    RelativeLayout mAboutRl;
    @Bind(R.id.helpcenter_rl_setting)
    RelativeLayout mHelpCenter;
    @Bind(R.id.myname_rl_setting)
    RelativeLayout mName;
    @Bind(R.id.exit_btn_setting)
    Button mExitBtn;
    @Bind(R.id.toolbar_setting)
    Toolbar mToolBar;
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Setting a click listener also makes each RelativeLayout row clickable, which plain
        // layouts are not by default.
        mAboutRl.setOnClickListener(this);
        mHelpCenter.setOnClickListener(this);
        mName.setOnClickListener(this);
        mExitBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.myname_rl_setting:
                startActivity(new Intent(SettingActivity.this,MyAccountActivity.class));
                break;
            case R.id.helpcenter_rl_setting :
                startActivity(new Intent(SettingActivity.this,HelpCenterActivity.class));
                break;
            case R.id.about_rl_setting:
                startActivity(new Intent(SettingActivity.this,AboutActivity.class));
                break;
            case R.id.exit_btn_setting:
                exit();
                break;
        }
    }

    private void exit() {
        RequestParams param = new RequestParams(Port.EXITAPP);
        // Sends the stored userId, read with "" as the fallback, as the uid parameter.
        param.addBodyParameter("uid",String.valueOf(SPUtils.get(this,"userId","")));
        x.http().get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CodeBean bean = gson.fromJson(result,CodeBean.class);
                // On "True", isLogin is set to -1 and Filed.KILLACTIVITY is posted before
                // LoginActivity starts and this screen finishes. Any other value only shows the
                // server message.
                if(bean.getSuccess().equals("True")){
                    ToastUtil.shortShowStr(SettingActivity.this,bean.getMsg());
                    SPUtils.put(SettingActivity.this,"isLogin",-1);
                    EventBus.getDefault().post(Filed.KILLACTIVITY);
                    startActivity(new Intent(SettingActivity.this,LoginActivity.class));
                    finish();
                }else{
                    ToastUtil.shortShowStr(SettingActivity.this,bean.getMsg());
                }
                // The raw reply is logged in both branches.
                LogUtils.i("exit",result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure is only logged: no toast is shown and the login flag is left
                // unchanged.
                LogUtils.i("exit",ex.toString());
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
