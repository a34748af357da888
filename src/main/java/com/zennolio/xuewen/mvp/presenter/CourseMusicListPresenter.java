/*
 * Loads the audio list for the view's course id in one request. The page argument is never sent;
 * it only decides whether empty and error states are shown. The show field supplies the observer's
 * show flag when each request is built. It starts false for the first load and is set true by
 * retry, after which it stays true.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.CourseMusicListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseMusicListPresenter implements CourseMusicListContract.Presenter {
    private CourseMusicListContract.View view;
    private Context context;

    public CourseMusicListPresenter(Context context, CourseMusicListContract.View view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Message for the empty state when the first page returns no audio data.
     */
    String emptyTip = "该课程还没有任何音频资源:)";

    @Override
    public void start() {
        view.showLoading("");
        getCourseMusicList(1);
    }

    @Override
    public void getCourseMusicList(final int page) {
        // Only the course id is sent, so every page number fetches the same list.
        ApiService.getInstance()
                .getCourseArticlesList(view.getCourseId())
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<CourseMusic>>>bindOnDestroy())//视图销毁，结束请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseMusic>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<CourseMusic>> baseDataResponse) {
                        super.onNext(baseDataResponse);
                        if (baseDataResponse != null) {
                            if (baseDataResponse.isSuccess()) {
                                BaseData<CourseMusic> baseData = baseDataResponse.getData();
                                // Only null data counts as empty here. A non-null but empty list
                                // still goes to getBaseDataList.
                                if (baseData != null && baseData.getData() != null) {

                                    view.getBaseDataList(baseData);// 回调页面的list 赋值
                                } else {
                                    view.getEmptyList();
                                    if (page == 1) {
                                        setEmpty(true, emptyTip);
                                    }
                                }
                            }

                        } else view.getBaseDataList(null);

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Null tells the view the load failed. Only page 1 also switches to the
                        // error state.
                        view.getBaseDataList(null);
                        if (page == 1)
                            setError(msg, code);
                    }

                    @Override
                    public void onRetry() {
                        // Setting show here lasts for every later call. Retry always reloads page
                        // 1, whichever page failed.
                        show = true;
                        getCourseMusicList(1);
                    }
                });
    }

    /**
     * Read when each observer is constructed; false until the first retry.
     */
    boolean show;
}
