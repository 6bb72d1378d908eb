/*
 * Mutable holder pairing a message tag with its unread count; both ints are set in the constructor
 * and can be replaced through setters, unchecked.
 */
package com.mimeren.funStreet.bean;

public class NoReadMsg {
    private int tag;//消息类型
    private int noReadNum;//未读消息数量

    public NoReadMsg(int tag, int noReadNum) {
        this.tag = tag;
        this.noReadNum = noReadNum;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }
}
