/*
 * Mutable pair of int codes, storeType and storePager, set together in the constructor and read or
 * replaced through plain getters and setters without checks.
 */
package com.mimeren.funStreet.bean;

public class ShopType {
  private int storeType; //商家类型
  private int storePager;  //商家关注界面是否可见状态

  public ShopType(int storeType, int storePager) {
    this.storeType = storeType;
    this.storePager = storePager;
  }

  public int getStoreType() {
    return storeType;
  }

  public void setStoreType(int storeType) {
    this.storeType = storeType;
  }

  public int getStorePager() {
    return storePager;
  }

  public void setStorePager(int storePager) {
    this.storePager = storePager;
  }
}
