/*
 * Mutable request object extending BaseRequest that carries the fourteen string fields of one
 * electronic business card, each with a plain getter and setter. Unlike most request classes in
 * this package, its setters return void, so values are set in separate statements rather than
 * chained. No field is checked or defaulted, so any field left unset stays null.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class CardInfoRequest extends BaseRequest{

    //	 *Oid	            电子名片ID
    //	 *Name	            姓名
    //	 *Position	        职位名称
    //	 *Company	        公司名称
    //	 *Industry	        所在行业
    //	 *Phone             手机
    //	 *Telephone	        电话
    //	 *WeiXin	            微信号
    //	 *QQ	                QQ
    //	 *Email	            邮件
    //	 *Website	        公司网址
    //	 *Address	        地址
    //	 *Image	            头像
    //	 *EWMwx             二维码

    private String Oid;
    /**
     * Field names start with an upper-case letter, so anything that maps fields by their names
     * sees Name, Position and so on, not lower-case keys.
     */
    private String Name;
    private String Position;
    private String Company;
    private String Industry;
    /**
     * Phone and Telephone are two separate strings, and neither has a format check.
     */
    private String Phone;
    private String Telephone;
    private String WeiXin;
    private String QQ;
    private String Email;
    private String Website;
    private String Address;
    private String Image;
    private String EWMwx;

    public String getOid() {
        return Oid;
    }

    /**
     * Each setter stores its argument as given, including null or an empty string, and returns
     * nothing.
     */
    public void setOid(String oid) {
        Oid = oid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String qq) {
        QQ = qq;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getEWMwx() {
        return EWMwx;
    }

    /**
     * The parameter is named ewmWx but writes the EWMwx field, and the getter keeps the field's
     * spelling.
     */
    public void setEWMwx(String ewmWx) {
        EWMwx = ewmWx;
    }
}
