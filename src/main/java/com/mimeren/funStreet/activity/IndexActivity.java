/*
 * Hosts the main screen as a FragmentTabHost with four tabs built from the Filed tables, and
 * starts a single AMap location fix once location permission is available. initView runs the
 * permission check, which calls configLocation either at once or from onRequestPermissionsResult.
 * A successful fix stores the city code, city name, latitude and longitude through SPUtils and
 * posts Filed.LOCATION on EventBus. initData registers on EventBus and builds the tabs. After
 * that, Integer events switch tabs or close the screen, and NoReadMsg events update the unread
 * badge on the first tab. Pressing back twice within two seconds exits.
 */
package com.mimeren.funStreet.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.NoReadMsg;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.Tab;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页，声明四个tab，各页面由四个碎片处理
 */
public class IndexActivity extends BaseActivity {
    /**
     * Set to this in initView; the static field lets other classes reach this screen.
     */
    public static Activity instance;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;
    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    /**
     * Capacity 4 matches the four entries that initTab adds.
     */
    private List<Tab> mTabs = new ArrayList<>(4);
    private LayoutInflater mInflater;
    private TextView unReadNum;
    //声明一个客户端的对象
    public AMapLocationClient mLocationClient = null;

    //声明定位的城市
    private String city;
    //声明定位的一些参数的对象
    public AMapLocationClientOption mLocationOption = null;


    @Override
    public void initData() {
        // Registered before the tabs are built; from here on, the onEventMainThread methods below
        // receive posts.
        EventBus.getDefault().register(this);
        mInflater = LayoutInflater.from(this);
        // Tab fragments are placed in the realtabcontent container; setup must run before any
        // addTab call.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // The tab bar gets a minimum height of 150 pixels.
        mTabHost.getTabWidget().setMinimumHeight(150);
        initTab();
        initTabHost();
    }



    //异步获取定位回调信息，保存定位结果
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only error code 0 counts as a fix; any other code is logged with its code and info.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    SPUtils.put(IndexActivity.this, "cityCode", aMapLocation.getCityCode());
                    SPUtils.put(IndexActivity.this, "cityName", aMapLocation.getCity());
                    // Latitude and longitude are stored as doubles; readers such as the search
                    // request convert them with String.valueOf.
                    SPUtils.put(IndexActivity.this, "lat", aMapLocation.getLatitude());
                    SPUtils.put(IndexActivity.this, "lon", aMapLocation.getLongitude());
                    LogUtils.i("locationDebug","定位成功！！！！");
                    // Other screens learn of the new location through this EventBus post, not
                    // through a direct call.
                    EventBus.getDefault().post(Filed.LOCATION);
                } else {
                    //定位失败
                    LogUtils.i("locationDebug","定位失败！！！！");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Called directly from onLocation or after the permission is granted; each call creates a new
     * client.
     */
    private void configLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //监听定位
        mLocationClient.setLocationListener(mLocationListener);
        //准备配置信息
        mLocationOption = new AMapLocationClientOption();

        //准备高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        // Address data is requested so that the callback can save the city and city code.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);
        // The network timeout is 20000 ms, that is, 20 seconds.
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位的客户端设置配置信息
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    /**
     * setShowDividers below needs API 11, which this annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initTabHost() {
        TabHost.TabSpec tabSpec = null;
        // Tabs are added in mTabs order, so index 0 is both the tab with the badge and the tab
        // that setCurrentTab(0) selects.
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            // Each tab's tag is its title text.
            tabSpec = mTabHost.newTabSpec(getString(tab.getTitle()));
            tabSpec.setIndicator(buildIndicator(tab, i));
            // The tab host creates the fragment from its class when the tab is first shown; no
            // arguments bundle is passed.
            mTabHost.addTab(tabSpec, tab.getFragment(), null);
        }
        //去掉分割线
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        mTabHost.setCurrentTab(0);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The animations passed in are ignored; the same slide-in and fast slide-out pair is
        // always used.
        super.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out_fast);
    }

    /**
     * The tab at index 0, the followed shops' messages whose count the badge shows, uses a layout
     * with an unread badge. unReadNum is set only while building that tab, so NoReadMsg handling
     * depends on initTabHost having run.
     */
    private View buildIndicator(Tab tab, int i) {
        View view;
        // Every tab except index 0 uses the plain indicator layout without a badge.
        if (i != 0) {
            view = mInflater.inflate(R.layout.tab_indicator, null);
            ImageView img = (ImageView) view.findViewById(R.id.icon_tab);
            TextView text = (TextView) view.findViewById(R.id.txt_indicator);
            img.setBackgroundResource(tab.getIcon());
            text.setText(tab.getTitle());
        } else {
            view = mInflater.inflate(R.layout.tab_indicator2, null);
            ImageView img = (ImageView) view.findViewById(R.id.icon_tab);
            TextView text = (TextView) view.findViewById(R.id.txt_indicator);
            unReadNum = (TextView) view.findViewById(R.id.unread_msg_num);
            img.setBackgroundResource(tab.getIcon());
            text.setText(tab.getTitle());
        }
        return view;
    }

    private void initTab() {
        // Reads indexes 0 to 3 of the three parallel Filed arrays, so each array must have at
        // least four entries.
        for (int i = 0; i < 4; i++) {
            mTabs.add(new Tab(Filed.fragments[i],
                    Filed.buttom_text[i],
                    Filed.buttom_icon[i]));
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        instance = this;
        //定位信息
        onLocation();
    }


    //定位的权限
    public void onLocation() {
        //因为6.0的版本需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限的状态
            int locationPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            //根据返回码
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                //开始进行权限的申请，在这个方法中，就直接回去弹框
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        Filed.LOCATION_REQUEST_CODE);
                // The fix now waits for onRequestPermissionsResult with LOCATION_REQUEST_CODE.
                LogUtils.i("locationDebug","申请权限！！！！");
            } else {
                LogUtils.i("locationDebug","不用申请权限！！！！");
                // The permission is already held, so the fix starts at once.
                configLocation();
            }
        } else {
            LogUtils.i("locationDebug","低版本直接定位！！！！");
            // Below API 23 the install-time grant is enough, so the fix starts at once.
            configLocation();
        }
    }

    //权限申请的弹框回调的结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Filed.LOCATION_REQUEST_CODE:
                //判断是否是之前申请的权限，成功的话就开始定位
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("locationDebug","权限申请成功！！！！");
                    configLocation();
                } else {
                    //失败
                    ToastUtil.showCenterStr(IndexActivity.this, "没有定位权限可能无法正常使用");
                }
                break;
            default:
                // Any other request code is passed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        if (mLocationClient != null) {
            // The client exists only if configLocation ran; without the permission it stays null.
            mLocationClient.onDestroy();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_index;
    }

    /**
     * TO_FIND selects tab 1, TO_INTERESTED_STREET selects tab 0, and KILLACTIVITY closes this
     * screen; other values are ignored.
     */
    public void onEventMainThread(Integer type) {
        if (type == Filed.TO_FIND) {
            mTabHost.setCurrentTab(1);
        } else if (type == Filed.TO_INTERESTED_STREET) {
            mTabHost.setCurrentTab(0);
        } else if (type == Filed.KILLACTIVITY) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms sets exitTime. A second press at 11500 ms is 1500
            // ms later, not more than 2000, so the screen finishes. A press at 12500 ms would
            // instead show the toast again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back never reaches the default handling; other keys, such as volume, do.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onEventMainThread(NoReadMsg type) {
        // Only events tagged NOREAD touch the badge. A count above zero is shown as text, for
        // example 3 shows "3"; zero or less hides the badge.
        if (type.getTag() == Filed.NOREAD) {
            if (type.getNoReadNum() > 0) {
                unReadNum.setVisibility(View.VISIBLE);
                unReadNum.setText("" + type.getNoReadNum());
            } else {
                unReadNum.setVisibility(View.GONE);
            }
        }
    }
}
