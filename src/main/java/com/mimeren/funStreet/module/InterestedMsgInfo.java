/*
 * Holds a reply that lists messages from followed shops. Each row carries the shop name and logo,
 * the message text, an add time, an unread count and a message type string. The outer fields have
 * getters and setters; the rows have only getters.
 */
package com.mimeren.funStreet.module;

import java.util.List;

/**
 * 关注商家的消息列表
 */
public class InterestedMsgInfo {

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

    public static class DataBean {

        /**
         * Raw time text, suited to TimeUtils.dealTime when a T separates the date from the time.
         */
        private String AddTime;
        /**
         * Unread count per row as an int, 0 when absent.
         */
        private int NoReadCount;
        private String ShopName;
        private String MessContent;
        private String ShopLogo;
        /**
         * MessType is a String here, while BillDetailInfo and WalletDetailInfo hold MessType as an
         * int; do not mix the two when comparing.
         */
        private String MessType;

        public String getAddTime() {
            return AddTime;
        }

        public int getNoReadCount() {
            return NoReadCount;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getMessContent() {
            return MessContent;
        }

        public String getShopLogo() {
            return ShopLogo;
        }

        public String getMessType() {
            return MessType;
        }
    }
}
