/*
 * Runs a keyword search screen: pressing the keyboard's search action posts the trimmed query,
 * with the stored user id, to a server endpoint. The JSON reply is parsed with Gson. The five
 * category lists in its first data entry are flattened into labelled sections inside one shared
 * list that the adapter renders. Depending on whether any category has entries, either a no-result
 * background or the list is shown. The back button simply finishes the activity.
 */
package com.mimeren.funStreet.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.InterestedSearchAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.module.InterestedSearchResultInfo;
import com.mimeren.funStreet.module.SearchResultInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InterestedSearchActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These fields stay package-visible because the generated ViewBinder assigns them directly;
     * making them private would stop that binder from compiling.
     */
    @Bind(R.id.interested_search_lv)
    ListView mList;
    @Bind(R.id.search_et_interested_search)
    EditText mSearchET;
    @Bind(R.id.no_result_bg)
    RelativeLayout mNoSearchBg;
    @Bind(R.id.cancel_btn_interested_search)
    Button mBackBtn;
    /**
     * A single list instance shared with the adapter. It is mutated in place and never reassigned,
     * so the adapter only needs a change notification to pick up new sections.
     */
    private ArrayList<SearchResultInfo> searchResults = new ArrayList<>();
    private InterestedSearchAdapter adapter;

    @Override
    public void initData() {
        // The adapter keeps this same list reference. It must be created here before any search
        // reply arrives, because onSuccess calls notifyDataSetChanged on it.
        adapter = new InterestedSearchAdapter(this,searchResults);
        mList.setAdapter(adapter);
    }

    private void watchSearch() {
        mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any action other than search returns false, so the editor's default handling
                // still runs for it.
                boolean handled = false;
                // The keyboard is hidden using the window token of the currently focused view
                // before the query is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) mSearchET.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    InterestedSearchActivity.this.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimming turns a query of only spaces, such as "   ", into "", which sends
                    // no request.
                    String search = v.getText().toString().trim();
                    if (search != null && !"".equals(search)) {
                        serachContent(search);
                        // The input is cleared as soon as the request is started, without waiting
                        // for the reply.
                        mSearchET.setText("");
                    }
                    // The search action counts as handled even when the query is empty, so the key
                    // press is always consumed.
                    handled = true;
                }
                return handled;
            }
        });
    }


    private void serachContent(String content) {
        RequestParams param = new RequestParams(Port.INTERESTEDSEARCH);
        // The user id is read from SPUtils with "" as its default and converted to text. The query
        // itself goes in the "content" body field.
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(InterestedSearchActivity.this, "userId","")));
        param.addBodyParameter("content",content);
        // The post is asynchronous: this method returns at once, and all view updates happen in
        // the callback below.
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("InterestedSearch",result);
                Gson gson = new Gson();
                InterestedSearchResultInfo info = gson.fromJson(result,InterestedSearchResultInfo.class);
                // Only the first element of the data array is read; any further elements are
                // ignored.
                InterestedSearchResultInfo.DataBean dataBean = info.getData().get(0);
                // The empty state is chosen only when all five category lists are null or have
                // size zero. One non-empty list is enough to take the else branch.
                if((dataBean.getHtzb() == null || dataBean.getHtzb().size() == 0)
                        && (dataBean.getFjr() == null || dataBean.getFjr().size() == 0)
                        && (dataBean.getHp() == null || dataBean.getHp().size() == 0)
                        && (dataBean.getXxnr() == null || dataBean.getXxnr().size() == 0)
                        && (dataBean.getYwf() == null || dataBean.getYwf().size() == 0)){
                    // In this branch searchResults is neither cleared nor notified; the list view
                    // is only hidden.
                    mNoSearchBg.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                } else {
                    mNoSearchBg.setVisibility(View.GONE);
                    mList.setVisibility(View.VISIBLE);
                    // Sections from the previous query are removed first, so a new search replaces
                    // the list rather than appending to it.
                    if(searchResults.size() != 0){
                        searchResults.clear();
                    }
                    // Each non-empty category becomes one section holding a fixed label and a copy
                    // of five fields per entry. Sections are added in the order fjr, hp, htzb,
                    // xxnr, ywf. For example, 2 fjr entries and 1 xxnr entry give two sections,
                    // holding 2 results and then 1.
                    if (dataBean.getFjr() != null && dataBean.getFjr().size() != 0) {
                        SearchResultInfo infor = new SearchResultInfo();
                        infor.setType("发信人");
                        ArrayList<SearchResultInfo.SearchResult> list = new ArrayList<>();
                        for (int i = 0; i < dataBean.getFjr().size(); i++) {
                            SearchResultInfo.SearchResult searchResult = new SearchResultInfo.SearchResult();
                            searchResult.setAddTime(dataBean.getFjr().get(i).getAddTime());
                            searchResult.setMessContent(dataBean.getFjr().get(i).getMessContent());
                            searchResult.setShopLogo(dataBean.getFjr().get(i).getShopLogo());
                            searchResult.setShopName(dataBean.getFjr().get(i).getShopName());
                            searchResult.setUserID(dataBean.getFjr().get(i).getUserID());
                            list.add(searchResult);
                        }
                        infor.setResults(list);
                        searchResults.add(infor);
                    }
                    if (dataBean.getHp() != null && dataBean.getHp().size() != 0) {
                        SearchResultInfo infor = new SearchResultInfo();
                        // The five blocks differ only in the source list and the label string, so
                        // a change to the copied fields has to be made in every block.
                        infor.setType("High评");
                        ArrayList<SearchResultInfo.SearchResult> list = new ArrayList<>();
                        for (int i = 0; i < dataBean.getHp().size(); i++) {
                            SearchResultInfo.SearchResult searchResult = new SearchResultInfo.SearchResult();
                            searchResult.setAddTime(dataBean.getHp().get(i).getAddTime());
                            searchResult.setMessContent(dataBean.getHp().get(i).getMessContent());
                            searchResult.setShopLogo(dataBean.getHp().get(i).getShopLogo());
                            searchResult.setShopName(dataBean.getHp().get(i).getShopName());
                            searchResult.setUserID(dataBean.getHp().get(i).getUserID());
                            list.add(searchResult);
                        }
                        infor.setResults(list);
                        searchResults.add(infor);
                    }
                    if (dataBean.getHtzb() != null && dataBean.getHtzb().size() != 0) {
                        SearchResultInfo infor = new SearchResultInfo();
                        infor.setType("话题直播");
                        ArrayList<SearchResultInfo.SearchResult> list = new ArrayList<>();
                        for (int i = 0; i < dataBean.getHtzb().size(); i++) {
                            SearchResultInfo.SearchResult searchResult = new SearchResultInfo.SearchResult();
                            searchResult.setAddTime(dataBean.getHtzb().get(i).getAddTime());
                            searchResult.setMessContent(dataBean.getHtzb().get(i).getMessContent());
                            searchResult.setShopLogo(dataBean.getHtzb().get(i).getShopLogo());
                            searchResult.setShopName(dataBean.getHtzb().get(i).getShopName());
                            searchResult.setUserID(dataBean.getHtzb().get(i).getUserID());
                            list.add(searchResult);
                        }
                        infor.setResults(list);
                        searchResults.add(infor);
                    }
                    if (dataBean.getXxnr() != null && dataBean.getXxnr().size() != 0) {
                        SearchResultInfo infor = new SearchResultInfo();
                        infor.setType("消息内容");
                        ArrayList<SearchResultInfo.SearchResult> list = new ArrayList<>();
                        for (int i = 0; i < dataBean.getXxnr().size(); i++) {
                            SearchResultInfo.SearchResult searchResult = new SearchResultInfo.SearchResult();
                            searchResult.setAddTime(dataBean.getXxnr().get(i).getAddTime());
                            searchResult.setMessContent(dataBean.getXxnr().get(i).getMessContent());
                            searchResult.setShopLogo(dataBean.getXxnr().get(i).getShopLogo());
                            searchResult.setShopName(dataBean.getXxnr().get(i).getShopName());
                            searchResult.setUserID(dataBean.getXxnr().get(i).getUserID());
                            list.add(searchResult);
                        }
                        infor.setResults(list);
                        searchResults.add(infor);
                    }
                    if (dataBean.getYwf() != null && dataBean.getYwf().size() != 0) {
                        SearchResultInfo infor = new SearchResultInfo();
                        infor.setType("36524云服务");
                        ArrayList<SearchResultInfo.SearchResult> list = new ArrayList<>();
                        for (int i = 0; i < dataBean.getYwf().size(); i++) {
                            SearchResultInfo.SearchResult searchResult = new SearchResultInfo.SearchResult();
                            searchResult.setAddTime(dataBean.getYwf().get(i).getAddTime());
                            searchResult.setMessContent(dataBean.getYwf().get(i).getMessContent());
                            searchResult.setShopLogo(dataBean.getYwf().get(i).getShopLogo());
                            searchResult.setShopName(dataBean.getYwf().get(i).getShopName());
                            searchResult.setUserID(dataBean.getYwf().get(i).getUserID());
                            list.add(searchResult);
                        }
                        infor.setResults(list);
                        searchResults.add(infor);
                    }
                    // A single notification is sent after all sections are built, so the adapter
                    // redraws once with the complete list.
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request is only logged. The views keep whatever state the previous
                // search left.
                LogUtils.i("InterestedSearch",ex.toString());
            }
            // Cancellation needs no handling here, since no view state is changed before a reply
            // arrives.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
            // No shared cleanup is needed after success or failure, so this stays empty.
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // Only the back button is routed to onClick; the search box uses its own editor listener.
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The editor-action listener is attached here, so searching works only after initView has
        // run.
        watchSearch();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_interested_search;
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through the switch unhandled.
        switch (view.getId()){
            case R.id.cancel_btn_interested_search:
                // Finishing the activity discards the screen together with any pending results
                // list.
                finish();
                break;
        }
    }
}
