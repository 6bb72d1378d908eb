/*
 * Dialog-styled activity that asks whether to add the store passed in the "storeId" extra.
 * onCreate reads the id, binds views and routes four clicks to onClick. Confirm sends uid and sid
 * to Port.ADDSTORE; a "True" success swaps the prompt for a success panel, any other answer shows
 * the server message. Cancel and the close icon just finish, and the go-other button restarts
 * IndexActivity.
 */
package com.mimeren.funStreet.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.activity.IndexActivity;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.bean.AddInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddStoreDialog extends Activity implements View.OnClickListener {
    @Bind(R.id.dialog_photo)
    ImageView mDialogPhoto;
    @Bind(R.id.cancel_btn_dialog)
    Button mCancel;
    @Bind(R.id.confirm_btn_dialog)
    Button mConfirm;
    @Bind(R.id.whether_add_rl)
    RelativeLayout mWhetherAdd;
    @Bind(R.id.addsuccess_rl)
    RelativeLayout mAddSuccess;
    @Bind(R.id.go_other_btn)
    Button mGoOther;
    @Bind(R.id.quxiao_iv)
    ImageView mQuxiao;
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_store_dialog);
        // Key "storeId" matches Filed.UID; an absent extra leaves storeId null.
        storeId = getIntent().getStringExtra("storeId");
        ButterKnife.bind(this);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        mGoOther.setOnClickListener(this);
        mQuxiao.setOnClickListener(this);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn_dialog:
            // Cancel and the close icon share one exit: finish, then a slide-out with no enter
            // animation, the 0.
            case R.id.quxiao_iv:
                finish();
                overridePendingTransition(0, R.anim.activity_translate_out_fast);
                break;
            case R.id.confirm_btn_dialog:
                RequestParams params = new RequestParams(Port.ADDSTORE);
                // uid is whatever SPUtils holds under Filed.USERID, turned to text; with nothing
                // stored the default "" is sent.
                params.addBodyParameter("uid", String.valueOf(SPUtils.get(this, Filed.USERID, "")));
                params.addBodyParameter("sid", storeId);
                // An error shows a toast; cancellation leaves the dialog as it is, with the prompt
                // still shown.
                x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.i("TAG", result.toString());
                        Gson gson = new Gson();
                        AddInfo addInfo = gson.fromJson(result.toString(), AddInfo.class);
                        // Only the exact string "True" counts as success; "true" or a missing
                        // value goes to the toast branch.
                        if ("True".equals(addInfo.getSuccess())) {
                            // Success hides the photo and prompt panel and shows the success panel
                            // with the close icon.
                            mDialogPhoto.setVisibility(View.GONE);
                            mWhetherAdd.setVisibility(View.GONE);
                            mAddSuccess.setVisibility(View.VISIBLE);
                            mQuxiao.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showCenterStr(AddStoreDialog.this, addInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtil.showCenterStr(AddStoreDialog.this, "添加失败");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
                break;
            case R.id.go_other_btn:
                // The running IndexActivity is finished through its static instance and a new one
                // started, so the user lands on a fresh copy rather than the old one; this dialog
                // then closes with slide animations.
                IndexActivity.instance.finish();
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                overridePendingTransition(R.anim.activity_translate_in_fast, R.anim.activity_translate_out_fast);
                break;
        }
    }
}
