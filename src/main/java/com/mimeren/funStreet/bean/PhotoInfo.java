/*
 * Gson target for the avatar upload reply. Unlike the list replies, data is a single object
 * carrying the new head image address.
 */
package com.mimeren.funStreet.bean;

import java.util.List;

/**
 * 上传头像的结果，data 是一个对象
 */
public class PhotoInfo {

    private String success;
    private String msg;
    private int totalCount;
    /**
     * The JSON data value must be an object here; an array in its place makes Gson throw a
     * JsonSyntaxException.
     */
    private DataBean data;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
         * Capitalized to match the JSON key exactly.
         */
        private String HeadImg;

        public String getHeadImg() {
            return HeadImg;
        }
    }
}
