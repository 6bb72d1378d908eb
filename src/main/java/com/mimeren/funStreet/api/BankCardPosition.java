/*
 * Immutable event object carrying a type code and a list index, both fixed in the constructor and
 * only read afterward.
 */
package com.mimeren.funStreet.api;

/**
 * EventBus事件：选中的银行卡位置（type 8）
 */
public class BankCardPosition {
    private int type;
    private int index;

    public BankCardPosition(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
