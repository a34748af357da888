/*
 * Fetches one subject by the label id the view supplies and flattens it into a typed row list for
 * a multi-type list. The map step runs on the IO scheduler and builds a SubjectDataBeanWrapper
 * that holds the ordered MultiItem rows, the subject itself and its nested thematic entries. The
 * main-thread observer then hands the wrapper to the view or switches to the empty state. A
 * missing label id means no request is made at all. A retry always reloads with the loading flag
 * set.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.data.SubjectDataBeanWrapper;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.CourseSubjectBigContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseSubjectBigPresenter implements CourseSubjectBigContract.Presenter {
    private Context context;
    private CourseSubjectBigContract.View view;

    public CourseSubjectBigPresenter(Context context, CourseSubjectBigContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Created on the first mapped response and cleared at the start of each later one, so it is
     * shared across all requests made by this presenter.
     */
    private List<ImgModel> img;

    @Override
    public void getCourseList(final int page, final boolean show) {
        // With no label id the method returns before any request, so no callback reaches the view.
        if (TextUtils.isEmpty(view.getC_label_id())) {
            return;
        }
        Observable<BaseDataResponse<SubjectData>> eveBodyCourseBeanObservable =
                ApiService.getInstance().getCourseThematicLabel_info(view.getC_label_id());
        eveBodyCourseBeanObservable
                .map(new Function<BaseDataResponse<SubjectData>, SubjectDataBeanWrapper>() {
                    @Override
                    public SubjectDataBeanWrapper apply(BaseDataResponse<SubjectData> response) throws Exception {
                        SubjectDataBeanWrapper subjectDataBeanWrapper = new SubjectDataBeanWrapper();
                        List<MultiItem> mList = new ArrayList<>();
                        // A failed or null response yields a wrapper with an empty row list and no
                        // subject data, which onNext turns into the empty state.
                        if (response != null && response.isSuccess()) {
                            SubjectData data = response.getData();
                            if (data != null) {
                                //轮播图
                                if (img == null) {
                                    img = new ArrayList<>();
                                }
                                img.clear();
                                // Rows are appended in a fixed order with type codes. These are:
                                // banner 0, which carries the whole subject and is added only when
                                // a cover exists; title 1; introduction 2, added only when
                                // non-empty; one 4 per course; and one 3 per non-null nested
                                // subject. Example: a subject with a cover, no introduction, two
                                // courses and one nested subject gives types 0, 1, 4, 4, 3.
                                if (!TextUtils.isEmpty(data.getCover_all())) {//轮播图
                                    MultiItem multiItem = new MultiItem(0, data);
                                    mList.add(multiItem);
                                }

                                // The title row is added whenever subject data exists, even if the
                                // label name is empty.
                                MultiItem multiItemTitle = new MultiItem(1, data.getLabel_name());
                                mList.add(multiItemTitle);//标题

                                if (!TextUtils.isEmpty(data.getIntroduction())) {
                                    MultiItem multiItemSubject = new MultiItem(2, data.getIntroduction());
                                    mList.add(multiItemSubject);//专题介绍
                                }

                                if (data.getCourse_info() != null && data.getCourse_info().size() > 0) {
                                    for (int i = 0; i < data.getCourse_info().size(); i++) {
                                        CourseData ms = data.getCourse_info().get(i);
                                        MultiItem multiItem = new MultiItem(4, ms);
                                        mList.add(multiItem);
                                    }
                                }

                                if (data.getThematic_info() != null && data.getThematic_info().size() > 0) {
                                    LogUtil.e("-----thematic_info---" + data.getThematic_info().size());
                                    for (int i = 0; i < data.getThematic_info().size(); i++) {
                                        SubjectData ms = data.getThematic_info().get(i);
                                        // Null nested entries get no row, but setThematic_info
                                        // below still receives the full list, including them.
                                        if (ms != null) {
                                            MultiItem multiItem = new MultiItem(3, ms);
                                            mList.add(multiItem);
                                        }
                                    }
                                    subjectDataBeanWrapper.setThematic_info(data.getThematic_info());
                                }
                                subjectDataBeanWrapper.setSubjectData(data);
                            }
                        }
                        // The row list is set in every case, so the wrapper's row list is never
                        // null, even for a failed response.
                        subjectDataBeanWrapper.setmList(mList);
                        return subjectDataBeanWrapper;
                    }
                })
                .compose(RxLifecycle.with(context).<SubjectDataBeanWrapper>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<SubjectDataBeanWrapper>(view, show) {
                    @Override
                    public void onNext(SubjectDataBeanWrapper msl) {
                        super.onNext(msl);
                        // The presence of subject data alone decides success; without it the view
                        // gets null and the empty message.
                        if (msl.getSubjectData() != null) {
                            view.getLabeListSuccess(msl);
                        } else {
                            view.getLabeListSuccess(null);
                            setEmpty(true, "暂无相关专题信息");
                        }
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        super.onMyError(code, message);
                        // Errors clear the list through getBaseDataList(null) before showing the
                        // error state.
                        view.getBaseDataList(null);
                        setError(message, code);
                    }

                    @Override
                    public void onRetry() {
                        // The request depends only on the label id, so a retry reloads the whole
                        // subject with the loading flag on.
                        getCourseList(1, true);
                    }
                });
    }


    @Override
    public void start() {
        // The response is observed on the main thread that is running this method, so showLoading
        // runs before any result is handled.
        getCourseList(1, false);
        view.showLoading("");
    }

}
