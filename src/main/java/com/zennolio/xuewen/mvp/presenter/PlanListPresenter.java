/*
 * Loads a study plan list for a user, company and plan from the API and hands the result to the
 * view. getList runs the request on an IO thread, delivers it on the main thread, and ties the
 * subscription to the context's destroy event. The shared show flag is what each observer is built
 * with. It starts true, is cleared after each request is issued, and is raised again by a retry,
 * so only the first load and retries pass true.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.PlanListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlanListPresenter implements PlanListContract.Presenter {

    private Context context;
    private PlanListContract.View view;

    public PlanListPresenter(Context context, PlanListContract.View view){
        this.view =view;
        this.context =context;
    }

    boolean show = true;

    @Override
    public void start() {
        view.showLoading("正在加载中。。。");
    }

    private String string = "没有任何计划";
    @Override
    public void getList(String user_id,String company_id, String plan_id,final int page,String schedule) {

        // Requests up to 100 entries per page and passes schedule through unchanged.
        ApiService.getInstance()
                .getLearningPlanU(user_id,company_id, plan_id,100,page,schedule)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<StudyPlanData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<StudyPlanData>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<StudyPlanData>> other) {
                        super.onNext(other);
                        // A successful response goes straight to view.success, while a null
                        // response clears the list through getBaseDataList(null).
                        if (other != null) {
                            if(other.isSuccess()){
                                BaseData<StudyPlanData> data = other.getData();

                                view.success(data);

                            }
                        } else {
                            view.getBaseDataList(null);
                        }

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.getBaseDataList(null);
                        // Only a failure on page 1 reaches setError; later pages just get the null
                        // list.
                        if (page == 1) {
                            setError(msg,code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Raising show before calling getList again makes the retried request
                        // build its observer with true.
                        show = true;
                        getList(user_id,company_id,plan_id,page,schedule);
                    }

                });
        // Runs after subscribe returns, so the observer above was already built with the earlier
        // value and only later calls see false.
        show = false;
    }
}
