/*
 * Loads paged study and target rankings and sends zan requests for a ranking screen. Both ranking
 * calls ask for pages of 100 entries with the given type and an empty id, run on the io scheduler,
 * deliver on the main thread and are disposed when the context is destroyed. Results go to
 * getStudentSuccess or getTargetSuccess, and every failure goes to view.fail labelled with the
 * ranking that failed. The zan call is not bound to the lifecycle and only logs its success.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BusinessSortBean;
import com.zennolio.xuewen.bean.data.BusinessTargetBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.ZanRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.BusinessSchoolOneMoreContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**查看更多排名
 */

public class BusinessSchoolOneMorePresenter implements BusinessSchoolOneMoreContract.Presenter {

    private BusinessSchoolOneMoreContract.View view;
    private Context context;

    public BusinessSchoolOneMorePresenter(Context context, BusinessSchoolOneMoreContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getStudent(int pageNum, int type) {
        // isFirstPage becomes the observer's second argument: pageNum 1 gives true, while 2 or any
        // other value, including 0, gives false.
        boolean isFirstPage = false;
        if(pageNum==1){
             isFirstPage = true;
        }else {
             isFirstPage = false;
        }
        // The last argument is an empty string here, whereas BusinessSchoolOnePresenter passes a
        // company id in that position.
        ApiService.getInstance()
                .getStudySort(pageNum, 100, type, "")
                .compose(RxLifecycle.<BusinessSortBean>with(context).<BusinessSortBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BusinessSortBean>(view,isFirstPage) {
                    @Override
                    public void onNext(BusinessSortBean studyBean) {
                        super.onNext(studyBean);
                        // Three outcomes: data with status "success" reaches the view; data with
                        // any other status passes the server message to fail; a missing body or
                        // missing data gives a fixed error text.
                        if (studyBean != null && studyBean.getData() != null) {
                            if (studyBean.getStatus().equals("success")) {
                                view.getStudentSuccess(studyBean.getData());
                            } else {
                                view.fail("学习排名", studyBean.getMessage());
                            }
                        } else {
                            view.fail("学习排名", "数据返回错误");
                        }
                    }

                    // Request errors pass the observer's error text to fail under the study label
                    // and are also logged.
                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.fail("学习排名", error);
                        LogUtil.e("目标排名获取失败：" + error);
                    }
                });
    }

    @Override
    public void zan(String userId, String fabulous) {
        // The request carries the user id and the fabulous value exactly as given; neither is
        // checked here.
        ZanRequest zanRequest = new ZanRequest();
        zanRequest.setFabulous(fabulous);
        zanRequest.setUser_id(userId);
        // This subscription is not bound to the context's lifecycle, and on success it only writes
        // a log line; the view gets no callback either way.
        ApiService.getInstance()
                .upZan(zanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(view,false) {
                    @Override
                    public void onNext(BaseDataResponse baseDataResponse) {
                        super.onNext(baseDataResponse);
                        LogUtil.e("喜欢成功");
                    }

                    // The error is left to the base observer; no view callback follows.
                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                    }
                });
    }

    @Override
    public void getTarget(int pageNum, int type) {
        // The same page-1 rule as in getStudent decides the observer's second argument.
        boolean isFirstPage = false;
        if(pageNum==1){
            isFirstPage = true;
        }else {
            isFirstPage = false;
        }
        // Like getStudent, this passes the page number and size, plus an empty string in place of
        // a company id.
        ApiService.getInstance()
                .getTargetSort(pageNum, 100, type, "")
                .compose(RxLifecycle.<BusinessTargetBean>with(context).<BusinessTargetBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BusinessTargetBean>(view,isFirstPage) {
                    @Override
                    public void onNext(BusinessTargetBean targetBean) {
                        super.onNext(targetBean);
                        // Mirrors getStudent's checks, reporting under the target label and
                        // without the extra log line.
                        if (targetBean != null && targetBean.getData() != null) {
                            if (targetBean.getStatus().equals("success")) {
                                view.getTargetSuccess(targetBean.getData());
                            } else {
                                view.fail("目标排名", targetBean.getMessage());
                            }
                        } else {
                            view.fail("目标排名", "数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.fail("目标排名", error);
                    }
                });
    }
}
