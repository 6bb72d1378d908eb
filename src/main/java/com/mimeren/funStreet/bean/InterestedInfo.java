package com.mimeren.funStreet.bean;

import java.util.List;

/**
 * 已添加的商家（带未读数）
 */
public class InterestedInfo {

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

        private int ID;
        private int Totalnoread;
        private String ShopName;
        private String ShopLogo;
        private String MessContent;
        private String AddTime;
        private int NoReadCount;

        public int getID() {
            return ID;
        }

        public int getTotalnoread() {
            return Totalnoread;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getShopLogo() {
            return ShopLogo;
        }

        public String getMessContent() {
            return MessContent;
        }

        public String getAddTime() {
            return AddTime;
        }

        public int getNoReadCount() {
            return NoReadCount;
        }
    }
}
