/*
 * Builds the home list by zipping the banner request with one page of course_index into a single
 * HomeDataBeanWrapper whose list holds typed MultiItem rows for the adapter. The first load adds
 * the header rows from head() before the newest-course rows from newCourses(). Later pages add
 * only the newest-course rows and are reported through getMoreListSuccess instead of
 * getListSuccess. head, newCourses and courses are protected so a subclass can lay out the same
 * data differently. getWebUrl is a separate request that reports a URL only when one arrives.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.adapter.HomeAdapter;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.H5Bean;
import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.HomeContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Older home tab: banner, hot courses and newest courses from course_index, laid out for
 * HomeAdapter. course_index sends no course total, so the list does not page on.
 */
public class HomePresenter implements HomeContract.Presenter {
    protected Context context;
    protected HomeContract.View view;

    public HomePresenter(Context context, HomeContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        view.showLoading("正在加载中。。。");
        // Page 1 goes through the first-load path, so the banner and hot-course rows are built.
        getCourseList(1);
    }

    @Override
    public void getCourseList(int page) {
        // The first flag decides both whether header rows are added and which view callback
        // receives the result.
        load(page, true);
    }

    @Override
    public void getMoreCourseList(int page) {
        load(page, false);
    }

    private void load(final int page, final boolean first) {
        // A banner failure is replaced with an empty BaseData, so zip still emits. A course_index
        // failure fails the whole zip and reaches onMyError. course_index is asked for 10 courses
        // per page.
        Observable.zip(ApiService.getInstance().getShufflingFigure().onErrorReturnItem(new BaseData<ImgLunData>()),
                ApiService.getInstance().getCourse_index(10, page),
                new BiFunction<BaseData<ImgLunData>, BaseDataResponse<HomeDataBeanWrapper>, HomeDataBeanWrapper>() {
                    @Override
                    public HomeDataBeanWrapper apply(BaseData<ImgLunData> banner, BaseDataResponse<HomeDataBeanWrapper> response) {
                        // An unsuccessful response or null data becomes an empty wrapper, so the
                        // rows come out empty instead of the chain failing.
                        HomeDataBeanWrapper data = response.isSuccess() && response.getData() != null
                                ? response.getData() : new HomeDataBeanWrapper();
                        List<MultiItem> list = new ArrayList<>();
                        if (first) {
                            // The banner and hot courses are built only for the first load, even
                            // though the banner request runs on every page.
                            head(list, images(banner), data);
                        }
                        newCourses(list, courses(data.getNew_course()));
                        // setmList returns the wrapper itself, so the view receives the server
                        // fields together with the built rows.
                        return data.setmList(list);
                    }
                })
                .compose(RxLifecycle.with(context).<HomeDataBeanWrapper>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<HomeDataBeanWrapper>(view, false) {
                    @Override
                    public void onNext(HomeDataBeanWrapper data) {
                        super.onNext(data);
                        if (first) {
                            view.getListSuccess(data);
                        } else {
                            view.getMoreListSuccess(data);
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        if (first) {
                            // On a first-load failure the view receives null and the error is then
                            // set. A later page only receives null, and no error is shown.
                            view.getListSuccess(null);
                            setError(msg, code);
                        } else {
                            view.getMoreListSuccess(null);
                        }
                    }

                    @Override
                    public void onRetry() {
                        // A retry reloads from page 1 with the loading text.
                        start();
                    }
                });
    }

    /**
     * Rows above the newest courses: banner, then the hot courses as a grid.
     */
    protected void head(List<MultiItem> list, List<ImgModel> banner, HomeDataBeanWrapper data) {
        // Resulting order: banner, hot-course title, one grid row holding all hot courses, then
        // the newest-course title that the rows from newCourses follow.
        list.add(new MultiItem<>(HomeAdapter.TYPE_TOP, banner));
        list.add(new MultiItem<>(HomeAdapter.TYPE_TOP_Title_old, "热门课程"));
        list.add(new MultiItem<>(HomeAdapter.TYPE_top_Content_Already, courses(data.getPopular_courses())));
        list.add(new MultiItem<>(HomeAdapter.TYPE_TOP_Title_old, "最新课程"));
    }

    protected void newCourses(List<MultiItem> list, List<CourseData> courses) {
        for (CourseData course : courses) {
            // Each newest course is its own row.
            list.add(new MultiItem<>(HomeAdapter.TYPE_top_Content_ONE, course));
        }
    }

    protected static List<CourseData> courses(BaseData<CourseData> data) {
        // A null page or a null list both give a fresh empty list, so callers can iterate without
        // checks.
        return data != null && data.getData() != null ? data.getData() : new ArrayList<CourseData>();
    }

    private static List<ImgModel> images(BaseData<ImgLunData> banner) {
        List<ImgModel> list = new ArrayList<>();
        // The error fallback from load carries no list, so it yields an empty banner.
        if (banner.getData() != null) {
            for (ImgLunData img : banner.getData()) {
                // A missing appurl becomes an empty string. The other fields are copied as they
                // come.
                list.add(new ImgModel().setImgUrl(img.getPicture_all()).setLink(img.getPicture_link())
                        .setAppurl(img.getAppurl() == null ? "" : img.getAppurl()).setName(img.getPicture_desc()));
            }
        }
        return list;
    }

    @Override
    public void getWebUrl() {
        ApiService.getInstance().getWebViewUrl()
                .compose(RxLifecycle.with(context).<BaseDataResponse<H5Bean>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<H5Bean>>(view) {
                    @Override
                    public void onNext(BaseDataResponse<H5Bean> response) {
                        super.onNext(response);
                        // Without success and data, no view callback is made at all.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            view.getWebUrlSuccess(response.getData().getUrl());
                        }
                    }
                });
    }
}
