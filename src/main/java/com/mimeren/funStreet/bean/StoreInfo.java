/*
 * Holds one server reply that lists shops: a success text, a message, a total count, the shop rows
 * in data and an untyped dialog list. The outer fields have getters and setters, while each row's
 * fields can only be read through getters.
 */
package com.mimeren.funStreet.bean;

import java.util.List;

/**
 * 未添加的商家
 */
public class StoreInfo {

    private String success;
    private String msg;
    private int totalCount;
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
     * Rows expose only getters, so their private fields can only be filled by code that writes
     * fields directly, such as a reflective parser. NoAddStoreInfo.DataBean inherits these same
     * fields and getters.
     */
    public static class DataBean {

        private int ID;
        private String ShopName;
        private double Distance;
        private String GdType;
        private String ShopLogo;

        public int getID() {
            return ID;
        }

        public String getShopName() {
            return ShopName;
        }

        public double getDistance() {
            return Distance;
        }

        public String getGdType() {
            return GdType;
        }

        public String getShopLogo() {
            return ShopLogo;
        }
    }
}
