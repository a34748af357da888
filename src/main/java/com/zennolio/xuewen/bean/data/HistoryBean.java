/*
 * Holds summary results as ints (topFraction, passNum and accuracy) plus a list of DataBean
 * entries, each with a creation time string, an int fraction and a range name. All setters in both
 * classes return void, so values are assigned one statement at a time. Nothing here computes the
 * summary values from the list.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class HistoryBean implements Serializable {

    private int topFraction;
    private int passNum;
    private int accuracy;
    /**
     * Null until setData is called, and it is stored and returned by reference.
     */
    private List<DataBean> data;

    public int getTopFraction() {
        return topFraction;
    }

    public void setTopFraction(int topFraction) {
        this.topFraction = topFraction;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String create_time;
        private int fraction;
        private String range_name;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public String getRange_name() {
            return range_name;
        }

        public void setRange_name(String range_name) {
            this.range_name = range_name;
        }
    }
}
