/*
 * Each ranking request goes through ApiService with page 1, size 10 and type 1, runs on the io
 * scheduler, delivers on the main thread and is disposed when the context is destroyed. Successful
 * data goes to getStudentSuccess or getTargetSuccess, and every failure reaches view.fail with a
 * label naming the ranking. Observers get false as their second argument, and start does nothing,
 * so the view must call the loading methods itself.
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
import com.zennolio.xuewen.mvp.contract.BusinessSchoolOneContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the study and target rankings for one company as a single fixed page, and sends zan requests.
 */
public class BusinessSchoolOnePresenter implements BusinessSchoolOneContract.Presenter {

    private BusinessSchoolOneContract.View view;
    private Context context;

    public BusinessSchoolOnePresenter(Context context, BusinessSchoolOneContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getStudent(String company_id) {
        // The numeric paging arguments are fixed, so only the company id changes between calls.
        ApiService.getInstance()
                .getStudySort(1, 10, 1, company_id)
                .compose(RxLifecycle.<BusinessSortBean>with(context).<BusinessSortBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BusinessSortBean>(view,false) {
                    @Override
                    public void onNext(BusinessSortBean studyBean) {
                        super.onNext(studyBean);
                        // A body with non-null data is required first. Status "success" then
                        // delivers the data, any other status delivers the server message, and a
                        // missing body or missing data delivers a fixed error text.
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

                    // Network or server errors use the observer's error text under the same study
                    // label, so the view handles all study failures through one fail path.
                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.fail("学习排名", error);
                    }
                });
    }

    @Override
    public void zan(String userId, String fabulous) {
        // The fabulous value and the user id are copied into the request unchanged.
        ZanRequest zanRequest = new ZanRequest();
        zanRequest.setFabulous(fabulous);
        zanRequest.setUser_id(userId);
        // No lifecycle binding is composed here, and the view gets no callback: success only logs,
        // and errors stop at the base observer.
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

                    // The empty body after super leaves error handling entirely to
                    // BaseDefaultObserver.
                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);

                    }
                });
    }

    @Override
    public void getTarget(String company_id) {
        // Uses the same fixed paging arguments as getStudent, and the company id selects the ranking.
        ApiService.getInstance()
                .getTargetSort(1, 10, 1, company_id)
                .compose(RxLifecycle.<BusinessTargetBean>with(context).<BusinessTargetBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BusinessTargetBean>(view,false) {
                    @Override
                    public void onNext(BusinessTargetBean targetBean) {
                        super.onNext(targetBean);
                        // Uses the same three-way check as getStudent, reported under the target
                        // label.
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

                    // Transport-layer target failures also go to fail, so the view handles both
                    // rankings through one callback, told apart by the label.
                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.fail("目标排名", error);
                    }
                });
    }
}
