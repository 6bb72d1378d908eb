/*
 * Hooks that BaseActivity.onCreate calls: getLayout first, then initView, initData and
 * initListener in order.
 */
package com.mimeren.funStreet.base;

public interface BaseUiInterface {
    /**
     * 初始化视图
     */
    void initView();
    /**
     * 获得传参动态设置监听
     */
    void initData();
    /**
     * 设置监听
     */
    void initListener();
    /**
     * 得到布局id
     */
    int getLayout();
}
