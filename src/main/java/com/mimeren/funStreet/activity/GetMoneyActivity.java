/*
 * Withdrawal screen that shows the balance passed in the "balance" extra. It loads the user's bank
 * cards on each onStart and shows the card at cardIndex as its first four and last three digits.
 * Submit checks the typed amount against the balance and opens PayPwdDialog with the card id, the
 * amount and, once cards are loaded, a card label. Two EventBus handlers keep state in step: one
 * lowers the balance by the last submitted amount, and the other switches the chosen card. The
 * request callback, the click handler and both handlers share info, bankCardId, balance, num and
 * cardIndex.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.api.BankCardPosition;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.dialog.PayPwdDialog;
import com.mimeren.funStreet.module.BankCardInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.ChangeBankCard;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GetMoneyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_getmoney)
    Toolbar mToolBar;
    @Bind(R.id.change_bank_card_tv)
    TextView mChangeCard;
    @Bind(R.id.commit_btn_getmoney)
    Button mGetMoneyBtn;
    @Bind(R.id.num_et_getmoney)
    EditText mGetMoney;
    @Bind(R.id.start_tv_bankcard_num)
    TextView mStartNum;
    @Bind(R.id.end_tv_bankcard_num)
    TextView mEndNum;
    @Bind(R.id.moneynum_tv_getmoney)
    TextView mBalance;
    /**
     * Card list from the last successful load. It is null before the list arrives or when the list
     * has no card at cardIndex, and submit then skips the card label.
     */
    private BankCardInfo info;
    /**
     * ID of the chosen card as text, null until a card is loaded or picked.
     */
    private String bankCardId;
    /**
     * Balance as text, which each use parses with Double.valueOf.
     */
    private String balance;
    /**
     * Amount from the last submit, read again by the balance event.
     */
    private String num;
    /** The card picked through event 8, kept when onStart reloads the list. */
    private int cardIndex;


    @Override
    public void initView() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_get_money;
    }

    @Override
    public void initData() {
        // Registering lets the onEventMainThread methods below receive posted events on the main
        // thread.
        EventBus.getDefault().register(this);
        balance=getIntent().getStringExtra("balance");
        mBalance.setText(balance);
    }

    @Override
    public void initListener() {
        mChangeCard.setOnClickListener(this);
        mGetMoneyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_bank_card_tv:
                startActivity(new Intent(GetMoneyActivity.this, ChangeBankCard.class));
                break;
            case R.id.commit_btn_getmoney:
                num=mGetMoney.getText().toString().trim();
                // After trim() the text is never null, so only empty input, or a lone point that is
                // no number, reaches the prompt.
                if (num!=null && !"".equals(num) && !".".equals(num)){
                    // Equal amounts pass: typing "50" against a balance of "50" opens the dialog,
                    // while "50.01" shows the low-balance toast.
                    if (Double.valueOf(num)<=Double.valueOf(balance)){
                        Intent intent = new Intent(GetMoneyActivity.this, PayPwdDialog.class);
                        intent.putExtra("cardId",bankCardId);
                        intent.putExtra("moneynum",num);
                        // The card label is added only once the card list has loaded, and it
                        // uses the chosen card. Bank "X" with card "6222000011112345" gives
                        // "X（2345）".
                        if (info!=null){
                            BankCardInfo.DataBean bean=info.getData().get(cardIndex);
                            String name=bean.getBankName();
                            String cardNum=bean.getBankCardNum();
                            String endName=name+"（"+cardNum.substring(cardNum.length()-4,cardNum.length())+"）";

                            intent.putExtra("cardname",endName);
                        }
                        startActivity(intent);
                    }else {
                        ToastUtil.shortShowStr(this,"账户余额不足，请重新输入");
                    }
                }else {
                    ToastUtil.shortShowStr(this,"请输入提现金额");
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from ChangeBankCard reloads the list and shows the
        // chosen card again.
        RequestParams param = new RequestParams(Port.BANKCARDINFO);
        // The user id from preferences is turned to text and posted as "uid".
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(this, "userId", "")));

        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("bankCardInfo", result.toString());
                Gson gson = new Gson();
                info = gson.fromJson(result, BankCardInfo.class);
                if (info.getData().size() <= cardIndex) {
                    // No card to show or hand on, as when the user has none.
                    info = null;
                    return;
                }
                bankCardId = info.getData().get(cardIndex).getID() + "";
                String cardNum = info.getData().get(cardIndex).getBankCardNum();
                if (cardNum !=null && !"".equals(cardNum)){

                    // Needs at least four digits: "6222000011112345" shows "6222" here and "345"
                    // as the end part.
                    mStartNum.setText(cardNum.substring(0,4));
                    mEndNum.setText(cardNum.substring(cardNum.length() - 3, cardNum.length()));

                }



            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, so the previous card text and info stay as they were.
                LogUtils.i("bankCardInfo", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Event 7 lowers the balance by the requested amount and shows it, so the label and the check
     * both follow each withdrawal. For example, "100" minus "30" shows "70.0".
     */
    public void onEventMainThread(Integer type) {
        // Other Integer values are ignored, and this branch relies on num from an earlier submit.
        if (type == Filed.BALANCE_NUM) {
            double newBalance=Double.valueOf(balance)-Double.valueOf(num);
            balance=""+newBalance;
        mBalance.setText(""+newBalance);
        }
    }

    /**
     * Reads the index against the list already loaded, so it needs info to be set and the index to
     * fall within that list.
     */
    public void onEventMainThread(BankCardPosition type) {
        if (type.getType() == Filed.CHANGE_CARD) {

            // Storing the index makes the next onStart reload and the submit label use the same
            // card.
            cardIndex = type.getIndex();
            bankCardId = info.getData().get(type.getIndex()).getID() + "";
            String cardNum = info.getData().get(type.getIndex()).getBankCardNum();
            if (cardNum !=null && !"".equals(cardNum)){

                mStartNum.setText(cardNum.substring(0,4));
                mEndNum.setText(cardNum.substring(cardNum.length() - 3, cardNum.length()));

            }

        }
    }
}
