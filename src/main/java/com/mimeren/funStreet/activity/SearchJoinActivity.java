/*
 * Shows a search screen whose list is filled, through an ArrayAdapter, with five copies of one
 * fixed string. A cancel button finishes the activity. The search box is handed to
 * EditTextSearchUtils.watchSearch, with this activity passed as both arguments after it.
 */
package com.mimeren.funStreet.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.utils.EditTextSearchUtils;

import java.util.ArrayList;

public class SearchJoinActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.searchjoin_lv_join)
    ListView mSearchResult;
    @Bind(R.id.cancel_btn_join)
    Button mBack;
    @Bind(R.id.search_et_join)
    EditText mSearch;
    private ArrayAdapter<String> mSearchAdapter;
    /**
     * The adapter is built on this list, so changes to it show up in the ListView after
     * notifyDataSetChanged is called on mSearchAdapter.
     */
    private ArrayList<String> mData = new ArrayList<>();
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn_join:
                finish();
                break;
        }
    }
    @Override
    public void initData() {
        for(int i=0;i<5;i++){
            mData.add("老船吧");
        }
        mSearchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mData);
        mSearchResult.setAdapter(mSearchAdapter);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        EditTextSearchUtils.watchSearch(mSearch,this,this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_join;
    }
}
