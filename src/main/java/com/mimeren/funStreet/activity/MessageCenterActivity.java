/*
 * Message centre screen with a back-arrow toolbar and a list. initData sends a GET to Port.GETMES
 * for the stored user's first page of up to 500 messages, but the reply is only logged. The list
 * shows eight fixed labels built locally.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.MegCenListViewAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_msgcenter)
    Toolbar mToolBar;
    @Bind(R.id.messagecenter_lv_messagecenter)
    ListView mMessageList;
    private ArrayList<String> mData = new ArrayList<>();
    private MegCenListViewAdapter msgCenAdapter;

    @Override
    public void initData() {

        // The request runs asynchronously and does not fill mData. The list content comes only
        // from the loop below.
        loadMsg();
        // Adds "0天前" up to "7天前", one label for each i from 0 to 7.
        for (int i = 0; i < 8; i++) {
            mData.add(i + "天前");
        }
        // Needs mMessageList to be bound already, or setAdapter throws a NullPointerException.
        msgCenAdapter = new MegCenListViewAdapter(this, mData);
        mMessageList.setAdapter(msgCenAdapter);
    }

    private void loadMsg() {

        RequestParams param = new RequestParams(Port.GETMES);
        // Uses the "userId" stored at login, or "" if there is none, with fixed paging of page 1
        // and size 500.
        param.addBodyParameter("uid",String.valueOf(SPUtils.get(this,"userId","")));
        param.addBodyParameter("currentPage","1");
        param.addBodyParameter("pageSize","500");
        x.http().get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtils.i("msg",result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtils.i("msg",ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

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
    public void initView() {

        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message_center;
    }

    /**
     * There are no cases, so every click falls through to default and does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:

                break;
        }
    }
}
