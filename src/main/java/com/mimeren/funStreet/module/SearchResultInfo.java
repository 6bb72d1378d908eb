/*
 * Groups search results for display: one instance pairs a category name with an ArrayList of
 * results. Unlike the reply classes it has no success or message fields. Both it and its result
 * rows have setters, so code can build them by hand.
 */
package com.mimeren.funStreet.module;

import java.util.ArrayList;

/**
 * 感兴趣搜索结果的一组：类别名和该类的结果
 */
public class SearchResultInfo {
    private String type;
    /**
     * A concrete ArrayList, so setResults needs one, and the list is stored without copying.
     */
    private ArrayList<SearchResult> results;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<SearchResult> getResults() {
        return results;
    }

    public void setResults(ArrayList<SearchResult> results) {
        this.results = results;
    }

    /**
     * The fields match the message rows of InterestedMsgInfo, except that UserID takes the place
     * of the unread count and the type.
     */
    public static class SearchResult {
        private String AddTime;
        private String MessContent;
        private String ShopLogo;
        private String ShopName;
        private int UserID;

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getMessContent() {
            return MessContent;
        }

        public void setMessContent(String MessContent) {
            this.MessContent = MessContent;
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

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}
