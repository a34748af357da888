/*
 * Compares two contacts in two steps: first their group letters, with null read as "#", then the
 * pinyin strings that PinyinUtils.getPingYin builds from their names.
 */
package com.base.xuewen.view.contacts;

import java.util.Comparator;

/**
 * 按分组字母 A–Z 排序，"#" 组排在最后；同组内按名字的拼音排。
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getLetters() == null ? "#" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "#" : o2.getLetters();
        if (!l1.equals(l2)) {
            // This check is needed because "#" would otherwise sort before "A" under compareTo.
            if ("#".equals(l1)) return 1;
            if ("#".equals(l2)) return -1;
            return l1.compareTo(l2);
        }
        return PinyinUtils.getPingYin(o1.getName()).compareTo(PinyinUtils.getPingYin(o2.getName()));
    }
}
