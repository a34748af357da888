/*
 * Binds BaseService to User records keyed by Long. Every method here besides the constructor is
 * inherited and uses the passed DAO.
 */
package com.zennolio.xuewen.bean.local.service;

import com.zennolio.xuewen.bean.local.BaseService;
import com.zennolio.xuewen.bean.local.db.User;

import org.greenrobot.greendao.AbstractDao;

public class UserService extends  BaseService<User,Long> {
    public UserService(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
