/*
 * Drives the course search screen: start shows the loading state and runs the first search with
 * the key the view supplies, and search fetches one page of ten results filtered by the view's
 * order type and free flag. Each request is bound to the context's destroy event, runs on the io
 * scheduler and delivers on the main thread. Results go back through the view callbacks. Only the
 * first page turns an empty or failed result into a full-page empty or error state, and a retry
 * repeats the same key and page with show set to true.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.base.xuewen.utils.ToastUtil;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.common.response.BaseListResponse;
import com.zennolio.xuewen.mvp.contract.SearchContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 项目名称： 学问
 * 类描述：  课程搜索页面Presenter
 */

public class SearchPresenter implements SearchContract.Presenter {

    private SearchContract.View view;
    /**
     * Text for the empty page, used only when page 1 comes back with no courses.
     */
    String emptyText = "暂无相关课程\n换个关键词试试:)";
    private Context context;

    public SearchPresenter(Context context, SearchContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getCourseLabelList(String lableType) {
        ApiService.getInstance().getCourseLableList()
                .compose(RxLifecycle.with(context).<BaseListResponse<CoursLabelBean>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseListResponse<CoursLabelBean>>(view) {
                    @Override
                    public void onNext(BaseListResponse<CoursLabelBean> response) {
                        super.onNext(response);
                        // The view is told only when the call succeeds with a non-empty list; a
                        // failure, a null list or an empty one leaves the view untouched here.
                        if (response.isSuccess()) {
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                view.getLabeListSuccess(response.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void start() {
        view.showLoading("");
        // Always starts from page 1 with show false, while the retry path passes true.
        search(view.getSearchKey(), 1, false);
    }

    @Override
    public void search(final String search, final int page, boolean show) {
        // A blank or null key never reaches the server: the loading started by start is hidden and
        // a prompt toast replaces the request.
        if (TextUtils.isEmpty(search)) {
            view.hideLoading();
            ToastUtil.show("请输入搜索内容");
            return;
        }
        // Page size is fixed at 10, and the order type and free filter are read from the view at
        // call time, so a retry uses whatever the view holds then.
        ApiService.getInstance()
                .getSearchList(search,view.getOrder_type(),view.getFree(), page, 10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<CourseData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseData>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<CourseData>> response) {
                        super.onNext(response);
                        if (response != null) {
                            if (response.isSuccess()) {
                                BaseData<CourseData> courseDataBaseData = response.getData();
                                // A result counts as found only if the wrapper, its list and at
                                // least one element are all present.
                                if (courseDataBaseData != null && courseDataBaseData.getData() != null && courseDataBaseData.getData().isEmpty() == false) {

                                    view.searchSuccess(courseDataBaseData);
                                } else {
                                    view.getEmptyList();
                                    // Example: page 1 coming back empty sets the empty page, while
                                    // page 3 coming back empty only calls getEmptyList.
                                    if (page == 1) {
                                        setEmpty(true, emptyText);
                                        LogUtil.e("---------setEmpty(true,string);-");
                                    }
                                }
                            }
                        } else {
                            // A null response reaches the view as a null result; a non-null
                            // response that is not a success falls through with no view call.
                            view.searchSuccess(null);
                        }

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.searchSuccess(null);
                        // Later-page failures only report a null result, leaving the full-page
                        // error to page 1.
                        if (page == 1) {
                            setError(msg, code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Repeats the same key and page, now with show true.
                        search(search, page, true);
                    }
                });
    }
}
