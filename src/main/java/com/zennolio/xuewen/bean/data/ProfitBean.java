/*
 * Four-level Serializable holder: the outer bean wraps a DataBeanX, which carries a total price
 * and two separately paged record lists, bonusesrecord and commission_record. Each list holder
 * pairs its records with its own last_page, so one reply can show different page counts for the
 * two lists. Both record types carry sex, picture_all, phone and create_time, but they differ in
 * their money fields. Field names act as the JSON keys for Gson, which is why the one field whose
 * Java name differs carries a SerializedName annotation.
 */
package com.zennolio.xuewen.bean.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of bonuses_earnings: bonus and commission records (create_time in seconds).
 */
public class ProfitBean implements Serializable {

    /**
     * Null until set, and every path to a record starts here.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * The total is kept as text at the DataBeanX level, apart from both record lists.
         */
        private String price;
        /**
         * This key is spelled bonusesrecord with no underscore, unlike commission_record beside
         * it; renaming either field changes the key Gson looks for.
         */
        private BonusesrecordBean bonusesrecord;
        /**
         * Commission records sit beside the bonus records in the same reply but under their own
         * holder type.
         */
        private CommissionRecordBean commission_record;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public BonusesrecordBean getBonusesrecord() {
            return bonusesrecord;
        }

        public void setBonusesrecord(BonusesrecordBean bonusesrecord) {
            this.bonusesrecord = bonusesrecord;
        }

        public CommissionRecordBean getCommission_record() {
            return commission_record;
        }

        public void setCommission_record(CommissionRecordBean commission_record) {
            this.commission_record = commission_record;
        }

        /**
         * A page of bonus records whose last_page is independent of the commission page.
         */
        public static class BonusesrecordBean implements Serializable {

            private List<DataBean> data;
            /**
             * Last page of the bonus list only; it reads 0 if the reply leaves it out.
             */
            private int last_page;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            /**
             * A bonus record holds the person fields plus two money strings, bonuses_price and
             * priceX.
             */
            public static class DataBean implements Serializable {

                private int sex;
                private String picture_all;
                private String phone;
                /**
                 * Seconds kept as a long, per the class note; multiply by 1000 before passing it
                 * to a millisecond-based date API, so 60 becomes 60000.
                 */
                private long create_time;
                private String bonuses_price;
                /**
                 * The JSON key price is read into priceX. Removing the annotation would make Gson
                 * look for a priceX key instead and leave this field null.
                 */
                @SerializedName("price")
                private String priceX;

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getPicture_all() {
                    return picture_all;
                }

                public void setPicture_all(String picture_all) {
                    this.picture_all = picture_all;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(long create_time) {
                    this.create_time = create_time;
                }

                public String getBonuses_price() {
                    return bonuses_price;
                }

                public void setBonuses_price(String bonuses_price) {
                    this.bonuses_price = bonuses_price;
                }

                public String getPriceX() {
                    return priceX;
                }

                public void setPriceX(String priceX) {
                    this.priceX = priceX;
                }
            }
        }

        /**
         * Same paging shape as BonusesrecordBean, but with its own DataBean type, so the two
         * record lists cannot be placed in one typed List.
         */
        public static class CommissionRecordBean implements Serializable {

            private List<DataBean> data;
            /**
             * Last page of the commission list, counted separately from the bonus list.
             */
            private int last_page;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            /**
             * A commission record shares the person fields with the bonus record but carries
             * order_price and commission_price instead of bonus amounts.
             */
            public static class DataBean implements Serializable {

                private int sex;
                private String picture_all;
                private String phone;
                /**
                 * Also seconds kept as a long, converted the same way as the bonus record's
                 * create_time.
                 */
                private long create_time;
                /**
                 * The order amount and the commission below are both text, and nothing here
                 * relates them; a rate must be worked out after parsing, so "5.00" from "100.00"
                 * is 5%.
                 */
                private String order_price;
                private String commission_price;

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getPicture_all() {
                    return picture_all;
                }

                public void setPicture_all(String picture_all) {
                    this.picture_all = picture_all;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(long create_time) {
                    this.create_time = create_time;
                }

                public String getOrder_price() {
                    return order_price;
                }

                public void setOrder_price(String order_price) {
                    this.order_price = order_price;
                }

                public String getCommission_price() {
                    return commission_price;
                }

                public void setCommission_price(String commission_price) {
                    this.commission_price = commission_price;
                }
            }
        }
    }
}
