/*
 * Loads audio course lists for a view. getList pages through courses matching the name the view
 * reports, and searchCourse pages through courses matching a given title. Both use a page size of
 * 10, run on IO, deliver on the main thread and are bound to the context's destroy. A shared show
 * flag is read when each observer is created: it starts true, getList clears it after subscribing,
 * and retry sets it again. start shows a loading message and loads page 1.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.mvp.contract.MusicListContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MusicListPresenter implements MusicListContract.Presenter {

    private Context context;
    /**
     * Because getList clears this after subscribing, only the first getList, and any search made
     * before it, runs with it true.
     */
    boolean show = true;
    /**
     * Course id of the player's current music view, refreshed on each getList; null until a music
     * view exists.
     */
    String courseMusic;
    private MusicListContract.View view;
    String emptyTip = "没有任何音频课程\n换个关键字试试咯:)";

    public MusicListPresenter(Context context, MusicListContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
        view.showLoading("正在加载中。。。");
        getList(1);
    }

    @Override
    public void getList(final int page) {
        LogUtil.e("MusicListPresenter--show=" + show);
        // The id is read only when the player manager has a music view.
        if (MusicSuperPlayerMannger.instance().getMyMusicView() != null) {
            courseMusic = MusicSuperPlayerMannger.instance().getMyMusicView().getCourse_id();
        }
        // The keyword comes from view.getName at request time.
        ApiService.getInstance().getMusicList(view.getName(),page, 10)
                .map(new Function<BaseDataResponse<BaseData<MusicListDetailEntity>>, BaseDataResponse<BaseData<MusicListDetailEntity>>>() {
                    @Override
                    public BaseDataResponse<BaseData<MusicListDetailEntity>> apply(BaseDataResponse<BaseData<MusicListDetailEntity>> response) throws Exception {
                        return response;
                    }
                })
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<MusicListDetailEntity>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<MusicListDetailEntity>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<MusicListDetailEntity>> baseDataResponse) {
                        super.onNext(baseDataResponse);
                        if (baseDataResponse != null) {
                            if (baseDataResponse.isSuccess()) {
                                BaseData<MusicListDetailEntity> data = baseDataResponse.getData();
                                // An empty but non-null list still counts as data and is passed to
                                // both view methods.
                                if (data != null && data.getData() != null ) {
                                    view.getBaseDataList(data);
                                    view.searchCourseSuccess(data);
                                } else {
                                    view.getEmptyList();
                                    // Only page 1 shows the empty tip; later pages only call
                                    // getEmptyList.
                                    if (page == 1) {
                                        setEmpty(true, emptyTip);
                                    }
                                }
                            }
                        } else {
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.getBaseDataList(null);
                        if (page == 1) {
                            setError(msg, code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        show = true;
                        getList(1);
                    }
                });
        // The observer above already holds true, so this call keeps its dialog; later calls run
        // without one until a retry sets the flag again.
        show = false;
    }

    @Override
    public void searchCourse(final String title, final int page) {

        ApiService.getInstance().getMusicList(title, page, 10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<MusicListDetailEntity>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<MusicListDetailEntity>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<MusicListDetailEntity>> baseDataResponse) {
                        super.onNext(baseDataResponse);
                        if (baseDataResponse != null) {
                            if (baseDataResponse.isSuccess()) {
                                BaseData<MusicListDetailEntity> data = baseDataResponse.getData();
                                if (data != null && data.getData() != null ) {
                                    view.searchCourseSuccess(baseDataResponse.getData());
                                } else {
                                    // Any missing data sends null to the search callback and shows
                                    // the empty state with an empty tip, on any page.
                                    view.searchCourseSuccess(null);
                                    setEmpty(true, "");
                                }
                            }
                        } else {
                            view.searchCourseSuccess(null);
                            setEmpty(true, "");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                            // Clears the list through getBaseDataList and shows the error state,
                            // whatever the page.
                            view.getBaseDataList(null);
                            setError(msg,code);

                    }

                    @Override
                    public void onRetry() {
                        // Retry restores the show flag and repeats the search.
                        show = true;
                        searchCourse(title, page);
                    }
                });
    }
}
