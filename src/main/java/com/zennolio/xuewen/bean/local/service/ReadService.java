/*
 * Binds BaseService to CourseRead records keyed by Long, handing the given greenDAO DAO unchanged
 * to the parent constructor.
 */
package com.zennolio.xuewen.bean.local.service;

import com.zennolio.xuewen.bean.local.BaseService;
import com.zennolio.xuewen.bean.local.db.CourseRead;

import org.greenrobot.greendao.AbstractDao;

public class ReadService extends BaseService<CourseRead, Long> {
    public ReadService(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
