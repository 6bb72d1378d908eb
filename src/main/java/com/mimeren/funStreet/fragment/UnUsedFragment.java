/*
 * Lists the current user's unused coupons in one ListView. initData creates the Gson, wraps mList
 * in the adapter and starts the request to Port.UNUSEDTICKET. A reply whose success flag is
 * exactly "True" appends its entries to mList and refreshes the adapter, and any other reply shows
 * the server message. A network error is logged, and it is toasted if the fragment still has a
 * context.
 */
package com.mimeren.funStreet.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.UnusedListViewAdapter;
import com.mimeren.funStreet.base.BaseFragment;
import com.mimeren.funStreet.bean.UnUsedTicketInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 未使用的优惠券
 */
public class UnUsedFragment extends BaseFragment {

    @Bind(R.id.unused_lv_fragment)
    ListView unused_lv_fragment;
    private UnusedListViewAdapter unusedAdapter;
    private Gson gson;
    /**
     * Shared with the adapter: the request callback adds to this same list and then notifies the
     * adapter.
     */
    private ArrayList<UnUsedTicketInfo.DataBean> mList = new ArrayList<>();

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_unused;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

        // Created before the request starts because onSuccess reads this field.
        gson = new Gson();
        unusedAdapter = new UnusedListViewAdapter(getActivity(), mList);
        unused_lv_fragment.setAdapter(unusedAdapter);
        loadUnusedTicket();
    }

    private void loadUnusedTicket() {
        RequestParams param = new RequestParams(Port.UNUSEDTICKET);
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(getContext(), "userId", "")));
        param.addBodyParameter("currentPage", "1");
        // Only page 1 is requested, with a page size of 1000.
        param.addBodyParameter("pageSize", "1000");
        x.http().get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("unused", result.toString());
                UnUsedTicketInfo unUsedTicketInfo = gson.fromJson(result, UnUsedTicketInfo.class);
                if ("True".equals(unUsedTicketInfo.getSuccess())) {
                    mList.addAll(unUsedTicketInfo.getData());
                    unusedAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenterStr(getContext(), unUsedTicketInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("unused", ex.toString());
                // getContext() is null once the fragment is detached, so a late failure skips the
                // toast instead of passing null.
                if (getContext() != null) ToastUtil.showCenterStr(getContext(), "加载失败");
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
