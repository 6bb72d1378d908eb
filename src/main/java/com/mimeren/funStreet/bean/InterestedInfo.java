/*
 * Gson target for the added-stores reply. Each data entry reuses the message fields of
 * InterestedMsgInfo.DataBean and adds the store ID and a count of unread messages.
 */
package com.mimeren.funStreet.bean;

import com.mimeren.funStreet.module.InterestedMsgInfo;

import java.util.List;

/**
 * 已添加的商家（带未读数）
 */
public class InterestedInfo {

    private String success;
    private String msg;
    private int totalCount;
    /**
     * Declared as this subclass, so Gson fills both the inherited message fields and the two extra
     * fields from one JSON object per entry.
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
     * 行同 getUserMessage 的消息（InterestedMsgInfo），另有商家 ID 和未读总数
     */
    public static class DataBean extends InterestedMsgInfo.DataBean {

        private int ID;
        /**
         * A missing key leaves 0, which reads as no unread messages.
         */
        private int Totalnoread;

        public int getID() {
            return ID;
        }

        public int getTotalnoread() {
            return Totalnoread;
        }
    }
}
