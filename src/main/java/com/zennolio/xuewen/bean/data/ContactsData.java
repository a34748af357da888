/*
 * Serializable contact entry holding a name, a list of phone strings and two first-letter fields;
 * setters return this for chaining.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class ContactsData implements  Serializable {

    private  String id;
    private  String name;
    private List<String> listPhone;
    private String mStrFirstLetter;  //首字母
    private char  fristChar;  //首字母

    public String getmStrFirstLetter() {
        return mStrFirstLetter;
    }

    public ContactsData setmStrFirstLetter(String mStrFirstLetter) {
        this.mStrFirstLetter = mStrFirstLetter;
        return this;
    }

    public char getFristChar() {
        return fristChar;
    }

    public ContactsData setFristChar(char fristChar) {
        this.fristChar = fristChar;
        return this;
    }

    public String getId() {
        return id;
    }

    public ContactsData setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public ContactsData setName(String name) {
        this.name = name;
        return this;
    }

    public List<String> getListPhone() {
        return listPhone;
    }

    /**
     * Stores the list reference as given, so later edits to the caller's list show up here.
     */
    public ContactsData setListPhone(List<String> listPhone) {
        this.listPhone = listPhone;
        return this;
    }
}
