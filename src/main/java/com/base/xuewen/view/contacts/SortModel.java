/*
 * Holds one contact for the list, with chained setters. The letters field drives grouping in
 * PinyinComparator, TitleItemDecoration and getFristChar. The two flags hold the tick state and
 * whether a tick box is shown.
 */
package com.base.xuewen.view.contacts;

import java.util.List;

/**
 * 通讯录里的一个联系人：名字、拼音首字母分组、号码和勾选状态。
 */
public class SortModel {

    private String id;
    private String name;
    /**
     * 分组字母 A–Z，其他为 "#"
     */
    private String letters;
    /**
     * The contact's phone numbers; null until setListPhone is called.
     */
    private List<String> listPhone;
    /**
     * Whether the contact is ticked, kept separate from whether its box is shown.
     */
    private boolean checkbox;
    private boolean showCheckbox;

    public String getId() {
        return id;
    }

    /**
     * Each setter returns this, so a contact can be built in one chain.
     */
    public SortModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public SortModel setName(String name) {
        this.name = name;
        return this;
    }

    public String getLetters() {
        return letters;
    }

    public SortModel setLetters(String letters) {
        this.letters = letters;
        return this;
    }

    /**
     * 分组字母的首字符，没有分组时为 '#'。
     */
    public int getFristChar() {
        // Returns the char as an int, and gives '#' for an empty string too; "Ab" gives 'A'.
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    public List<String> getListPhone() {
        return listPhone;
    }

    public SortModel setListPhone(List<String> listPhone) {
        this.listPhone = listPhone;
        return this;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public SortModel setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
        return this;
    }

    public boolean isShowCheckbox() {
        return showCheckbox;
    }

    public SortModel setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        return this;
    }
}
