/*
 * Runs the welcome screen. It counts launches in shared preferences and, on the first launch and
 * every fifteenth after, rebuilds the local city table from the server on a background thread. The
 * start button opens login or the main screen depending on a stored login marker, then closes this
 * screen.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.AllCitys;
import com.mimeren.funStreet.db.CityTable;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.location.PingYinUtil;
import com.google.gson.Gson;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 跳转页(引导页)
 */

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.start_app)
    Button mBtn;
    private DbManager dbManager;
    private Gson gson;
    private int loginNum;

    @Override
    public int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // loginNum cycles through 1..15. A stored -1 (never set) or 15 resets to 1 and reloads
        // cities, while 1 to 14 just increment. Trace: the first launch goes from -1 to 1 with a
        // reload, later launches store 2 through 15, and the launch after 15 reloads again.
        loginNum = (int) SPUtils.get(this,"loginNum",-1);
        if(loginNum<15 && loginNum >0 ){
            loginNum++;
            SPUtils.put(this,"loginNum",loginNum);
        }else {
            loginNum = 1;
            SPUtils.put(this,"loginNum",loginNum);
            // The database handle is opened off the main thread before loadCity runs, because the
            // callback writes through it.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    dbManager = x.getDb(MyApplication.getDaoConfig());
                    loadCity();
                }
            }.start();

        }
        gson = new Gson();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_app:
                //判断是否登录过
                if (SPUtils.get(this, "isLogin", -1) == Integer.valueOf(-1)) {
                    // 未登录过, 跳转到登录页
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // 登录过 跳转到主页
                    startActivity(new Intent(this, IndexActivity.class));
                }
                // finish removes the welcome screen so Back does not return to it.
                finish();
                break;
        }
    }

    private void loadCity() {
        RequestParams params = new RequestParams(Port.ALLCITY);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The table is cleared before refilling so rows do not pile up across reloads.
                    // A delete failure is only printed, and insertion still goes ahead.
                    dbManager.delete(CityTable.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                AllCitys citys = gson.fromJson(result.toString(),AllCitys.class);
                // Only the first data element is read; its city list and hot-city list are each
                // saved row by row, and a failing row is skipped after printing.
                if("True".equals(citys.getSuccess())){
                    for (int i = 0;i<citys.getData().get(0).getCity().size();i++){
                        AllCitys.DataBean.CityBean city = citys.getData().get(0).getCity().get(i);
                        try {
                            // Regular cities get kind 2 and their full location fields; the last
                            // argument is the pinyin of the name.
                            dbManager.save(new CityTable(city.getProvinceCode(),city.getLatitude(),2,city.getCityName(),city.getCityCode(),
                                    city.getLongitude(),city.getCityFirstLetter(),city.getID(), PingYinUtil.getPingYin(city.getCityName())));
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    for (int i = 0;i<citys.getData().get(0).getHotcity().size();i++){
                        AllCitys.DataBean.HotcityBean city = citys.getData().get(0).getHotcity().get(i);
                        try {
                            // Hot cities get kind 1, empty coordinate and letter fields, id 0 and
                            // the same pinyin conversion, so a city can appear in both groups.
                            dbManager.save(new CityTable("","",1,city.getCityName(),city.getCityCode(),
                                    "","",0,PingYinUtil.getPingYin(city.getCityName())));
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }

                }else{
                    // The table was already cleared above, so on this branch it stays empty.
                    ToastUtil.showCenterStr(WelcomeActivity.this,citys.getMsg());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
