/*
 * Holds a wallet message reply whose rows mix several kinds of record. Each row has a numeric type
 * and a text type, a shop name, a bank name, three time strings, an amount and a remaining amount.
 * This class keeps all of them side by side without checking which apply to a given row.
 */
package com.mimeren.funStreet.module;

import java.util.List;

/**
 * 钱包消息详情
 */
public class WalletDetailInfo {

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
         * Integer type code that sits beside the text label in Type.
         */
        private int MessType;
        private String Type;
        private String ShopName;
        /**
         * The three time fields stay as raw strings; no parsing happens here.
         */
        private String DZDatetime;
        private String BankName;
        private String TXDateTime;
        private String TXHandleDatetime;
        private double Amount;
        /**
         * Remaining amount as a double, next to Amount; nothing here checks that the two agree.
         */
        private double SurplusAmount;

        public int getMessType() {
            return MessType;
        }

        public String getType() {
            return Type;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getDZDatetime() {
            return DZDatetime;
        }

        public String getBankName() {
            return BankName;
        }

        public String getTXDateTime() {
            return TXDateTime;
        }

        public String getTXHandleDatetime() {
            return TXHandleDatetime;
        }

        public double getAmount() {
            return Amount;
        }

        public double getSurplusAmount() {
            return SurplusAmount;
        }
    }
}
