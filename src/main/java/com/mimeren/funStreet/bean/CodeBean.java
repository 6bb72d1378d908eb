/*
 * Gson target for replies that carry only a success flag and a message; HelpCenterActivity checks
 * success against "True".
 */
package com.mimeren.funStreet.bean;

/**
 * 只带结果和提示的通用返回
 */
public class CodeBean {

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
