/*
 * Shows the signed-in user's bill entries in a list. initData attaches an adapter to a shared
 * list, then posts one request for the first page of up to 1000 entries. On success the reply is
 * parsed with Gson, its data replaces the list's contents, and the adapter is told to redraw. A
 * failed request is only logged, and the list stays as it was.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.BillDetailAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.module.BillDetailInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BillDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_bill_detail)Toolbar mToolBar;
    @Bind(R.id.billdetail_lv_billdetail)ListView mBillLV;

    private BillDetailAdapter billDetailAdapter;
    /**
     * This is the same list instance the adapter was built with; the callback refills it in place
     * rather than replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private ArrayList<BillDetailInfo.DataBean> mList = new ArrayList<>();

    @Override
    public void initData() {
        // The adapter must exist before getBillDetail runs, because the success callback calls
        // notifyDataSetChanged on it.
        billDetailAdapter = new BillDetailAdapter(this , mList);
        mBillLV.setAdapter(billDetailAdapter);


        getBillDetail();
    }

    private void getBillDetail() {
        RequestParams params = new RequestParams(Port.GETBILLINFO);
        // The user id comes from shared preferences under "userId"; if none is stored, the default
        // "" is sent.
        params.addBodyParameter("uid",String.valueOf(SPUtils.get(this,"userId","")));
        params.addBodyParameter("currentPage","1");
        // A single page of size 1000 fetches every entry up to that count in one call.
        params.addBodyParameter("pageSize","1000");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("billDetail",result.toString());
                Gson gson = new Gson();
                BillDetailInfo info = gson.fromJson(result, BillDetailInfo.class);
                // Clearing before addAll keeps a repeated load from appending duplicate rows.
                if( mList.size() != 0){
                    mList.clear();
                }
                mList.addAll( info.getData() );
                billDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("billDetail",ex.toString());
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
        return R.layout.activity_bill_detail;
    }

}
