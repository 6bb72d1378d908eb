/*
 * Immutable chat message: all three values are set only in the constructor, and type is stored as
 * given without a check that it is 0 or 1.
 */
package com.mimeren.funStreet.bean;

/**
 * 一条聊天消息：时间、内容、方向（0 我发出的，1 店家发来的）
 */
public class ChatInfo {
    private String time;
    private String chatContent;
    private int type;

    public ChatInfo(String time, String chatContent, int type) {
        this.time = time;
        this.chatContent = chatContent;
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public String getChatContent() {
        return chatContent;
    }

    public int getType() {
        return type;
    }
}
