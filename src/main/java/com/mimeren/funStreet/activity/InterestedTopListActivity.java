/*
 * Shows a scrollable tab strip over a ViewPager and loads a list of store types. initData sets up
 * the toolbar, builds the tabs, then starts loadTopType. A tap on a tab moves the pager to the
 * page with the same index. loadTopType refills storeType when the server answers "True".
 */
package com.mimeren.funStreet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.module.InterestedTopListStoreTypeInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InterestedTopListActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.interested_top_list_tb)
    Toolbar mToolBar;
    @Bind(R.id.store_type_tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.top_list_vp)
    ViewPager mViewPager;
    /**
     * Filled only by loadTopType's success callback; it is refilled in place rather than replaced.
     */
    private List<InterestedTopListStoreTypeInfo.DataBean> storeType=new ArrayList<>();
    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
        initTabLayout();
        loadTopType();
    }

    private void initTabLayout(){
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Ten fixed tabs are built, each labelled with the same text plus its index 0 to 9 and
        // showing the same icon; the loaded store types are not used for them.
        for(int i=0;i<10;i++){
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText("全部"+i);
            tab.setIcon(R.drawable.hair);
            mTabLayout.addTab(tab);
        }
        // The tab position is passed to setCurrentItem unchanged, so tab 3 selects page 3;
        // ViewPager clamps it if there are fewer pages.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_interested_top_list;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Unlike the other requests in these activities this one is a GET with no parameters.
     */
    private void loadTopType(){
        RequestParams params=new RequestParams(Port.INTERESTEDTOPSTORETYPE);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("interestedTopListStoreType",result);
                Gson gson=new Gson();
                InterestedTopListStoreTypeInfo info=gson.fromJson(result,InterestedTopListStoreTypeInfo.class);
                if("True".equals(info.getSuccess())){
                    if(storeType.size()!=0){
                        storeType.clear();
                    }
                    storeType.addAll(info.getData());
                }else{
                    // A reply other than "True" keeps the previous storeType contents and shows
                    // the server's msg in a toast; a network error is only logged.
                    ToastUtil.shortShowStr(InterestedTopListActivity.this,info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("interestedTopListStoreType",ex.toString());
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
