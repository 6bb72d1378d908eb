/*
 * Shows a pull-to-refresh list of messages loaded from the server ten at a time, for the user id
 * and city code kept in shared preferences, and reacts to taps on the list and the header. index
 * holds the next page number: getMsg sends it and moves it on at once, a pull down resets it to 1,
 * and a pull up asks for the next page until totalNum shows every page is in. Replies are parsed
 * with gson into msgs, which backs the adapter, and the reply's total count is posted on EventBus
 * as a NoReadMsg. Integer events on EventBus update the city label, and a header button opens a
 * popup with two actions.
 */
package com.mimeren.funStreet.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.activity.HistoryActivity;
import com.mimeren.funStreet.activity.InterestedSearchActivity;
import com.mimeren.funStreet.activity.InterestedWalletActivity;
import com.mimeren.funStreet.activity.LocationActivity;
import com.mimeren.funStreet.activity.StoreDetailActivity;
import com.mimeren.funStreet.adapter.InterestedMsgAdapter;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.base.BaseFragment;
import com.mimeren.funStreet.bean.InterestedInfo;
import com.mimeren.funStreet.bean.NoReadMsg;
import com.mimeren.funStreet.bean.PopWindowInfo;
import com.mimeren.funStreet.bean.UserInfo;
import com.mimeren.funStreet.module.InterestedMsgInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ScreenUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The fragment is its own refresh, click and item-click listener; initListener and
 * initPullToRefresh register it.
 */
public class InterestedFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.qujie_listview)
    PullToRefreshListView mListView;
    @Bind(R.id.add_iv_interested)
    ImageView mPopWindow;
    @Bind(R.id.location_tv_interested)
    TextView mCity;
    @Bind(R.id.search_tv_interested)
    TextView mSearchTV;

    /**
     * Wraps msgs, so it shows whatever getMsg puts into that list once notifyDataSetChanged is
     * called.
     */
    private InterestedMsgAdapter mAdapter;
    /**
     * The popup currently shown, if any; showPopWindow replaces it on each tap.
     */
    private PopupWindow popupWindow;
    private View view;
    private boolean isRefreshing;
    /**
     * Total message count from the latest reply, read by onPullUpToRefresh to decide whether
     * another page exists.
     */
    private int totalNum;
    private Gson gson;
    private UserInfo userInfo;
    private ArrayList<PopWindowInfo> popData;
    /**
     * 1-based number of the next page to request, with a page size of 10.
     */
    private int index = 1;
    /**
     * Store data filled by getUnaddStore and read by addFoot; the adapter does not show this list.
     */
    private ArrayList<InterestedInfo.DataBean> lists = new ArrayList<>();
    private ArrayList<InterestedMsgInfo.DataBean> msgs = new ArrayList<>();
    private ListView mPopListView;

    @Override
    public void initListener() {
        mPopWindow.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mCity.setOnClickListener(this);
        mSearchTV.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Falls back to an empty label when no city name has been saved.
        mCity.setText((String) SPUtils.get(getContext(), "cityName", ""));
        // Registering here is what lets onEventMainThread receive Integer events.
        EventBus.getDefault().register(this);
        // Every reply callback parses with gson, so it must exist before the first getMsg reply
        // arrives.
        gson = new Gson();
    }

    /**
     * Runs on the main thread for each Integer posted on EventBus; other values are ignored.
     */
    public void onEventMainThread(Integer type) {
        if (type == Filed.LOCATION) {
            mCity.setText((String) SPUtils.get(getContext(), "cityName", ""));
        }else if (type== 1){
            // Besides updating the label, this restarts paging at 1 so the next getMsg asks for
            // the first page. It sends no request itself and leaves msgs as it is.
            mCity.setText((String) SPUtils.get(getContext(), "cityName", ""));
            lists.clear();
            index = 1;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_interested;
    }


    @Override
    public void initData() {
        // The refresh mode and listener are set up first; the adapter is then attached and page 1
        // is requested, since index starts at 1.
        initPullToRefresh();
        mAdapter = new InterestedMsgAdapter(getActivity(),msgs);
        mListView.setAdapter(mAdapter);
        getMsg();
    }

    private void getMsg() {
        // Values come from shared preferences; String.valueOf turns a missing entry into the empty
        // default.
        String userId = String.valueOf(SPUtils.get(getContext(), "userId", ""));
        String cityCode = String.valueOf(SPUtils.get(getContext(), "cityCode", ""));
        RequestParams params = new RequestParams(Port.INTERESTEDMES);
        params.addBodyParameter("uid",userId);
        params.addBodyParameter("currentPage", "" + index);
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("cityCode", cityCode);
        // Captures the page number for the callback, because index is already incremented by the
        // time the reply arrives.
        final int page = index;
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("unReadMsg", s.toString());
                InterestedMsgInfo infos = gson.fromJson(s.toString(), InterestedMsgInfo.class);
                // Set from every reply, including one whose success flag is not "True".
                totalNum = infos.getTotalCount();
                // The success flag must equal the exact string "True"; any other value takes the
                // toast branch.
                if ("True".equals(infos.getSuccess())) {
                    // Page 1 replaces msgs; each later page is appended to the pages before it.
                    if (page == 1) msgs.clear();
                    msgs.addAll(infos.getData());

                        // Reports the reply's total count as the unread count to other
                        // subscribers.
                        EventBus.getDefault().post(new NoReadMsg(Filed.NOREAD, infos.getTotalCount()));


                    mAdapter.notifyDataSetChanged();
                    // The refresh indicator is ended only when the list shows it as running; the
                    // failure branch ends it unconditionally.
                    if (mListView.isRefreshing()) {
                        mListView.setRefreshing(false);
                        mListView.onRefreshComplete();
                    }
                } else {
                    ToastUtil.shortShowStr(getContext(), infos.getMsg());
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtils.i("unaddStore",throwable.toString());
                // The page was not loaded: the next pull asks for it again.
                index--;
                mListView.onRefreshComplete();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
        // Incremented when the request is queued, not when it returns (and taken back if it
        // fails). A second call before the reply arrives asks for the following page.
        index++;
    }

    private void initPullToRefresh() {
        // BOTH turns on pull-down, which reloads, and pull-up, which loads the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The arguments (false, true) select only the end (pull-up) loading layout, so these
        // labels appear just on the footer.
        mListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
        mListView.setOnRefreshListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    /**
     * Requests a page of store data with the same parameters as getMsg and replaces lists with it.
     * It then posts the first data item's unread total, so it needs at least one item in the
     * reply.
     */
    private void getUnaddStore() {
        String userId = String.valueOf(SPUtils.get(getContext(), "userId", ""));
        String cityCode = String.valueOf(SPUtils.get(getContext(), "cityCode", ""));
        RequestParams params = new RequestParams(Port.STOREBYID);
        params.addBodyParameter("uid",userId);
        params.addBodyParameter("currentPage", "" + index);
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("cityCode", cityCode);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("unAddStore", s.toString());
                InterestedInfo infos = gson.fromJson(s.toString(), InterestedInfo.class);
                totalNum = infos.getTotalCount();
                if ("True".equals(infos.getSuccess())) {
                    lists.clear();
                    lists.addAll(infos.getData());
                    EventBus.getDefault().post(new NoReadMsg(Filed.NOREAD, infos.getData().get(0).getTotalnoread()));

                    mAdapter.notifyDataSetChanged();
                    if (mListView.isRefreshing()) {
                        mListView.setRefreshing(false);
                        mListView.onRefreshComplete();
                    }
                } else {
                    ToastUtil.shortShowStr(getContext(), infos.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtils.i("unaddStore",throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
        // Moves paging on when the request is queued, as getMsg does, but nothing here takes it
        // back on error.
        index++;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Skipped while isRefreshing is set. Otherwise paging restarts at page 1, and getMsg
        // replaces msgs with page 1 on success.
        if (!isRefreshing) {
            lists.clear();
            index = 1;
            getMsg();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: after pages 1 to 3 index is 4, and (4-1)*10 = 30 >= 25 means no more data, as
        // does a total of exactly 30. With a total of 31 another page is requested. When index is
        // 1 it always fetches.
        if (index != 1 && (index - 1) * 10 >= totalNum) {
            // Ends the refresh and shows the "no more data" toast two seconds later, so the
            // loading footer stays visible briefly first.
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.setRefreshing(false);
                    mListView.onRefreshComplete();
                    ToastUtil.showCenterStr(getContext(), "没有更多数据");
                }
            }, 2000);
        } else {
            getMsg();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.add_iv_interested:
                showPopWindow(v);
                break;
            case R.id.location_tv_interested:
                startActivity(new Intent(getActivity(), LocationActivity.class));
                break;
            case R.id.search_tv_interested:
                startActivity(new Intent(getActivity(), InterestedSearchActivity.class));
                break;
            default:
                break;
        }
    }

    private void showPopWindow(View parent) {
        // Dismisses any previous popup before building a new one, so repeated taps never leave two
        // open.
        if (popupWindow != null) popupWindow.dismiss();
        view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.interested_popwin, null);
        // The size comes from ScreenUtils scaling the values 230 and 185 to the current screen.
        popupWindow = new PopupWindow(view, ScreenUtils.getWidthScale(getContext(), 230), ScreenUtils.getHeightScale(getContext(), 185));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a background drawable lets a touch
        // outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Opens below the tapped button, shifted down by a scaled 20.
        popupWindow.showAsDropDown(parent, 0, ScreenUtils.getHeightScale(getContext(), 20));

        view.findViewById(R.id.add_new_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the TO_FIND value for other EventBus subscribers to handle, then closes
                // the popup.
                EventBus.getDefault().post(Filed.TO_FIND);
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.location_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                // Opens the history screen with the extra "search" set to "1".
                intent.putExtra("search", "1");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is shifted by one for the pull-to-refresh header
        String type=msgs.get(position-1).getMessType();
        // A null or empty message type is ignored.
        if(type==null||"".equals(type))return;
        // Only "qbxx" leads anywhere; "xtxx", "puxx" and any other type do nothing.
        switch (type){
            case "xtxx":
                break;
            case "puxx":
                break;
            case "qbxx":
                // 进入钱包页面
                startActivity(new Intent(getActivity(),InterestedWalletActivity.class));
                break;
        }
    }

    /**
     * Posts the user id and the id of the store at lists[position] to the footprint endpoint and
     * only logs the reply. position must be a valid index into lists.
     */
    private void addFoot(int position) {
        RequestParams params = new RequestParams(Port.ADDUSERFOOT);
        params.addBodyParameter("uid", String.valueOf(SPUtils.get(getContext(), "userId", "")));
        params.addBodyParameter("sid", "" +lists.get(position).getID());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.i("addfoot", s.toString());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtils.i("addfoot", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
            }
        });
        // Opens the store detail at once, without waiting for the footprint request to finish.
        startActivity(new Intent(getActivity(), StoreDetailActivity.class));
    }
}
