/*
 * Tallies hits by label and, within each label, by course id in one shared in-memory list, and
 * reports them to the server. setLabelBeans and addCountInfo merge hits into existing entries or
 * add new ones, addCountData appends a prepared entry, and postDatas sends a snapshot of the list;
 * when the server answers, removeSent subtracts exactly the snapshot's counts, so hits recorded
 * while the request was in flight remain. getTime separately fetches the server time and passes
 * its ms value to GetHeaderUtils.
 */
package com.zennolio.xuewen.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennolio.xuewen.bean.data.CountData;
import com.zennolio.xuewen.bean.data.CountInfo;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.TimeData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.BaseSubscriber;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps counts per label, with a count per course nested under each label. They stay in memory
 * until a successful post takes off the counts it sent.
 */
public class CountCourseDataUtils {
    /**
     * Both getInstance and instance() create and return this same field; instance() does so while
     * holding the class lock.
     */
    private static CountCourseDataUtils ourInstance;
    /**
     * Shared tally list; filled by addCountInfo, add and addCountData, and reduced by removeSent
     * and clearAll.
     */
    private List<CountData> list;

    /**
     * A null or empty list is ignored. The map step changes the list in place on the main thread,
     * and onNext stores the same list back.
     */
    public void setLabelBeans(List<CoursLabelBean> beans) {
        if (beans == null || beans.size() <= 0) {
            return;
        }
        Flowable.just(beans)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<CoursLabelBean>, List<CountData>>() {
                    @Override
                    public List<CountData> apply(@NonNull List<CoursLabelBean> coursLabelBeans) throws Exception {
                        for (int i = 0; i < coursLabelBeans.size(); i++) {
                            // Each label bean counts as one hit for its label and course, so a
                            // list holding the same pair twice adds 2.
                            addCountInfo(coursLabelBeans.get(i).getCourse_id(), coursLabelBeans.get(i).getLable_id());
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<CountData>>() {
                    @Override
                    public void onNext(List<CountData> datas) {
                        list = datas;
                    }
                });
    }

    /**
     * list is always null when a new object starts, so every instance begins with an empty list.
     */
    public CountCourseDataUtils() {
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    public static CountCourseDataUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new CountCourseDataUtils();
        }
        return ourInstance;
    }

    public static synchronized CountCourseDataUtils instance() {
        if (ourInstance == null)
            synchronized (CountCourseDataUtils.class) {
                if (ourInstance == null)
                    ourInstance = new CountCourseDataUtils();
            }
        return ourInstance;
    }

    /**
     * Reset at the start of each addCountInfo call and set once any entry with the label is found;
     * if it is still false after the loop, a new entry is added.
     */
    private boolean isHave;

    /**
     * 格式化数据
     *
     * @param course_id ：课程id
     *                  lable_id ：标签id
     */
    public void addCountInfo(int course_id, int lable_id) {
        //筛选数据
        if (list != null) {
            isHave = false;
            if (list.size() > 0) {
                // Worked example from an empty list: (7, 3) adds label 3 at count 1 with course 7
                // at 1; (7, 3) again gives label 3 count 2 and course 7 count 2; (9, 3) gives
                // label 3 count 3 with new course 9 at 1; (9, 4) finds no label 4 and adds it.
                for (CountData bean : list) {
                    //有相同的课程标签
                    if (lable_id == bean.getCourse_label()) {
                        // The loop does not stop at a match, so every entry with this label has
                        // its count raised; if an entry's course list is null, only its label
                        // count rises and the course is not recorded.
                        isHave = true;
                        //该标签下的次数
                        bean.setCount(bean.getCount() + 1);//次数递增
                        //判断有没有该课程id，
                        if (bean.getCourse_info() != null) {
                            boolean hasCourse = false;
                            for (CountInfo info : bean.getCourse_info()) {
                                if (course_id == info.getCourse_id() ) {
                                    //有就递增
                                    info.setCount(info.getCount() + 1);
                                    hasCourse = true;
                                    break;
                                }
                            }
                            if (!hasCourse) {
                                //没有就在添加
                                CountInfo countInfo = new CountInfo();
                                countInfo.setCount(1).setCourse_id(course_id);
                                bean.getCourse_info().add(countInfo);
                            }
                        }

                    }

                }
            }
            if (!isHave) {
                add(course_id, lable_id);
            }
        }

        LogUtil.e("-------------------添加完：course_id----" + course_id + "-----lable_id--------" + lable_id);
        LogUtil.e("-------------------添加完后：" + new Gson().toJson(list));
    }

    //当前集合中没有该标签数据，就添加
    private void add(int course_id, int lable_id) {
        // A new label entry starts at count 1 and holds a single course at count 1, matching one
        // hit.
        CountInfo countInfo = new CountInfo();
        countInfo.setCount(1).setCourse_id(course_id);
        List<CountInfo> countInfoList = new ArrayList<>();
        countInfoList.add(countInfo);
        CountData countData = new CountData().setCourse_info(countInfoList).setCourse_label(lable_id).setCount(1);
        list.add(countData);
        LogUtil.e("-------------------集合中没有，添加完：");
    }

    /**
     * The entry is appended as given, without merging into an existing entry for the same label.
     */
    public void addCountData(CountData bean) {
        if (list != null)
            list.add(bean);
    }

    public void clearAll() {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * 数据上报
     */
    public void postDatas(final Context context) {
        // Nothing is sent for an empty list. The sent counts are taken off only after a successful
        // response, so on failure they stay for the next post.
        if (list == null || list.size() <= 0) {
            return;
        }
        // posted holds the same entry objects as list, so removeSent changes the live counts; sent
        // is a deep copy made through a Gson round trip, which fixes the counts as they were when
        // sent.
        final List<CountData> posted = new ArrayList<>(list);
        final List<CountData> sent = new Gson().fromJson(new Gson().toJson(list), new TypeToken<List<CountData>>() {}.getType());
        Observable<BaseDataResponse> observable = ApiService.getInstance()
                .postDatas(sent);
        // When ApiService returns no observable, nothing is sent and the list stays unchanged.
        if (observable != null)
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseDefaultObserver<BaseDataResponse>() {
                        @Override
                        public void onNext(BaseDataResponse data) {
                            removeSent(posted, sent);
                        }
                    });
    }

    private void removeSent(List<CountData> posted, List<CountData> sent) {
        // Entries are paired by position, which holds because posted and sent were copied from
        // list at the same moment. Example: label 3 is sent with count 5 and course 7 at 5; two
        // more hits for course 7 arrive before the reply, making the live counts 7 and 7;
        // subtracting leaves 2 and 2, and the entry stays. With no new hits both reach 0, the
        // course is dropped and the label entry leaves the list.
        for (int i = 0; i < posted.size(); i++) {
            CountData bean = posted.get(i);
            CountData copy = sent.get(i);
            bean.setCount(bean.getCount() - copy.getCount());
            List<CountInfo> infos = bean.getCourse_info();
            if (infos != null && copy.getCourse_info() != null) {
                for (CountInfo sentInfo : copy.getCourse_info()) {
                    for (CountInfo info : infos) {
                        if (info.getCourse_id() == sentInfo.getCourse_id()) {
                            info.setCount(info.getCount() - sentInfo.getCount());
                        }
                    }
                }
                // Walks backwards so that removing an item does not shift the items still to be
                // checked.
                for (int j = infos.size() - 1; j >= 0; j--) {
                    if (infos.get(j).getCount() <= 0) {
                        infos.remove(j);
                    }
                }
            }
            if (bean.getCount() <= 0) {
                list.remove(bean);
            }
        }
    }

    /**
     * 获取服务器当前时间
     */
    public void getTime() {
        ApiService.getInstance()
                .getTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<TimeData>>() {
                    @Override
                    public void onNext(BaseDataResponse<TimeData> response) {
                        if (response != null) {
                            TimeData data = response.getData();
                            if (data != null) {
                                // Only a response carrying data passes its ms value on; a null
                                // response or null data skips the call to GetHeaderUtils.
                                GetHeaderUtils.instance().setTime_difference(data.getMs());
                            }
                        }
                    }
                });
    }

}
