package com.zennolio.xuewen.util;

import com.base.xuewen.utils.ToastUtil;

/**
 * Checks on text typed into password and profile fields.
 */
public class StringBufferUtils {

    /**
     * Display length: a Chinese character counts 2, any other character 1.
     */
    public static int getLength(String s) {
        if (s == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            length += isChinese(s.charAt(i)) ? 2 : 1;
        }
        return length;
    }

    /**
     * A password may hold letters and digits only; otherwise this shows why and returns false.
     */
    public static boolean isValid(String s) {
        if (s == null || !s.matches("[a-zA-Z0-9]+")) {
            ToastUtil.show("密码只能由字母和数字组成");
            return false;
        }
        return true;
    }

    /**
     * True when the text is made of Chinese characters, letters and digits only.
     */
    public static boolean isChat(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5a-zA-Z0-9]+");
    }

    private static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }
}
