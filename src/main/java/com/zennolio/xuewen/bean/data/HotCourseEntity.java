package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Payload of getPopularCourse; no caller reads it.
 */
public class HotCourseEntity implements Serializable {
}
