/*
 * Shows a user's stored searches for one search type and runs keyword searches of that type.
 * initData reads the type from the launching intent's "search" extra, attaches the result adapter
 * for type "1" or "2", and requests the history into the grid. The keyboard's search action posts
 * a store search; its results replace the history panel with the result panel. Clearing asks the
 * server to drop the records and empties the grid. All three requests use xUtils with the user id
 * from SPUtils, and all of them share the type field set in initData.
 */
package com.mimeren.funStreet.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.FindLVAdapter;
import com.mimeren.funStreet.adapter.HistoryGridAdapter;
import com.mimeren.funStreet.adapter.InterestedListViewAdpater;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.bean.InterestedInfo;
import com.mimeren.funStreet.bean.StoreInfo;
import com.mimeren.funStreet.module.SearchRecordInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.location.MyGridView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HistoryActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.cancel_btn_history)
    Button mBack;
    @Bind(R.id.history_mgv_history)
    MyGridView mGridView;
    @Bind(R.id.clear_tv_history)
    TextView mClearTextView;
    @Bind(R.id.search_et_history)
    EditText mSearch;//搜索关键词
    @Bind(R.id.searchresult_lv_history)
    ListView mSearchResultLV;//结果展示
    @Bind(R.id.searchresult_ll_history)//结果父布局
    LinearLayout mSearchLL;
    @Bind(R.id.search_ll_history)//历史记录父布局
    LinearLayout mHistoryLL;
    /**
     * The grid adapter shows mGridData itself, so that list is changed in place and never
     * reassigned.
     */
    private HistoryGridAdapter mGridAdapter;
    private ArrayList<String> mGridData = new ArrayList<>();
    /**
     * Result adapter for type "1"; its rows are mListData.
     */
    private InterestedListViewAdpater mSRAdapter;
    private ArrayList<InterestedInfo.DataBean> mListData = new ArrayList<InterestedInfo.DataBean>();
    /**
     * Read once in initData. Only "1" and "2" are handled by initData and by searchLoad's reply
     * parsing.
     */
    private String type;//搜索类型

    /**
     * Registered for the cancel button and the clear label in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn_history:
                finish();
                break;
            // The grid is emptied at once while the request runs in the background. Its reply only
            // shows a toast and does not change the list.
            case R.id.clear_tv_history:
                clearSerchRecord();
                mGridData.clear();
                mGridAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Sends uid and type with a GET to the clear endpoint. SPUtils.get falls back to "" when no
     * userId is stored.
     */
    private void clearSerchRecord() {
        RequestParams params = new RequestParams(Port.CLEARRECORD);
        params.addBodyParameter("uid", String.valueOf(SPUtils.get(this, "userId", "")));
        params.addBodyParameter("type", type);
        LogUtils.i("clear", params.toString());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.i("clear", s.toString());
                Gson gson = new Gson();
                CodeBean bean = gson.fromJson(s, CodeBean.class);
                // Success is the exact string "True", so any other value goes to the else branch
                // and shows the server's message.
                if ("True".equals(bean.getSuccess())) {
                    ToastUtil.showCenterStr(HistoryActivity.this, "清除记录成功");
                } else {
                    ToastUtil.showCenterStr(HistoryActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network errors are only logged; the user sees nothing.
                LogUtils.i("clear", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void initData() {
        // Both result adapters are built here; unAddAdapter and unAddLists are declared further
        // down, next to searchLoad. Only the adapter that matches type is attached, so searchLoad
        // must fill that same type's list.
        mSRAdapter = new InterestedListViewAdpater(this, mListData);
        unAddAdapter = new FindLVAdapter(this, unAddLists);
        type = getIntent().getStringExtra("search");
        if ("1".equals(type)) {

            mSearchResultLV.setAdapter(mSRAdapter);
        } else if ("2".equals(type)) {
            mSearchResultLV.setAdapter(unAddAdapter);
        }
        mGridAdapter = new HistoryGridAdapter(this, mGridData);
        mGridView.setAdapter(mGridAdapter);
        // The history loads once, here; nothing else in this screen reloads it.
        loadHistorySearch(type);
    }

    private void loadHistorySearch(String type) {
        RequestParams param = new RequestParams(Port.GETHISTORY);
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(HistoryActivity.this, "userId", "")));
        // This request names the type parameter stype, while the clear request sends it as type.
        param.addBodyParameter("stype", type);
        LogUtils.i("history", param.toString());
        x.http().get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                SearchRecordInfo info = gson.fromJson(s, SearchRecordInfo.class);
                if ("True".equals(info.getSuccess())) {
                    // The list is cleared and refilled in place so the adapter, which holds this
                    // same list, sees the new strings on notify. For example, a reply with two
                    // records leaves exactly two strings in the grid.
                    mGridData.clear();
                    for (int i = 0; i < info.getData().size(); i++) {
                        mGridData.add(info.getData().get(i).getSearchContent());
                    }
                    mGridAdapter.notifyDataSetChanged();
                } else {
                    // A failed reply leaves the previous grid contents and shows the server's
                    // message.
                    ToastUtil.showCenterStr(HistoryActivity.this, info.getMsg());
                }
                LogUtils.i("history", s.toString());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                LogUtils.i("history", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        mClearTextView.setOnClickListener(this);
        mBack.setOnClickListener(this);

    }

    @Override
    public void initView() {
        watchSearch();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_history;
    }

    private void watchSearch() {
        // Only the keyboard's search action is handled. Returning true consumes it; other actions
        // return false and keep their default handling.
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard for the window that currently has focus before the
                    // search starts.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索关键词
                    String search = v.getText().toString().trim();
                    // Blank or whitespace-only input does nothing, and no search runs while type
                    // is null.
                    if (!"".equals(search) && type != null) {
                        searchLoad(search);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private FindLVAdapter unAddAdapter;
    private ArrayList<StoreInfo.DataBean> unAddLists = new ArrayList<>();

    /**
     * Posts the keyword as page 1 with a page size of 1000, so matches come back in one page. lat
     * and lon are whatever the location callback stored, or "" when nothing is stored.
     */
    private void searchLoad(String content) {
        RequestParams param = new RequestParams(Port.SEARCHSTORE);
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(this, "userId", "")));
        param.addBodyParameter("stype", type);
        param.addBodyParameter("currentPage", "1");
        param.addBodyParameter("pageSize", "1000");
        param.addBodyParameter("scontent", content);
        param.addBodyParameter("lat", String.valueOf(SPUtils.get(this, "lat", "")));
        param.addBodyParameter("lon", String.valueOf(SPUtils.get(this, "lon", "")));
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.i("search", s.toString());
                Gson gson = new Gson();
                // The reply is parsed with the bean for the current type, and its rows replace
                // that type's list.
                if ("1".equals(type)) {
                    mListData.clear();
                    InterestedInfo info = gson.fromJson(s, InterestedInfo.class);
                    mListData.addAll(info.getData());
                    mSRAdapter.notifyDataSetChanged();
                } else if ("2".equals(type)) {
                    unAddLists.clear();
                    StoreInfo info = gson.fromJson(s, StoreInfo.class);
                    unAddLists.addAll(info.getData());
                    unAddAdapter.notifyDataSetChanged();
                }
                // Switches from the history panel to the results panel; nothing in this screen
                // switches back.
                mHistoryLL.setVisibility(View.GONE);
                mSearchLL.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On error only a log line is written, and the history panel stays visible.
                LogUtils.i("search", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
