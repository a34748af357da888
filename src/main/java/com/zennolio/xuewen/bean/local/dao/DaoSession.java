/*
 * Builds one DAO for each of three entity types (CourseData, CourseRead, User) over a shared
 * Database and registers each DAO under its entity class. Each DAO gets its own clone of the
 * config from the map, with the requested identity scope applied. clear() empties those scopes,
 * and the getters hand out the DAOs created at construction.
 */
package com.zennolio.xuewen.bean.local.dao;

import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.bean.local.db.CourseRead;
import com.zennolio.xuewen.bean.local.db.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig courseDataDaoConfig;
    private final DaoConfig courseReadDaoConfig;
    private final DaoConfig userDaoConfig;

    private final CourseDataDao courseDataDao;
    private final CourseReadDao courseReadDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config held in the shared map, so each
        // session gets its own cache. If the map has no entry for a DAO class, the clone call
        // throws.
        courseDataDaoConfig = daoConfigMap.get(CourseDataDao.class).clone();
        courseDataDaoConfig.initIdentityScope(type);

        courseReadDaoConfig = daoConfigMap.get(CourseReadDao.class).clone();
        courseReadDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // The DAOs are created only after their configs are ready, and each gets this session.
        courseDataDao = new CourseDataDao(courseDataDaoConfig, this);
        courseReadDao = new CourseReadDao(courseReadDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration links each entity class to its DAO so the session's generic entity
        // operations can find it.
        registerDao(CourseData.class, courseDataDao);
        registerDao(CourseRead.class, courseReadDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Drops cached entity instances, so later loads read from the database again.
     */
    public void clear() {
        courseDataDaoConfig.clearIdentityScope();
        courseReadDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public CourseDataDao getCourseDataDao() {
        return courseDataDao;
    }

    public CourseReadDao getCourseReadDao() {
        return courseReadDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
