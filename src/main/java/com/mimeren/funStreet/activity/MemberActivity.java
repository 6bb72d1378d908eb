/*
 * Screen for changing the user's name. Tapping commit reads the trimmed text. If it is empty the
 * screen shows a prompt; otherwise it posts the name with the stored user id and type "1" to
 * Port.CHANGENAME. The reply is parsed into a CodeBean. On "True" the screen saves the name under
 * "userName" and closes; any other value shows the server message and stays open.
 */
package com.mimeren.funStreet.activity;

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

public class MemberActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.toolbar_member)
    Toolbar mToolBar;
    @Bind(R.id.membername_et)
    EditText mMemberName;
    @Bind(R.id.commit_btn_member)
    Button mCommit;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        mCommit.setOnClickListener(this);
    }

    @Override
    public void initView() {

        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);

        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_member;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.commit_btn_member:

                String name = mMemberName.getText().toString().trim();
                // Whitespace-only input trims to "" and gets the same prompt, and no request is
                // sent.
                if (name == null || "".equals(name)) {
                    ToastUtil.shortShowStr(this,"请输入名称");
                } else {
                    commitName(name);
                }
                break;

            default:

                break;
        }
    }

    private void commitName(final String name) {

        RequestParams param = new RequestParams(Port.CHANGENAME);
        // "userId" is stored by LoginActivity on a successful login. Without it, the default "" is
        // sent as the uid.
        param.addBodyParameter("uid",String.valueOf(SPUtils.get(this,"userId","")));
        param.addBodyParameter("type","1");
        param.addBodyParameter("name",name);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                CodeBean codeBean = gson.fromJson(result, CodeBean.class);
                // Only the exact string "True" counts as success. The server message is shown in
                // both cases.
                if ("True".equals(codeBean.getSuccess())) {
                    ToastUtil.showCenterStr(MemberActivity.this,codeBean.getMsg());
                    // The new name is stored only after the server accepts it, and before the
                    // screen closes.
                    SPUtils.put(MemberActivity.this,"userName",name);
                    finish();
                } else {
                    ToastUtil.showCenterStr(MemberActivity.this,codeBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Failures are only logged. The user sees nothing, and the screen stays open with
                // the typed name.
                LogUtils.i("changName",ex.toString());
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
