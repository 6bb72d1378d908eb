/*
 * Gson target for the add-store reply, filled by field name. success is text, so callers compare
 * strings, not booleans.
 */
package com.mimeren.funStreet.bean;

/**
 * 添加商家的结果
 */
public class AddInfo {

    private String success;
    private String msg;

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
}
