/*
 * Abstract base activity that runs a fixed start-up sequence and tracks network state. onCreate
 * sets the layout from getLayout, records itself in the static evevt, reads the network state,
 * binds views with ButterKnife, then calls initView, initData and initListener. netMobile is
 * written by inspectNet and onNetChange and read by isNetConnect. onResume and onPause report to
 * MobclickAgent, and initSystemBar is a static helper that gives the status bar a tint and, on
 * KITKAT or later, a translucent background.
 */
package com.mimeren.funStreet.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.mimeren.funStreet.recever.NetBroadcastReceiver;
import com.mimeren.funStreet.utils.NetUtil;
import com.mimeren.funStreet.utils.ToastUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

public abstract class BaseActivity extends AutoLayoutActivity implements BaseUiInterface, NetBroadcastReceiver.NetEvevt {
    private int netMobile;
    /**
     * Static: the activity created or resumed last; it is let go when that activity is destroyed.
     */
    public static NetBroadcastReceiver.NetEvevt evevt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());
        evevt = this;
        inspectNet();//初始化netMobile
        // Binding must follow setContentView so the views exist, and precede the init hooks so
        // subclass fields are set when those hooks run.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // The Up button in the action bar finishes the activity and reports the event as consumed.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }
    /**
     * 改变statusbar颜色
     *
     * @param act   actvity
     * @param color 颜色
     */
    public static void initSystemBar(Activity act, int color) {
        //设置状态栏和导航栏为沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4之上才出现沉浸式状态栏
            setTranslucentStatus(act, true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(act);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//通知栏所需颜色
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatus(Activity act, boolean on) {
        //设置状态栏和导航栏为沉浸式
        Window win = act.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit changes: on ORs it in, off masks it out with ~bits,
        // other flags stay; setAttributes applies the edit to the window.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public boolean inspectNet() {
        this.netMobile = NetUtil.getNetWorkState(this);
        if (netMobile==-1){
            ToastUtil.shortShowStr(this,"请检查网络设置");
        }
        return isNetConnect();
    }
    @Override
    public void onNetChange(int netMobile) {
        this.netMobile = netMobile;
        if (isNetConnect()) {
            ToastUtil.shortShowStr(this, "网络已重新连接");
        }else {
            ToastUtil.shortShowStr(this, "网络已断开，请重新连接");
        }
    }

    public boolean isNetConnect() {
        // 1 and 0 count as connected; -1 and every other value, say 2, count as disconnected.
        switch (netMobile) {
            case 1/*wifi*/:
                return true;
            case 0/*move*/:
                return true;
            case -1:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        evevt = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if still this activity: if A then B is created, destroying A leaves evevt
        // pointing at B.
        if (evevt == this) evevt = null;
    }
}
