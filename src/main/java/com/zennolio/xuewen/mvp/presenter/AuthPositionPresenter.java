/*
 * Fetches one thematic label record from ApiService and hands it to a CollegeContract view. start
 * requests id "1" and then shows a loading message. The request runs on the io scheduler, reports
 * on the main thread and is disposed when the context is destroyed. Errors pass null to the view's
 * getBaseDataList and set the observer's error state, and a retry repeats the request with the
 * same id.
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

public class AuthPositionPresenter implements CollegeContract.Presenter {
    boolean show = true;
    private CollegeContract.View view;
    private String string = "暂无相关学院信息";
    private Context context;


    public AuthPositionPresenter(Context context, CollegeContract.View view) {
        this.view = view;
        this.context = context;

    }

    @Override
    public void start() {
       getCollegeDetail("1");
        view.showLoading("正在加载中。。。");
    }
    @Override
    public void getCollegeDetail(String thematicId) {
    // The id is copied to a final local so that the anonymous observer's onRetry can reissue the
    // same request.
    final String id=thematicId;
        ApiService.getInstance()
                .getCourseThematicLabel_info(thematicId)
                .compose(RxLifecycle.with(context).<BaseDataResponse<SubjectData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<SubjectData>>(view, false) {
                    @Override
                    public void onNext(BaseDataResponse<SubjectData> response) {
                        super.onNext(response);
                       SubjectData  list =  response.getData();
                        // Both branches hand the data to view.success, so the view also receives
                        // null; the else branch additionally switches the observer to its empty
                        // state.
                        if (list != null) {
                                    view.success(list);
                            // The label check only adds a log line; the view has already been
                            // given the data.
                            if(list.getLabel_name().equals("客服总监")){
                                LogUtil.ee("AuthPositionPresenter1111==",""+response);
                            }
                            LogUtil.ee("AuthPositionPresenter2222==",""+response);
                        } else {
                            view.success(list);
                            setEmpty(true, "暂无相关课程信息:)");
                            LogUtil.ee("AuthPositionPresenter3333==",""+response);
                        }
                    }

                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.getBaseDataList(null);
                        setError(error, code);
                    }

                    @Override
                    public void onRetry() {
                        getCollegeDetail(id);
                    }
                });
    }

    }
