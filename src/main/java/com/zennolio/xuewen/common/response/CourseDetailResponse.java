/*
 * Holds one CourseDetailBean beside the BaseResponse fields; unlike the other response classes
 * here, setData returns void, so it cannot be chained.
 */
package com.zennolio.xuewen.common.response;

import com.zennolio.xuewen.bean.data.CourseDetailBean;
import com.zennolio.xuewen.common.BaseResponse;

public class CourseDetailResponse  extends BaseResponse {
    private CourseDetailBean data;

    public CourseDetailBean getData() {
        return data;
    }

    public void setData(CourseDetailBean data) {
        this.data = data;
    }
}
