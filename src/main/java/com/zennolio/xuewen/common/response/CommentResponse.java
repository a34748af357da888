/*
 * Pairs the BaseResponse fields with a single CourseCommentBean payload; getData yields null until
 * setData runs, and setData returns this so construction can chain.
 */
package com.zennolio.xuewen.common.response;

import com.zennolio.xuewen.bean.data.CourseCommentBean;
import com.zennolio.xuewen.common.BaseResponse;

public class CommentResponse  extends BaseResponse {
    private CourseCommentBean data;

    public CourseCommentBean getData() {
        return data;
    }

    public CommentResponse setData(CourseCommentBean data) {
        this.data = data;
        return this;
    }
}
