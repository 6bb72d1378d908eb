/*
 * On each connectivity broadcast, reads the current network state through NetUtil and passes it to
 * the listener held in BaseActivity.evevt.
 */
package com.mimeren.funStreet.recever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.utils.NetUtil;

/**
 * 网络变化广播（清单里注册），把新的网络状态告诉当前页面
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netMobile = NetUtil.getNetWorkState(context);
            // With no listener set, the change is dropped rather than stored.
            if (BaseActivity.evevt != null) {
                BaseActivity.evevt.onNetChange(netMobile);
            }
        }
    }

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }
}
