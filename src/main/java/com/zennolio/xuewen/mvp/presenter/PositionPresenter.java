/*
 * Fetches the topic data for the view's label id and flattens it into a list of typed MultiItem
 * rows for a mixed list screen. getCourseList maps the response into a SubjectDataBeanWrapper on
 * the IO thread. The main-thread observer then either passes that wrapper to the view or shows an
 * empty state. start issues the first request with the observer's flag off and then calls
 * showLoading on the view itself; a retry repeats the request with the flag on.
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
import com.zennolio.xuewen.mvp.contract.PositionContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PositionPresenter implements PositionContract.Presenter {

    private Context context;
    private PositionContract.View view;

    public PositionPresenter(Context context, PositionContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCourseList(final int page,boolean isShow) {
        // With no label id there is nothing to request, so the call returns before any
        // subscription is made.
        if (TextUtils.isEmpty(view.getC_label_id()))
            return;

        ApiService.getInstance().getCourseThematicLabel_info(view.getC_label_id())
                .map(new Function<BaseDataResponse<SubjectData>, SubjectDataBeanWrapper>() {
                    @Override
                    public SubjectDataBeanWrapper apply(BaseDataResponse<SubjectData> response) throws Exception {

                        SubjectDataBeanWrapper sWrapper =new SubjectDataBeanWrapper();

                        List<MultiItem> mList = new ArrayList<>();

                        // When the response is null, failed or carries no data, the wrapper still
                        // comes back with an empty row list and no subject data, which the
                        // observer treats as empty.
                        if (response != null && response.isSuccess()){
                            SubjectData data = response.getData();
                            if (data != null) {
                                if (img == null){
                                    img = new ArrayList<>();
                                }
                                img.clear();
                                // Rows are added in a fixed order: cover (type 0) only when
                                // cover_all is non-empty, then label name (type 1) in every case,
                                // then introduction (type 2) when non-empty, then each course
                                // (type 4), then each topic (type 3). For example, a topic with a
                                // cover, no introduction, two courses and one sub-topic yields
                                // rows of types 0, 1, 4, 4, 3.
                                if (!TextUtils.isEmpty(data.getCover_all())) {
                                    mList.add(new MultiItem(0, data));
                                }
                                mList.add(new MultiItem(1, data.getLabel_name()));

                                if (!TextUtils.isEmpty(data.getIntroduction()))
                                    mList.add(new MultiItem(2, data.getIntroduction()));

                                if (data.getCourse_info() != null && data.getCourse_info().size() > 0) {
                                    for (int i = 0; i < data.getCourse_info().size(); i++) {
                                        CourseData courseData = data.getCourse_info().get(i);
                                        mList.add(new MultiItem(4, courseData));
                                    }
                                }

                                if (data.getThematic_info() != null && data.getThematic_info().size() > 0) {
                                    LogUtil.e("-----thematic_info---" + data.getThematic_info().size());
                                    for (int i = 0; i < data.getThematic_info().size(); i++) {
                                        SubjectData subjectData = data.getThematic_info().get(i);
                                        // Null sub-topics are left out of the row list, while
                                        // setThematic_info below receives the list as returned.
                                        if (subjectData != null)
                                            mList.add(new MultiItem(3, subjectData));
                                    }

                                    sWrapper.setThematic_info(data.getThematic_info());

                                }

                                // subjectData being set is what the observer checks to tell a
                                // loaded result from an empty one.
                                sWrapper.setSubjectData(data);


                            }
                        }

                        sWrapper.setmList(mList);


                        return sWrapper;
                    }
                })
                .compose(RxLifecycle.with(context).<SubjectDataBeanWrapper>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<SubjectDataBeanWrapper>(view, isShow) {
                    @Override
                    public void onNext(SubjectDataBeanWrapper data) {
                        super.onNext(data);
                        // A missing subjectData clears the view's data with null and shows the
                        // empty-state message.
                        if (data.getSubjectData() != null) {
                            view.getLabeListSuccess(data);
                        } else {
                            view.getLabeListSuccess(null);
                            setEmpty(true, "暂无相关专题信息");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Every error clears the list and reaches setError, with no check on the
                        // page number.
                        view.getBaseDataList(null);
                        setError(msg, code);
                    }

                    @Override
                    public void onRetry() {
                        // Retry reloads page 1 with the observer's flag on.
                        getCourseList(1,true);
                    }
                });
    }

    private List<ImgModel> img;

    @Override
    public void start() {
        // The first request passes false for the observer's flag, and the view's own loading
        // indicator is shown right after.
        getCourseList(1,false);
        view.showLoading("");
    }

}
