package com.zennolio.xuewen.util;

/**
 * Tab texts of the search drop-down menus.
 */
public class SearchModelUtil {

    /**
     * Search result screen: the sort list, then the price list.
     */
    public static final String[] headers_two = {"综合排序", "全部"};
}
