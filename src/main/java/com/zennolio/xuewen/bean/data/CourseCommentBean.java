package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Payload of CommentResponse; no caller reads it.
 */
public class CourseCommentBean implements Serializable {
}
