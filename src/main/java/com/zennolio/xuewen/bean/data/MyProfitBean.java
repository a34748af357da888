/*
 * Three-level Serializable holder: the outer bean wraps a DataBeanX, which pairs one page of
 * DataBean records with last_page. Each record is three strings.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getMyTransactionList: one page of withdrawals.
 */
public class MyProfitBean implements Serializable {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;
        /**
         * Last page number; a reply without it leaves 0.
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

        public static class DataBean implements Serializable {

            /**
             * create_time is a String here, while ProfitBean keeps its create_time as a long, so
             * the two record types need different formatting.
             */
            private String create_time;
            /**
             * The amount is text, so sums or comparisons need parsing first.
             */
            private String price;
            /**
             * The review status is kept as text, and this class maps no value to a meaning.
             */
            private String review_status;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getReview_status() {
                return review_status;
            }

            public void setReview_status(String review_status) {
                this.review_status = review_status;
            }
        }
    }
}
