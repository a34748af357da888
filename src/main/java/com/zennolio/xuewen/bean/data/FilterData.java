/*
 * Wraps a single list of FilterTwoEntity items, which reads null until setCategory is called. The
 * holder adds no ordering or filtering of its own.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Categories of the area filter view.
 */
public class FilterData implements Serializable {

    private List<FilterTwoEntity> category;

    public List<FilterTwoEntity> getCategory() {
        return category;
    }

    public void setCategory(List<FilterTwoEntity> category) {
        this.category = category;
    }
}
