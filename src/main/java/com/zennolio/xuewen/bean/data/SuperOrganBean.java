/*
 * Holds one entry for a multi-type list: title, name, header image and introduction text, plus the
 * position fixed at construction, which alone picks the view type. Setters return this for
 * chaining.
 */
package com.zennolio.xuewen.bean.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SuperOrganBean implements Serializable, MultiItemEntity {
    private String headerImage;
    private String interduce;
    private String name;
    private String title;
    private int position;

    public SuperOrganBean(int position) {
        this.position = position;
    }

    @Override
    public int getItemType() {
        // Odd positions give type 1 and even ones type 0, so rows alternate; -3 leaves remainder
        // -1 and gives 0.
        if (position % 2 == 1) return 1;
        else return 0;
    }

    public String getTitle() {
        return title;
    }

    public SuperOrganBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public SuperOrganBean setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
        return this;
    }

    public String getInterduce() {
        return interduce;
    }

    public SuperOrganBean setInterduce(String interduce) {
        this.interduce = interduce;
        return this;
    }

    public String getName() {
        return name;
    }

    public SuperOrganBean setName(String name) {
        this.name = name;
        return this;
    }
}
