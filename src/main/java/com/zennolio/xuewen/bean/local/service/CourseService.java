/*
 * Binds the generic BaseService to CourseData records keyed by Long, passing the given greenDAO
 * DAO straight to the parent.
 */
package com.zennolio.xuewen.bean.local.service;

import com.zennolio.xuewen.bean.local.BaseService;
import com.zennolio.xuewen.bean.local.db.CourseData;

import org.greenrobot.greendao.AbstractDao;

public class CourseService extends BaseService<CourseData, Long> {
    public CourseService(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
