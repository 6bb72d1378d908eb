/*
 * Models a result envelope like the other list results: text status, message, integer count, a
 * list of DataBean comments and an untyped dialog list. Each DataBean carries identifiers, author
 * fields, comment text and time, all as Strings, plus a list of ChildBean entries nested under it.
 * Both nested classes are built through all-argument constructors, so every value is supplied at
 * creation and setters can replace them afterwards.
 */
package com.mimeren.funStreet.module;

import java.util.List;

public class InterestedTopCommentInfo {

    /**
     * Like the other envelopes, status is text, so an unset value reads null rather than false.
     */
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

    /**
     * Declaring the eight-argument constructor removes Java's implicit no-argument constructor, so
     * every instance must be created with all eight values, though any of them may be null.
     */
    public static class DataBean {

        /**
         * Parameters newsID, userID, commentCon and addTime differ from their fields only in
         * first-letter case, so the plain assignments below reach the fields without this; ID,
         * APPNickName, APPHeadImg and child share their field's exact name and need the this.
         * prefix.
         */
        public DataBean(String ID, String newsID, String userID, String APPNickName, String APPHeadImg, String commentCon, String addTime, List<ChildBean> child) {
            this.ID = ID;
            NewsID = newsID;
            UserID = userID;
            this.APPNickName = APPNickName;
            this.APPHeadImg = APPHeadImg;
            CommentCon = commentCon;
            AddTime = addTime;
            // Stores the caller's list reference, so replies added to that list later appear
            // through getChild; a null argument leaves getChild returning null.
            this.child = child;
        }

        /**
         * Identifiers are Strings here, while the search-result beans keep UserID as an int, so
         * values from the two models need conversion before they can be compared.
         */
        private String ID;
        private String NewsID;
        private String UserID;
        private String APPNickName;
        private String APPHeadImg;
        private String CommentCon;
        private String AddTime;
        private List<ChildBean> child;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNewsID() {
            return NewsID;
        }

        public void setNewsID(String NewsID) {
            this.NewsID = NewsID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getAPPNickName() {
            return APPNickName;
        }

        public void setAPPNickName(String APPNickName) {
            this.APPNickName = APPNickName;
        }

        public String getAPPHeadImg() {
            return APPHeadImg;
        }

        public void setAPPHeadImg(String APPHeadImg) {
            this.APPHeadImg = APPHeadImg;
        }

        public String getCommentCon() {
            return CommentCon;
        }

        public void setCommentCon(String CommentCon) {
            this.CommentCon = CommentCon;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Same pattern as DataBean: the seven-argument constructor is the only way to create one,
         * and since every parameter is a String, swapping two arguments, say comPerson and
         * replyPerson, still compiles and silently stores each in the other's field.
         */
        public static class ChildBean {

            public ChildBean(String RNComID, String ruid, String comPerson, String replyPerson, String commentCon, String RNCType, String addTime) {
                this.RNComID = RNComID;
                this.ruid = ruid;
                ComPerson = comPerson;
                ReplyPerson = replyPerson;
                CommentCon = commentCon;
                this.RNCType = RNCType;
                AddTime = addTime;
            }

            private String RNComID;
            private String ruid;
            private String ComPerson;
            private String ReplyPerson;
            private String CommentCon;
            private String RNCType;
            private String AddTime;

            public String getRNComID() {
                return RNComID;
            }

            public void setRNComID(String RNComID) {
                this.RNComID = RNComID;
            }

            public String getRuid() {
                return ruid;
            }

            public void setRuid(String ruid) {
                this.ruid = ruid;
            }

            public String getComPerson() {
                return ComPerson;
            }

            public void setComPerson(String ComPerson) {
                this.ComPerson = ComPerson;
            }

            public String getReplyPerson() {
                return ReplyPerson;
            }

            public void setReplyPerson(String ReplyPerson) {
                this.ReplyPerson = ReplyPerson;
            }

            public String getCommentCon() {
                return CommentCon;
            }

            public void setCommentCon(String CommentCon) {
                this.CommentCon = CommentCon;
            }

            public String getRNCType() {
                return RNCType;
            }

            public void setRNCType(String RNCType) {
                this.RNCType = RNCType;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }
        }
    }

}
