/*
 * Shows the wallet list. initData sets up the toolbar, binds the adapter to the data list and
 * posts a request for the first page of wallets for the stored user id. On a success flag the
 * callback replaces the contents of that same list object, which the adapter was given, and tells
 * the adapter to redraw. Errors are only logged, and cancellation and completion do nothing.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.InterestedWalletAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.module.WalletListInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 感兴趣的钱包列表页面
 */
public class InterestedWalletActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_interested_wallet)
    Toolbar mToolBar;
    @Bind(R.id.list_lv_interested_wallet)
    ListView mListView;

    private InterestedWalletAdapter adapter;
    private ArrayList<WalletListInfo.DataBean> data = new ArrayList<>();

    @Override
    public void initData() {
        // The empty title hides the default label before the toolbar is installed as the action
        // bar with a back icon.
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);

        // The adapter receives the data list itself, so filling that list in the callback is what
        // makes rows appear.
        adapter = new InterestedWalletAdapter(this,data);
        mListView.setAdapter(adapter);

        loadWalletList();
    }

    private void loadWalletList() {
        RequestParams params = new RequestParams(Port.GETWALLETLIST);
        // The user id comes from shared preferences and is an empty string when none is stored.
        // Only page 1 with 10 items is requested; no further paging happens here.
        params.addBodyParameter("uid",String.valueOf(SPUtils.get(this, "userId", "")));
        params.addBodyParameter("currentPage","1");
        params.addBodyParameter("pageSize","10");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("walletList", result);
                Gson gson = new Gson();
                WalletListInfo info = gson.fromJson(result,WalletListInfo.class);
                // Only a literal "True" success flag updates the list. Any other value leaves the
                // current rows unchanged.
                if ("True".equals(info.getSuccess())) {
                    if (data.size()!= 0){
                        data.clear();
                    }
                    data.addAll(info.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("walletList",ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });


    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_interested_wallet;
    }
}
