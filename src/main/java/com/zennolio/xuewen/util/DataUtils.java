/*
 * Static helpers for cache cleanup, cache-size display, a course-add request, an admin-user fetch
 * and a label-tree rewrite. Most of them are RxJava chains that do the slow work on the io
 * scheduler and deliver results on the Android main thread. Results go to a TextView, the log, the
 * RxBus or DbUtil rather than back to the caller; only the label rewrite and the private size
 * helper return a value. The static fields size, list2 and list3 are written from inside these
 * chains, so they hold whatever the last run left in them.
 */
package com.zennolio.xuewen.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.xuewen.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.BaseSubscriber;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 数据转换处理工具类
 **/
public class DataUtils {


    public static void clearCacheData() {
        // The memory cache is cleared on the calling thread before the chain starts. Glide expects
        // memory clearing on the main thread and disk clearing off it, which is why clearDiskCache
        // sits inside the io-scheduled emitter.
        Glide.get(BaseApp.getAppContext()).clearMemory();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            Glide.get(BaseApp.getAppContext()).clearDiskCache();
            FileUtils.deleteDirectoryAllFile(FileUtils.getSavePath(FileUtils.defult));//删除内容
            // The same directory is deleted a second time, and only this second call's result
            // decides whether anything is emitted.
            boolean flag = FileUtils.deleteDirectoryAllFile(FileUtils.getSavePath(FileUtils.defult));//删除内容
            // When the flag is false the emitter returns without any event, so neither the log in
            // onComplete nor the RxBus post happens. An exception thrown in this block reaches
            // onError instead.
            if (flag) {
                e.onNext("清理缓存完成");
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {
                        LogUtil.e(s);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("清理缓存完成");
                        // The completion message goes out as a String event on the default RxBus,
                        // so subscribers to String events can react to the finished cleanup.
                        RxBus.getDefault().post("清理缓存完成");
                    }
                });
    }

    /**
     * Shared holder for the last formatted total, written on the main thread by the private
     * setSize each time a sum arrives.
     */
    private static String size = "";

    private static String setSize(List<File> files, TextView view) {
        // just() emits on the subscribing thread, so observeOn(io) is what moves the summing map
        // onto a background thread. Each file's size is added, and the total is formatted by
        // formatSizeMb.
        Flowable.just(files).observeOn(Schedulers.io())
                .map(new Function<List<File>, String>() {
                    @Override
                    public String apply(@NonNull List<File> files) throws Exception {
                        long count = 0;
                        for (File file : files) {
                            count+= FileUtils.getFileSize(file);
                        }
                        return FileUtils.formatSizeMb(count);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The field and the view are both updated from the same main-thread
                        // callback, so the view always shows what size holds at that moment.
                        size = s;
                        view.setText(s);
                    }
                });
        return size;
    }

    /**
     * Fire-and-forget request that adds a course to the user's list.
     */
    public static void addMyCourse(String courseId) {
        // A null or empty id sends no request at all.
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        // enqueue runs the call asynchronously with the shared request headers. Both callbacks are
        // empty, so success, an HTTP error status and a network failure all look the same to the
        // caller.
        ApiService.appApi().addMyCourse(courseId, GetHeaderUtils.getRetrofitHeader()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    public static void setSize(TextView textView) {
        List<File> files = new ArrayList<>();
        // Only the single default save folder is measured. When getSaveFolders returns null, the
        // list stays empty and the next check writes "0.0MB" straight away, without starting any
        // background work.
        File file = FileUtils.getSaveFolders(FileUtils.defult);
        if (file != null) {
            files.add(file);
        } else {
            LogUtil.e("---空--file-");
        }
        if (files.isEmpty()) {
            textView.setText("0.0MB");
            return;
        }

        // The sum runs on the io thread and is emitted once, formatted by formatFileSize. No
        // onComplete is sent after it.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            long count = 0;
            for (File file1 : files) {
                count += FileUtils.calculateSize(file1);
            }
            emitter.onNext(FileUtils.formatFileSize(count));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {
                        // The null check guards the view reference captured by the lambda when the
                        // result arrives on the main thread.
                        if (null != textView)
                            textView.setText(s);
                        LogUtil.e("------缓存大小---" + s);
                    }
                });
    }

    //延时200微秒
    public static void delayTime() {
        // A single empty string is emitted and delayed by 200 microseconds; RxJava runs the delay
        // on its computation scheduler, and the result is only logged. Nothing blocks the caller,
        // so code that follows a call to this method is not delayed.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            emitter.onNext("");
        }).delay(200, TimeUnit.MICROSECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {
                        LogUtil.e(s);
                    }
                });
    }


    private static void clearData(File file) {

        // The deletion runs in map on the io scheduler, and its boolean result is brought back to
        // the main thread, where only true is logged.
        Flowable.just(file).observeOn(Schedulers.io()).map(new Function<File, Boolean>() {
            @Override
            public Boolean apply(@NonNull File file) throws Exception {

                return FileUtils.deleteCacheDirFile(file);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean)
                    LogUtil.e("-----删除完成--");
            }
        });
    }

    public static void getUser(Activity activity) {
        //获取管理员
        ApiService.getInstance().getAdminUser()
                .map(new Function<BaseDataResponse<UserInfoData>, UserInfoData>() {
                    @Override
                    public UserInfoData apply(BaseDataResponse<UserInfoData> response) throws Exception {
                        UserInfoData data = null;
                        // The admin user is saved through DbUtil only when the response is
                        // non-null, reports success and carries non-null data; otherwise nothing
                        // is stored.
                        if (response != null && response.isSuccess()) {
                            data = response.getData();
                            if (data != null) {
                                DbUtil.setUserInfoData(data);
                            }
                        }
                        return data;
                    }
                })
                .compose(RxLifecycle.with(activity).<UserInfoData>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<UserInfoData>() {
                    @Override
                    public void onNext(@NonNull UserInfoData userInfoData) {
                        // onNext only delegates to the base observer; the data has already been
                        // persisted inside map.
                        super.onNext(userInfoData);
                    }

                });
    }


    /****************转换label列表为二级标签************************/


    static List<CoursLabelBean> list2;
    /**
     * list2 and list3 are static scratch references replaced each time a child list is rebuilt.
     * After a call they point to the last first-level and second-level lists built.
     */
    static List<CoursLabelBean> list3;

    /**
     * Puts a "全部" entry at the head of each child list, copying the parent's id, pid and label
     * name, two levels deep. For example, children [A, B] become [全部, A, B]. The returned
     * reference is the input list, and its beans are changed in place on the calling thread
     * before it is returned.
     * Running it twice on the same list adds a second "全部" entry at each level.
     */
    public static List<CoursLabelBean> toCourseLableListData(List<CoursLabelBean> list) {
        Flowable.just(list).observeOn(Schedulers.trampoline())
                .map(new Function<List<CoursLabelBean>, List<CoursLabelBean>>() {
                    @Override
                    public List<CoursLabelBean> apply(@NonNull List<CoursLabelBean> list) throws Exception {
                        for (CoursLabelBean bean : list) {
                            // Beans whose children are null get no "全部" entry. A non-null but
                            // empty child list still gets one, so [] becomes [全部].
                            if (bean.getChildren() != null) {
                                list2 = new ArrayList<>();
                                list2.add(new CoursLabelBean().setAll("全部").setId(bean.getId()).setPid(bean.getPid()).setLabel_name(bean.getLabel_name()));
                                list2.addAll(bean.getChildren());
                                bean.setChildren(list2);

                                // This loop walks the rebuilt list, so the new "全部" bean at its
                                // head is visited along with the original children.
                                for (CoursLabelBean childrenBean : bean.getChildren()) {
                                    if (childrenBean.getChildren() != null) {
                                        list3 = new ArrayList<>();
                                        list3.add(new CoursLabelBean().setAll("全部").setId(childrenBean.getId()).setPid(childrenBean.getPid()).setLabel_name(childrenBean.getLabel_name()));
                                        list3.addAll(childrenBean.getChildren());
                                        childrenBean.setChildren(list3);

                                    }
                                }

                            }
                        }

                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<CoursLabelBean>>() {
                    @Override
                    public void onNext(List<CoursLabelBean> t) {

                    }
                });
        return list;
    }

}
