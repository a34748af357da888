/*
 * Turns text into pinyin one char at a time through toPinyin, which uses one shared lowercase,
 * toneless format. getPingYin keeps whole syllables for sorting, and getFirstSpell keeps only the
 * first letter of each syllable for search.
 */
package com.base.xuewen.view.contacts;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j），用于通讯录排序和按首字母搜索。
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V the ü vowel is written as v in both keys.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 全拼，如 "张三" 得 "zhangsan"；非汉字原样保留。空名字得 "#"，排在 # 组。
     */
    public static String getPingYin(String text) {
        if (text == null || text.isEmpty()) return "#";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = toPinyin(c);
            // A char with several readings takes its first one; a char with no reading is kept as
            // it is.
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * 每个汉字拼音的首字母，如 "张三" 得 "zs"；非汉字原样保留。
     */
    public static String getFirstSpell(String text) {
        // Null gives an empty string here, unlike getPingYin, which gives "#".
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = toPinyin(c);
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return sb.toString();
    }

    private static String[] toPinyin(char c) {
        // Chars below 0x80 are ASCII, so they are kept unchanged without asking pinyin4j.
        if (c < 0x80) return null;
        try {
            return PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
