/*
 * Converts Chinese text to pinyin one char at a time with pinyin4j's PinyinHelper. Both public
 * methods call toPinyin per char, use the first reading it returns, and append the char itself
 * when there is none.
 */
package com.mimeren.funStreet.weight.location;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j），非汉字原样保留
 */
public class PingYinUtil {

    /**
     * 全拼，小写无声调，如 "北京" → "beijing"
     */
    public static String getPingYin(String inputString) {
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyins = toPinyin(c);
            // For a character with several readings, only the first is used.
            sb.append(pinyins != null ? pinyins[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * 每个字的拼音首字母，如 "北京" → "bj"
     */
    public static String converterToFirstSpell(String chines) {
        StringBuilder sb = new StringBuilder();
        for (char c : chines.toCharArray()) {
            String[] pinyins = toPinyin(c);
            // Only the first letter of the first reading is kept, so "北京2" gives "bj2".
            sb.append(pinyins != null ? pinyins[0].charAt(0) : c);
        }
        return sb.toString();
    }

    /**
     * 一个字的读音（多音字的第一个读音在前）；非汉字返回 null
     */
    private static String[] toPinyin(char c) {
        // Lower case, no tone marks, and ü written as v, so the output is plain ASCII letters.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // An empty array is turned into null as well, so callers can index [0] without
            // checking the length.
            return pinyins != null && pinyins.length > 0 ? pinyins : null;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            return null;
        }
    }
}
