/*
 * Serializable bean of sixteen String fields (phone, email, address, company, position and
 * similar) plus a list of nested ImageBean entries, each holding an Image and a ShowImage string.
 * Every setter returns void and stores its argument as given. Nothing is validated, so unset
 * fields stay null.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class CardInfoData implements Serializable {

    private String Oid;
    private String Telephone;
    private String Address;
    private String Email;
    private String Website;
    private String WeiXin;
    private String QQ;
    private String EWMwx;
    private String EWMmp;
    private String EWMmdm;
    private String Name;
    private String Phone;
    private String Template;
    private String Company;
    private String Position;
    private String Industry;

    /**
     * The outer field is named Image and holds ImageBean objects, each of which also has a String
     * field named Image. As a result, getImage() on the two classes returns different types.
     */
    private List<ImageBean> Image;

    public String getAddress() {
        return Address;
    }

    /**
     * The parameter differs from the field only in case, and Java names are case-sensitive, so the
     * unqualified assignment writes the field.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getEWMmdm() {
        return EWMmdm;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required. An unqualified EWMmdm
     * = EWMmdm would assign the parameter to itself and leave the field unchanged.
     */
    public void setEWMmdm(String EWMmdm) {
        this.EWMmdm = EWMmdm;
    }

    public String getEWMmp() {
        return EWMmp;
    }

    public void setEWMmp(String EWMmp) {
        this.EWMmp = EWMmp;
    }

    public String getEWMwx() {
        return EWMwx;
    }

    public void setEWMwx(String EWMwx) {
        this.EWMwx = EWMwx;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String Industry) {
        this.Industry = Industry;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOid() {
        return Oid;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }

    public List<ImageBean> getImage() {
        return Image;
    }

    public void setImage(List<ImageBean> Image) {
        this.Image = Image;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    /**
     * Static nested, so it needs no CardInfoData instance. It implements Serializable itself,
     * which lets the Image list be written with the outer bean, provided the list object is
     * serializable too.
     */
    public static class ImageBean implements Serializable {
        private String Image;
        private String ShowImage;

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getShowImage() {
            return ShowImage;
        }

        public void setShowImage(String ShowImage) {
            this.ShowImage = ShowImage;
        }
    }

}
