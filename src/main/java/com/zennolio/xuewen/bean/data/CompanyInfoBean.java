/*
 * Models a response of the shape status, message, data: two top-level Strings and one nested
 * DataBean holding a flat record of thirty-seven fields. Each setter stores its argument unchanged
 * and returns void, so callers fill the record one call at a time, and nothing ties related fields
 * together. getData() returns null until setData is called, so callers must check it before
 * reaching any DataBean getter.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class CompanyInfoBean implements Serializable {

    /**
     * The outer status is a String, while DataBean has its own int status. They are separate
     * fields, and reading one never reflects the other.
     */
    private String status;
    private String message;
    /**
     * DataBean implements Serializable, so Java serialization of this wrapper also covers data
     * when it is non-null.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built and filled without an outer CompanyInfoBean. It
     * owns the record's fields and has no link back to the wrapper.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String co_name;
        private String co_abb_name;
        private String co_number;
        private String co_addres;
        private String co_contacts;
        private String co_picture;
        private String co_introduction;
        private String co_culture;
        private String co_system;
        private String co_product;
        private String co_email;
        /**
         * co_province, co_area and co_county are int fields next to the String co_region_name.
         * Setters update each one alone, so after a number changes, the name keeps its old text
         * unless it is set too.
         */
        private int co_province;
        private int co_area;
        private int co_county;
        private String co_region_name;
        private int co_peopre;
        private int co_industry;
        /**
         * co_industry and co_industry_c are ints stored beside the String co_industry_name, with
         * the same lack of syncing: each must be set separately to keep them consistent.
         */
        private int co_industry_c;
        private String co_industry_name;
        private String license;
        /**
         * co_u_count is an int set on its own; nothing here counts it from other data.
         */
        private int co_u_count;
        private int reg_id;
        /**
         * Typed Object, so any value fits, including a String, a number, a map or null. A reader
         * has to check the runtime type with instanceof before casting, or a mismatched cast
         * throws ClassCastException.
         */
        private Object organization_code;
        private int certification;
        /**
         * co_picture and co_picture_all are two independent Strings; neither setter derives the
         * other.
         */
        private String co_picture_all;
        /**
         * user_id, role_id and company_id are plain ints held beside the record's other int
         * fields, and nothing here compares them with one another.
         */
        private int user_id;
        private String nick_name;
        private int role_id;
        private int company_id;
        private int status;
        /**
         * gold is kept as a String, not a number, so arithmetic on it needs parsing first. A
         * non-numeric or empty value makes Integer.parseInt or Double.parseDouble throw
         * NumberFormatException.
         */
        private String gold;
        private String referee;
        /**
         * Also an Object, independent of organization_code, so the two can hold different types at
         * once. If either holds a non-serializable object, Java serialization of the bean throws
         * NotSerializableException.
         */
        private Object cr_organization_code;
        /**
         * record_status and record_id are bare ints with no range rules. An unset value reads 0,
         * which cannot be told apart from an explicit 0.
         */
        private int record_status;
        private int record_id;
        private String password;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCo_name() {
            return co_name;
        }

        public void setCo_name(String co_name) {
            this.co_name = co_name;
        }

        public String getCo_abb_name() {
            return co_abb_name;
        }

        public void setCo_abb_name(String co_abb_name) {
            this.co_abb_name = co_abb_name;
        }

        public String getCo_number() {
            return co_number;
        }

        public void setCo_number(String co_number) {
            this.co_number = co_number;
        }

        public String getCo_addres() {
            return co_addres;
        }

        public void setCo_addres(String co_addres) {
            this.co_addres = co_addres;
        }

        public String getCo_contacts() {
            return co_contacts;
        }

        public void setCo_contacts(String co_contacts) {
            this.co_contacts = co_contacts;
        }

        public String getCo_picture() {
            return co_picture;
        }

        public void setCo_picture(String co_picture) {
            this.co_picture = co_picture;
        }

        public String getCo_introduction() {
            return co_introduction;
        }

        public void setCo_introduction(String co_introduction) {
            this.co_introduction = co_introduction;
        }

        public String getCo_culture() {
            return co_culture;
        }

        public void setCo_culture(String co_culture) {
            this.co_culture = co_culture;
        }

        public String getCo_system() {
            return co_system;
        }

        public void setCo_system(String co_system) {
            this.co_system = co_system;
        }

        public String getCo_product() {
            return co_product;
        }

        public void setCo_product(String co_product) {
            this.co_product = co_product;
        }

        public String getCo_email() {
            return co_email;
        }

        public void setCo_email(String co_email) {
            this.co_email = co_email;
        }

        public int getCo_province() {
            return co_province;
        }

        public void setCo_province(int co_province) {
            this.co_province = co_province;
        }

        public int getCo_area() {
            return co_area;
        }

        public void setCo_area(int co_area) {
            this.co_area = co_area;
        }

        public int getCo_county() {
            return co_county;
        }

        public void setCo_county(int co_county) {
            this.co_county = co_county;
        }

        public String getCo_region_name() {
            return co_region_name;
        }

        public void setCo_region_name(String co_region_name) {
            this.co_region_name = co_region_name;
        }

        public int getCo_peopre() {
            return co_peopre;
        }

        public void setCo_peopre(int co_peopre) {
            this.co_peopre = co_peopre;
        }

        public int getCo_industry() {
            return co_industry;
        }

        public void setCo_industry(int co_industry) {
            this.co_industry = co_industry;
        }

        public int getCo_industry_c() {
            return co_industry_c;
        }

        public void setCo_industry_c(int co_industry_c) {
            this.co_industry_c = co_industry_c;
        }

        public String getCo_industry_name() {
            return co_industry_name;
        }

        public void setCo_industry_name(String co_industry_name) {
            this.co_industry_name = co_industry_name;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public int getCo_u_count() {
            return co_u_count;
        }

        public void setCo_u_count(int co_u_count) {
            this.co_u_count = co_u_count;
        }

        public int getReg_id() {
            return reg_id;
        }

        public void setReg_id(int reg_id) {
            this.reg_id = reg_id;
        }

        /**
         * Returns whatever object was stored, with no conversion; the result is null when nothing
         * was set.
         */
        public Object getOrganization_code() {
            return organization_code;
        }

        /**
         * Accepts any Object; a later reader gets back the exact reference passed here.
         */
        public void setOrganization_code(Object organization_code) {
            this.organization_code = organization_code;
        }

        public int getCertification() {
            return certification;
        }

        public void setCertification(int certification) {
            this.certification = certification;
        }

        public String getCo_picture_all() {
            return co_picture_all;
        }

        public void setCo_picture_all(String co_picture_all) {
            this.co_picture_all = co_picture_all;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        /**
         * Returns the DataBean's int status, not the String status of the outer CompanyInfoBean.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getReferee() {
            return referee;
        }

        public void setReferee(String referee) {
            this.referee = referee;
        }

        public Object getCr_organization_code() {
            return cr_organization_code;
        }

        public void setCr_organization_code(Object cr_organization_code) {
            this.cr_organization_code = cr_organization_code;
        }

        public int getRecord_status() {
            return record_status;
        }

        public void setRecord_status(int record_status) {
            this.record_status = record_status;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
