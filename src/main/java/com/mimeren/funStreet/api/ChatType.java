/*
 * Two int codes, 0 and 1, for the direction of a chat message.
 */
package com.mimeren.funStreet.api;

/**
 * 聊天方向类型
 */
public class ChatType {
    public static final int CHAT_TO = 0x0;
    public static final int CHAT_FROM = 0x1;
}
