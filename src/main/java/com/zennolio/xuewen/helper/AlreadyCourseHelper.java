/*
 * Reads and writes CourseData rows stored locally through DbUtil. getCourseDataRecord builds a
 * lazy stream of rows sorted newest first, and saveCourse inserts a row once per id on a
 * background thread, stamping it with the current time that the read query sorts by.
 */
package com.zennolio.xuewen.helper;

import android.support.annotation.NonNull;

import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.dao.CourseDataDao;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.BaseSubscriber;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.NumBerUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlreadyCourseHelper {

    @NonNull
    public static Observable<List<CourseData>> getCourseDataRecord(final String limit) {
        // The query sits inside map, so it runs on whichever thread subscribes and only at
        // subscription, not when this method is called; no scheduler is set here.
        return Observable.just(limit)
                .map(new Function<String, List<CourseData>>() {
                    @Override
                    public List<CourseData> apply(String limit) throws Exception {
                        // Sorts by Time_stamp descending and caps the row count with
                        // NumBerUtils.toInt, given Integer.MAX_VALUE as its second argument.
                        return DbUtil.getCourseService().queryBuilder()
                                .orderDesc(CourseDataDao.Properties.Time_stamp)
                                .limit(NumBerUtils.toInt(limit, Integer.MAX_VALUE))
                                .list();
                    }
                });
    }

    public static void saveCourse(final CourseData record) {
        // observeOn(Schedulers.io()) moves the lookup and insert off the caller's thread; the
        // subscription starts at once and the caller gets nothing back.
        Flowable.just(record).observeOn(Schedulers.io())
                .map(new Function<CourseData, Boolean>() {
              @Override
              public Boolean apply(@NonNull CourseData courseData) throws Exception {
                    List<CourseData> courseData1 = DbUtil.getCourseDataDao().queryBuilder()
                            .where(CourseDataDao.Properties.Id.eq(record.getId()))
                            .orderDesc(CourseDataDao.Properties.Time_stamp)
                            .list();
                    // Only a missing id leads to an insert; an existing row keeps its old
                    // Time_stamp.
                    if (courseData1.isEmpty()) {
                        courseData.setTime_stamp(System.currentTimeMillis());
                        DbUtil.setCourseData(courseData);
                    }
                    // Always true, so onNext logs after every call, whether or not a row was
                    // added.
                    return true;
              }
          }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        if (data) {
                            LogUtil.e("-----添加完成--");
                        }
                    }
                });
    }
}
