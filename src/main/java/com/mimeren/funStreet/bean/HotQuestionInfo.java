/*
 * Gson target for the hot question reply. HelpCenterActivity reads success, msg and data from it,
 * turning each DataBean's question and answer into one list row.
 */
package com.mimeren.funStreet.bean;

import java.util.List;

/**
 * 热点帮助（GETHOTQUE）的返回：data 为问题和解答
 */
public class HotQuestionInfo {

    private String success;
    private String msg;
    /**
     * A missing totalCount key leaves the default 0.
     */
    private int totalCount;
    /**
     * HelpCenterActivity loops over this list whenever success is "True", so the list is expected
     * to be present in that case.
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
     * Field names are capitalized to match the JSON keys exactly, since Gson maps by field name.
     */
    public static class DataBean {
        private int ID;
        private String Question;
        private String Answer;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }
    }
}
