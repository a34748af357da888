/*
 * Holds the list of CoursLabelBean items returned by a label request, alongside the BaseResponse
 * fields.
 */
package com.zennolio.xuewen.common.response;

import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * @Section 标签请求  返回数据
 */

public class CoursLabelResponse  extends BaseResponse implements Serializable {
    /**
     * Null until setData runs; setData keeps the caller's list itself, so later changes to that
     * list show through getData.
     */
    private List<CoursLabelBean> data;

    public List<CoursLabelBean> getData() {
        return data;
    }

    public CoursLabelResponse setData(List<CoursLabelBean> data) {
        this.data = data;
        return this;
    }
}
