/*
 * Immutable holder of one tab's fragment class and two resource IDs, all set only in the
 * constructor.
 */
package com.mimeren.funStreet.weight;

/**
 * 首页底部的一个tab：碎片、标题（字符串资源）、图标（图片资源）
 */
public class Tab {
    private Class<?> fragment;
    /**
     * Both ints are resource IDs, not text or drawables.
     */
    private int title;
    private int icon;

    public Tab(Class<?> fragment, int title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
