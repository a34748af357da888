/*
 * Fetches one college's subject details and passes them to the view. start requests id "1" and
 * only then shows the loading message, so the loading call comes after the request has been
 * subscribed. Results arrive on the main thread, bound to the context's destroy event. Missing
 * data shows the empty state, while errors clear the view's list and show the error state. Retry
 * repeats the request with the same id.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.CollegeContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollegePresenter implements CollegeContract.Presenter {

    private CollegeContract.View view;
    private Context context;
    boolean show = true;
    private String string = "暂无相关学院信息";


    public CollegePresenter(Context context, CollegeContract.View view) {
        this.view = view;
        this.context = context;
    }
    @Override
    public void start() {
        getCollegeDetail("1");
        view.showLoading("正在加载中。。。");
    }

    @Override
    public void getCollegeDetail(String id) {
        ApiService.getInstance().getCourseThematicLabel_info(id)
                .compose(RxLifecycle.with(context).<BaseDataResponse<SubjectData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<SubjectData>>(view,true) {
                    @Override
                    public void onNext(BaseDataResponse<SubjectData> data) {
                        super.onNext(data);
                            // Any non-null data goes to the view, and a null data field shows the
                            // empty state with its own message.
                            if(data.getData() != null){
                                view.success(data.getData());
                                LogUtil.ee("getCollegeDetailss==",data+"");
                        }else{

                            setEmpty(true,"暂无相关课程信息:)");
                        }


                    }
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Passing null lets the view react to the failure through its list
                        // callback as well as through the error state.
                        view.getBaseDataList(null);
                        setError(msg,code);

                    }

                    // Reissues the request for the same id.
                    @Override
                    public void onRetry() {

                        getCollegeDetail(id);
                    }
                });
    }

}
