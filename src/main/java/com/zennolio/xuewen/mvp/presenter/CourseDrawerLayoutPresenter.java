/*
 * Fetches the whole course label tree and flattens it into three lists for a drawer: all top-level
 * labels; second-level labels other than "全部", marked and with the one matching lable_id selected;
 * and the children of the second-level label whose id equals lable_id. The flattening runs in map
 * on the io thread. The result reaches getLabeListSuccess on the main thread, and the request ends
 * when the context is destroyed. start and getCourseList do nothing.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.CourseDrawerLableData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseListResponse;
import com.zennolio.xuewen.mvp.contract.CourseDrawerLayoutContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseDrawerLayoutPresenter implements CourseDrawerLayoutContract.Presenter {

    private Context context;
    private CourseDrawerLayoutContract.View view;

    public CourseDrawerLayoutPresenter(Context context, CourseDrawerLayoutContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void getCourseList(int page, boolean show) {

    }

    @Override
    public void getCourseLabelList(final String lable_id) {
        ApiService.getInstance()
                .getCourseLableList()
                .map(new Function<BaseListResponse<CoursLabelBean>, CourseDrawerLableData>() {
                    @Override
                    public CourseDrawerLableData apply(BaseListResponse<CoursLabelBean> baseDataResponse) throws Exception {
                        CourseDrawerLableData data = new CourseDrawerLableData();
                        List<CoursLabelBean> coursLabelBeanList = new ArrayList<>();
                        // The list named 3 collects second-level labels and the list named 2
                        // collects third-level labels. They are swapped back when stored, so
                        // setList2 gets second-level labels and setList3 gets third-level ones.
                        List<CoursLabelBean> coursLabelBeanList3 = new ArrayList<>();
                        List<CoursLabelBean> coursLabelBeanList2 = new ArrayList<>();



                        // Null data yields three empty lists rather than an error.
                        if (baseDataResponse.getData()!=null)
                        for (CoursLabelBean coursLabelBean : baseDataResponse.getData()) {
                            // Each top-level label is added as is, keeping its children attached.
                            coursLabelBeanList.add(coursLabelBean);
                            if (coursLabelBean.getChildren() != null && coursLabelBean.getChildren().size()>0)
                                for (CoursLabelBean coursLabelBean2 : coursLabelBean.getChildren()) {
                                    // Labels named "全部" stay out of the second list, but the check
                                    // below still runs for them, so their children can fill the
                                    // third list if their id matches.
                                    if (!coursLabelBean2.getLabel_name().equals("全部")) {
                                        coursLabelBean2.setHimselt(true);
                                        if (lable_id.equals(coursLabelBean2.getId())) {
                                            // Only a match sets the selected flag; nothing here
                                            // clears it.
                                            coursLabelBean2.setSelete(true);
                                        }
                                        coursLabelBeanList3.add(coursLabelBean2);
                                    }
                                    // Third-level labels come only from a second-level label whose
                                    // id equals lable_id. For example, with lable_id "12" and
                                    // label 12 having children A and B, the third list is [A, B].
                                    // If several second-level labels share that id, all of their
                                    // children are appended.
                                    if (coursLabelBean2.getChildren() != null
                                            && coursLabelBean2.getChildren().size()>0
                                            && lable_id.equals(coursLabelBean2.getId())) {
                                        LogUtil.e("--------coursLabelBean---" + coursLabelBean2.getLabel_name());

                                        for (CoursLabelBean coursLabelBean3 : coursLabelBean2.getChildren()) {
                                            coursLabelBeanList2.add(coursLabelBean3);
                                            LogUtil.e("--------coursLabelBean3---" + coursLabelBean3.getLabel_name());
                                        }
                                    }
                                }
                        }
                        data.setList1(coursLabelBeanList)
                                .setList2(coursLabelBeanList3)
                                .setList3(coursLabelBeanList2);

                        return data;
                    }
                })
                .compose(RxLifecycle.with(context).<CourseDrawerLableData>bindOnDestroy())//视图销毁，结束请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<CourseDrawerLableData>(view, true) {
                    @Override
                    public void onMyError(int code, String msg) {
                        // Errors get only the base observer's handling; getLabeListSuccess is not
                        // called.
                        super.onMyError(code, msg);
                    }

                    @Override
                    public void onNext(CourseDrawerLableData coursLabelBean) {
                        super.onNext(coursLabelBean);
                        view.getLabeListSuccess(coursLabelBean);
                    }

                });
    }
}
