/*
 * Dialog-styled activity that confirms a withdrawal with a six-digit pay password. onCreate binds
 * views, initData reads amount and card extras and shows the amount, and initListener wires the
 * close icon and the password grid. A completed password runs onInputFinish, which checks the
 * amount and calls getMoney to POST to Port.GETMONEY; a "True" answer posts Filed.BALANCE_NUM on
 * EventBus and closes, any other answer opens a retry or forgot-password dialog.
 */
package com.mimeren.funStreet.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.activity.ForgetPwdActivity;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.ios_dialog.CustomDialog;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayPwdDialog extends Activity implements View.OnClickListener, GridPasswordView.OnPasswordChangedListener {
    @Bind(R.id.close_dialog)
    ImageView mClose;
    @Bind(R.id.get_pwd)
    GridPasswordView mPayPwd;
    @Bind(R.id.money_num_tv_getmoney)
    TextView mMoneyNum;
    private String moneyNum, mBankCardId, mBankCardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pay_pwd_dialog);
        ButterKnife.bind(this);
        // initData runs after binding because it writes into mMoneyNum.
        initData();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        moneyNum = intent.getStringExtra("moneynum");
        // Example: an extra of "100" shows "¥100"; a missing one leaves moneyNum null and the
        // label reads "¥null", and onInputFinish later refuses to send.
        mMoneyNum.setText("¥" + moneyNum);
        mBankCardId = intent.getStringExtra("cardId");
        mBankCardName = intent.getStringExtra("cardname");
    }

    private void initListener() {
        mClose.setOnClickListener(this);
        mPayPwd.setOnPasswordChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_dialog:
                finish();
                break;
        }
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        // Only a full six-character input sends a request; shorter input does nothing.
        if (psw.length() == 6) {
            // An absent or empty amount ends the dialog with a toast instead of calling the
            // server.
            if (moneyNum == null || "".equals(moneyNum)) {
                ToastUtil.shortShowStr(this, "请输入提现金额");
                finish();
            } else {
                getMoney(psw);
            }
        }
    }

    private void getMoney(String pass) {
        RequestParams params = new RequestParams(Port.GETMONEY);
        params.addBodyParameter("uid", String.valueOf(SPUtils.get(this, Filed.USERID, "")));
        params.addBodyParameter("amount", moneyNum);
        params.addBodyParameter("cid", mBankCardId);
        params.addBodyParameter("pass", pass);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("getMoney", result.toString());
                Gson gson = new Gson();
                CodeBean codeBean = gson.fromJson(result, CodeBean.class);
                if ("True".equals(codeBean.getSuccess())) {
                    // Integer 7 goes to the default EventBus, where any subscriber for that type
                    // receives it.
                    EventBus.getDefault().post(Filed.BALANCE_NUM);
                    ToastUtil.shortShowStr(PayPwdDialog.this, "提现申请成功");
                    finish();
                } else {
                    // Every non-"True" answer, whatever its cause, is shown as a wrong password.
                    initDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; the dialog stays open with the digits entered.
                LogUtils.i("getMoney", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("支付密码输入错误，请重试");
        builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the grid lets the user type six digits again, which calls onInputFinish
                // anew.
                mPayPwd.clearPassword();
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("忘记密码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Forgot-password hands the card name to ForgetPwdActivity under "cardname" and
                // closes this dialog.
                Intent intent = new Intent(PayPwdDialog.this, ForgetPwdActivity.class);
                intent.putExtra("cardname", mBankCardName);
                startActivity(intent);
                finish();
            }
        });
        builder.create().show();
    }
}
