/*
 * Serializable city row that also carries its own list of AreaBean districts and reports cityName
 * as picker text through IPickerViewData. Setters return this for chaining; isHot and isOpen are
 * plain ints with no checks.
 */
package com.zennolio.xuewen.bean.data;

import com.base.xuewen.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable, IPickerViewData {

    private int id;
    private int provinceId;
    private String cityName;
    private int isHot;
    private String letter;
    private int isOpen;
    private String zipcode;

    public int getId() {
        return id;
    }

    public CityBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public CityBean setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public CityBean setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public int getIsHot() {
        return isHot;
    }

    public CityBean setIsHot(int isHot) {
        this.isHot = isHot;
        return this;
    }

    public String getLetter() {
        return letter;
    }

    public CityBean setLetter(String letter) {
        this.letter = letter;
        return this;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public CityBean setIsOpen(int isOpen) {
        this.isOpen = isOpen;
        return this;
    }

    public String getZipcode() {
        return zipcode;
    }

    public CityBean setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

    /**
     * The districts field is declared below these accessors. Field order does not matter in Java,
     * and the field stays null until setDistricts is called.
     */
    public List<AreaBean> getDistricts() {
        return districts;
    }

    /**
     * Stores the list reference as given; nothing compares each AreaBean's cityId with this
     * object's fields.
     */
    public CityBean setDistricts(List<AreaBean> districts) {
        this.districts = districts;
        return this;
    }

    private List<AreaBean> districts;

    /**
     * Returns cityName directly, or null if it was never set.
     */
    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
