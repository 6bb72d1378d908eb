/*
 * Lists the current user's used coupons, following the same steps as the unused list but with
 * Port.USEDTICKET and its own adapter. initData creates the Gson, hands mList to the adapter and
 * sends the request. A reply flagged exactly "True" appends its entries and refreshes the list,
 * and any other reply shows the server message. A network error is logged, and it is toasted only
 * while a context exists.
 */
package com.mimeren.funStreet.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.UsedListViewAdapter;
import com.mimeren.funStreet.base.BaseFragment;
import com.mimeren.funStreet.bean.UsedTicketInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 已使用的优惠券
 */
public class UsedFragment extends BaseFragment {


    @Bind(R.id.used_lv_usedfragment)
    ListView mListView;
    private UsedListViewAdapter usedAdapter;
    private Gson gson;

    /**
     * Shared with usedAdapter: onSuccess adds to this list object and then notifies the adapter.
     */
    private ArrayList<UsedTicketInfo.DataBean> mList = new ArrayList<>();

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

        // Created before loadUsedTicket because its onSuccess parses with this field.
        gson = new Gson();
        usedAdapter = new UsedListViewAdapter(getActivity(), mList);
        mListView.setAdapter(usedAdapter);

        loadUsedTicket();


    }

    private void loadUsedTicket() {
        RequestParams param = new RequestParams(Port.USEDTICKET);
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(getContext(), "userId", "")));
        param.addBodyParameter("currentPage", "1");
        // Only page 1 is requested, with a page size of 1000.
        param.addBodyParameter("pageSize", "1000");
        x.http().get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("used", result.toString());
                UsedTicketInfo usedTicketInfo = gson.fromJson(result, UsedTicketInfo.class);
                if ("True".equals(usedTicketInfo.getSuccess())) {
                    mList.addAll(usedTicketInfo.getData());
                    usedAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenterStr(getContext(), usedTicketInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("used", ex.toString());
                // Skips the toast when the fragment has been detached and getContext() returns
                // null.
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

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_used;
    }

}
