package com.mimeren.funStreet.bean;

/**
 * 弹出菜单的一项（只被声明为列表元素类型）
 */
public class PopWindowInfo {
}
