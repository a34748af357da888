package com.zennolio.xuewen.bean.local;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Thin access layer over one greenDAO DAO: entity type T with key type K.
 */
public class BaseService<T, K> {
    private final AbstractDao<T, K> mDao;

    @SuppressWarnings("unchecked")
    public BaseService(AbstractDao abstractDao) {
        mDao = abstractDao;
    }

    /**
     * Inserts the entity, replacing a row with the same primary key.
     */
    public void saveOrUpdate(T item) {
        mDao.insertOrReplace(item);
    }

    public T query(K key) {
        return mDao.load(key);
    }

    public List<T> queryAll() {
        return mDao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }

    public void deleteAll() {
        mDao.deleteAll();
    }
}
