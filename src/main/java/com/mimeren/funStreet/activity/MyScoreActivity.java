/*
 * Score screen with a toolbar and back icon above a list of activity entries; tapping any entry
 * opens MineScoreActivity.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.ActivityScoreAdapter;
import com.mimeren.funStreet.base.BaseActivity;

import java.util.ArrayList;

public class MyScoreActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.toolbar_minescore)
    Toolbar mToolBar;
    @Bind(R.id.lookscore_lv_myscore)
    ListView mActivityScore;
    private ActivityScoreAdapter mActivityScoreAdatper;
    /**
     * Created once per activity instance; initData appends to it rather than replacing it.
     */
    private ArrayList<String> mActivityContent=new ArrayList<>();

    @Override
    public void initData() {
        int i;
        // Adds eight rows, each text prefixed by its index from 0 to 7, so the first row begins
        // with "0".
        for (i = 0; i < 8; i++) {
            mActivityContent.add(i+"国庆七天乐，十一赚翻天 ");
        }
        mActivityScoreAdatper = new ActivityScoreAdapter(this, mActivityContent);
        mActivityScore.setAdapter(mActivityScoreAdatper);
        mActivityScore.setOnItemClickListener(this);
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
        return R.layout.activity_my_score;
    }

    @Override
    public void onClick(View v) {
        // No view id is matched here, and initListener registers no click listener, so every call
        // falls to the empty default.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position and id are not used, so every row opens the same screen with no extras.
                Intent intent=new Intent(this,MineScoreActivity.class);
                startActivity(intent);
    }
}
