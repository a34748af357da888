/*
 * Fetches pages of notes for the view and deletes notes, reporting back through NoteContract.View.
 * start picks the course list when view.courseId() is non-null and the user's own list otherwise,
 * both from page 1. The two list methods only build the ApiService request and hand it to load,
 * which ties it to the context's lifetime, runs it on the io scheduler and delivers it to the view
 * on the main thread. delete wraps a blocking Retrofit call in fromCallable so that it takes the
 * same threading and lifecycle path.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.NoteContract;
import com.zennolio.xuewen.util.GetHeaderUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import java.util.concurrent.Callable;

/**
 * Notes of one course (the view gives a course id and a status filter) or the user's own notes
 * (no course id), paged 10 at a time, and note deletion.
 */
public class NotePresenter implements NoteContract.Presenter {
    /**
     * Used to bind each request to the host's onDestroy through RxLifecycle.with.
     */
    private Context context;
    private NoteContract.View view;

    public NotePresenter(Context context, NoteContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        // start is also the retry path, so a retry reloads page 1 of whichever list courseId
        // selects at that moment.
        view.showLoading("正在加载中。。。");
        if (view.courseId() != null) {
            getCourseNotesList(1, false);
        } else {
            getMyNoteList(1, false);
        }
    }

    @Override
    public void getCourseNotesList(int page, boolean isRefresh) {
        // courseId and status are read on each call, so the next page after a filter change
        // already uses the new status; 10 is the page size.
        load(ApiService.getInstance().getCouNotesList(view.courseId(), page, view.status(), 10), page, isRefresh);
    }

    @Override
    public void getMyNoteList(int page, boolean isRefresh) {
        load(ApiService.getInstance().getMyNotesList(page, 10), page, isRefresh);
    }

    // isRefresh shows the wait dialog, as for a new filter choice
    private void load(Observable<BaseDataResponse<BaseData<NoteData>>> observable, final int page, boolean isRefresh) {
        // bindOnDestroy disposes the subscription when the context is destroyed, so a late
        // response does not reach the view.
        observable.compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<NoteData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<NoteData>>>(view, isRefresh) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<NoteData>> response) {
                        super.onNext(response);
                        if (response != null && response.isSuccess()) {
                            // an empty first page shows the base class's empty state
                            view.getBaseDataList(response.getData());
                        } else {
                            // A failed or missing response still calls the view, with a null list;
                            // an error text follows only when there is a response to carry one.
                            view.getBaseDataList(null);
                            if (response != null) {
                                view.error(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.getBaseDataList(null);
                        // Only a failed first page goes to setError; a failed later page just
                        // sends the view a null list.
                        if (page == 1) {
                            setError(msg, code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        start();
                    }
                });
    }

    @Override
    public void delete(final String id) {
        // the delete endpoint is a plain Call; it runs on io like the lists
        Observable.fromCallable(new Callable<Response<Void>>() {
            @Override
            public Response<Void> call() throws Exception {
                // execute() blocks, which works here because subscribeOn(io) runs this callable
                // off the main thread.
                return ApiService.appApi().deleteNotes(id, GetHeaderUtils.getRetrofitHeader()).execute();
            }
        }).compose(RxLifecycle.with(context).<Response<Void>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<Response<Void>>(view, true) {
                    @Override
                    public void onNext(Response<Void> response) {
                        super.onNext(response);
                        // The body is Void, so the HTTP status (2xx for isSuccessful) is the only
                        // outcome checked.
                        if (response.isSuccessful()) {
                            view.success("删除成功");
                        } else {
                            view.error("删除失败");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.error(msg);
                    }
                });
    }
}
