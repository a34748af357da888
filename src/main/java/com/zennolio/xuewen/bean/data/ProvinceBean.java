/*
 * Models a province holding its name, code, index letter, open flag and list of cities, and serves
 * as an entry in a picker view. getPickerViewText supplies the picker label by returning
 * provinceName unchanged. All setters return the instance for chaining, and the cities list is
 * kept as the very reference passed in.
 */
package com.zennolio.xuewen.bean.data;

import com.base.xuewen.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable, IPickerViewData {

    private int id;
    private String provinceName;
    private Object provinceCode;
    private String letter;
    private int isOpen;
    /**
     * Java serialization of a province also writes this list and each CityBean inside it, so those
     * elements must themselves be serializable for the write to succeed.
     */
    private List<CityBean> cities;

    public int getId() {
        return id;
    }

    public ProvinceBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public ProvinceBean setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public Object getProvinceCode() {
        return provinceCode;
    }

    public ProvinceBean setProvinceCode(Object provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getLetter() {
        return letter;
    }

    public ProvinceBean setLetter(String letter) {
        this.letter = letter;
        return this;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public ProvinceBean setIsOpen(int isOpen) {
        this.isOpen = isOpen;
        return this;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public ProvinceBean setCities(List<CityBean> cities) {
        this.cities = cities;
        return this;
    }

    /**
     * The picker label is the raw provinceName, so an unset name gives a null label and an empty
     * name gives an empty one.
     */
    @Override
    public String getPickerViewText() {
        return provinceName;
    }
}
