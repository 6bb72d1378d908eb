/*
 * Holds a shared Comparator that orders CityTable entries by the string from getFirstLe(), so a
 * city list sorts into A to Z groups.
 */
package com.mimeren.funStreet.utils;

import com.mimeren.funStreet.db.CityTable;

import java.util.Comparator;

/**
 * 实现“由城市list生成一张按照A B C ....Z的ABC列表”
 */
public class SortUtils {
    public static Comparator comparator = new Comparator<CityTable>() {
        @Override
        public int compare(CityTable s1, CityTable s2) {
            String letter1 = s1.getFirstLe();
            String letter2 = s2.getFirstLe();
            // String.compareTo orders by char value, so uppercase letters sort before lowercase
            // ones.
            int flag = letter1.compareTo(letter2);
            if (flag == 0) {
                return letter1.compareTo(letter2);
            } else {
                return flag;
            }
        }
    };
}
