/*
 * Two-level Serializable holder: the outer bean wraps a DataBean, which carries the account and
 * the balance as two strings.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Reply of getPayeeAccount: the bound account and the balance that can be withdrawn.
 */
public class PayBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String payee_account;
        /**
         * The balance is text, so comparing it with a float amount such as MoneyDateRequest's
         * price needs parsing first; for example "12.50" becomes 12.5f.
         */
        private String bonuses_price;

        public String getPayee_account() {
            return payee_account;
        }

        public void setPayee_account(String payee_account) {
            this.payee_account = payee_account;
        }

        public String getBonuses_price() {
            return bonuses_price;
        }

        public void setBonuses_price(String bonuses_price) {
            this.bonuses_price = bonuses_price;
        }
    }
}
