/*
 * Models a result envelope of text status, message, integer count, a list of DataBean items and an
 * untyped dialog list. Each DataBean holds numeric identifiers and a view count, text fields for
 * image, content, title, time and type, two text flags and one untyped value, all exposed by plain
 * getters and setters with no checks.
 */
package com.mimeren.funStreet.module;

import java.util.List;

public class TopContentInfo {

    private String success;
    private String msg;
    private int totalCount;
    /**
     * Stored and returned by reference with no copy, so a list passed to setData stays shared with
     * the caller.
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

    public static class DataBean {

        /**
         * ID and NewsID are ints, so an unset identifier reads as 0 rather than null.
         */
        private int ID;
        private int NewsID;
        private String NewsBGImg;
        private String NewsContent;
        private String NewsTitle;
        private int BrowseCount;
        private String AddTime;
        private String TypeName;
        /**
         * These two flags are Strings, not booleans; the class does not restrict which texts they
         * hold, and an unset flag is null.
         */
        private String IsHaveThumbup;
        private String IsHaveColle;
        /**
         * Typed as Object, so it may hold any value or null; a reader has to test its runtime
         * type, for example with instanceof String, before using it as text.
         */
        private Object VoiceLink;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getNewsID() {
            return NewsID;
        }

        public void setNewsID(int NewsID) {
            this.NewsID = NewsID;
        }

        public String getNewsBGImg() {
            return NewsBGImg;
        }

        public void setNewsBGImg(String NewsBGImg) {
            this.NewsBGImg = NewsBGImg;
        }

        public String getNewsContent() {
            return NewsContent;
        }

        public void setNewsContent(String NewsContent) {
            this.NewsContent = NewsContent;
        }

        public Object getVoiceLink() {
            return VoiceLink;
        }

        public void setVoiceLink(Object VoiceLink) {
            this.VoiceLink = VoiceLink;
        }

        public String getNewsTitle() {
            return NewsTitle;
        }

        public void setNewsTitle(String NewsTitle) {
            this.NewsTitle = NewsTitle;
        }

        public int getBrowseCount() {
            return BrowseCount;
        }

        public void setBrowseCount(int BrowseCount) {
            this.BrowseCount = BrowseCount;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getIsHaveThumbup() {
            return IsHaveThumbup;
        }

        public void setIsHaveThumbup(String IsHaveThumbup) {
            this.IsHaveThumbup = IsHaveThumbup;
        }

        public String getIsHaveColle() {
            return IsHaveColle;
        }

        public void setIsHaveColle(String IsHaveColle) {
            this.IsHaveColle = IsHaveColle;
        }
    }
}
