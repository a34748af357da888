/*
 * A plain mutable holder read by MyDanmuAdapter. Nothing here restricts type, because the adapter
 * wraps any value into its colour table. A goodNum of zero or less hides the like count.
 */
package com.zennolio.xuewen.helper.danmu;

/**
 * 一条弹幕：内容、样式类型（0–3）、点赞数和我是否点过赞。
 */
public class MyDanmuModel {

    private String content;
    private int type;
    private int goodNum;
    private boolean good;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public boolean isGood() {
        return good;
    }

    public void setGood(boolean good) {
        this.good = good;
    }
}
