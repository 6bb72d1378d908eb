/*
 * Holds the reply of shops not yet added, with the same outer fields as StoreInfo. Its rows reuse
 * StoreInfo.DataBean by extending it.
 */
package com.mimeren.funStreet.module;

import com.mimeren.funStreet.bean.StoreInfo;

import java.util.List;

/**
 * 未添加的商家
 */
public class NoAddStoreInfo {

    private String success;
    private String msg;
    private int totalCount;
    /**
     * Typed to this class's DataBean, a subclass with no fields of its own. Each row's ID, name,
     * distance, type and logo come through the private fields and getters it inherits.
     */
    private List<DataBean> data;
    private List<?> dialog;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getDialog() {
        return dialog;
    }

    public void setDialog(List<?> dialog) {
        this.dialog = dialog;
    }

    /**
     * 与 getNotAddedShopInfo 的另一处解析（StoreInfo）同一接口、同样的字段
     */
    public static class DataBean extends StoreInfo.DataBean {
    }
}
