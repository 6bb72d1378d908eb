/*
 * Models a result envelope: a text status, a message, an integer count, a list of DataBean entries
 * and an untyped dialog list, each with a plain getter and setter. Each DataBean in turn groups
 * five lists whose element classes share one layout of an int user number and four text fields for
 * content, time, logo and name. Nothing is computed or checked; the objects only carry values that
 * other code fills in and reads back, and any field left unset reads as null, or 0 for the count.
 */
package com.mimeren.funStreet.module;

import java.util.List;

public class InterestedSearchResultInfo {

    /**
     * Kept as a String rather than a boolean, so its value is text and reads null, not false, when
     * never set.
     */
    private String success;
    private String msg;
    /**
     * Stands alone: nothing here ties it to data.size(), so a count of 10 can sit beside a list of
     * 3 entries or a null list.
     */
    private int totalCount;
    private List<DataBean> data;
    /**
     * The wildcard leaves the element type open, so getDialog yields a List<?> whose elements read
     * only as Object and to which only null can be added.
     */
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

    /**
     * Stores the caller's list itself with no copy, so later changes to that list show through
     * getData, and passing null makes getData return null.
     */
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
     * Groups five independent lists, one per nested class below; each may be null when unset, so a
     * reader must check each before iterating.
     */
    public static class DataBean {

        private List<FjrBean> fjr;
        private List<HtzbBean> htzb;
        private List<HpBean> hp;
        private List<YwfBean> ywf;
        private List<XxnrBean> xxnr;

        public List<FjrBean> getFjr() {
            return fjr;
        }

        public void setFjr(List<FjrBean> fjr) {
            this.fjr = fjr;
        }

        public List<HtzbBean> getHtzb() {
            return htzb;
        }

        public void setHtzb(List<HtzbBean> htzb) {
            this.htzb = htzb;
        }

        public List<HpBean> getHp() {
            return hp;
        }

        public void setHp(List<HpBean> hp) {
            this.hp = hp;
        }

        public List<YwfBean> getYwf() {
            return ywf;
        }

        public void setYwf(List<YwfBean> ywf) {
            this.ywf = ywf;
        }

        public List<XxnrBean> getXxnr() {
            return xxnr;
        }

        public void setXxnr(List<XxnrBean> xxnr) {
            this.xxnr = xxnr;
        }

        /**
         * FjrBean, HtzbBean, HpBean, YwfBean and XxnrBean declare the same five fields and
         * accessors, yet are separate types, so an HpBean cannot go into the fjr list, and a
         * change to this layout has to be repeated in the other four to keep them alike.
         */
        public static class FjrBean {

            /**
             * Primitive int, so an unset value reads as 0 instead of null and cannot be told apart
             * from a real 0.
             */
            private int UserID;
            private String MessContent;
            /**
             * Time is plain text with no format check or parsing, so ordering entries by it
             * compares strings character by character.
             */
            private String AddTime;
            private String ShopLogo;
            private String ShopName;

            public int getUserID() {
                return UserID;
            }

            /**
             * Field names begin with a capital letter, so parameters such as UserID shadow their
             * fields and the this. prefix is what makes the assignment reach the field.
             */
            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getMessContent() {
                return MessContent;
            }

            public void setMessContent(String MessContent) {
                this.MessContent = MessContent;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getShopLogo() {
                return ShopLogo;
            }

            public void setShopLogo(String ShopLogo) {
                this.ShopLogo = ShopLogo;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }
        }

        /**
         * Same layout as FjrBean; a separate class gives the htzb list its own element type.
         */
        public static class HtzbBean {

            private int UserID;
            private String MessContent;
            private String AddTime;
            private String ShopLogo;
            private String ShopName;

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getMessContent() {
                return MessContent;
            }

            public void setMessContent(String MessContent) {
                this.MessContent = MessContent;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getShopLogo() {
                return ShopLogo;
            }

            public void setShopLogo(String ShopLogo) {
                this.ShopLogo = ShopLogo;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }
        }

        /**
         * Same layout as FjrBean, giving the hp list its own element type.
         */
        public static class HpBean {

            private int UserID;
            private String MessContent;
            private String AddTime;
            private String ShopLogo;
            private String ShopName;

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getMessContent() {
                return MessContent;
            }

            public void setMessContent(String MessContent) {
                this.MessContent = MessContent;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getShopLogo() {
                return ShopLogo;
            }

            public void setShopLogo(String ShopLogo) {
                this.ShopLogo = ShopLogo;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }
        }

        /**
         * Same layout as FjrBean, giving the ywf list its own element type.
         */
        public static class YwfBean {

            private int UserID;
            private String MessContent;
            private String AddTime;
            private String ShopLogo;
            private String ShopName;

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getMessContent() {
                return MessContent;
            }

            public void setMessContent(String MessContent) {
                this.MessContent = MessContent;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getShopLogo() {
                return ShopLogo;
            }

            public void setShopLogo(String ShopLogo) {
                this.ShopLogo = ShopLogo;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }
        }

        /**
         * Same layout as FjrBean, giving the xxnr list its own element type.
         */
        public static class XxnrBean {

            private int UserID;
            private String MessContent;
            private String AddTime;
            private String ShopLogo;
            private String ShopName;

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getMessContent() {
                return MessContent;
            }

            public void setMessContent(String MessContent) {
                this.MessContent = MessContent;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getShopLogo() {
                return ShopLogo;
            }

            public void setShopLogo(String ShopLogo) {
                this.ShopLogo = ShopLogo;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }
        }
    }
}
