/*
 * Drives the examination screen: it pages through the user's test records, saves a test record,
 * pages through course recommendations for a test, and fetches an invitation url. Each call runs
 * on an io thread, delivers on the main thread and is bound to the context's destroy event. The
 * list and recommendation calls share one rule: a null or item-less list calls getEmptyList, and
 * only page 1 sets the observer's empty or error state. The show field is the only state shared
 * between calls, and it is cleared after the first getList request.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.base.xuewen.net.util.ApiException;
import com.base.xuewen.utils.ToastUtil;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.ExamtionResultRecommendData;
import com.zennolio.xuewen.bean.data.InvitationData;
import com.zennolio.xuewen.bean.data.MyExaminationData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.MyExaminationContract;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyExaminationPresenter implements MyExaminationContract.Presenter {
    private Context context;
    private MyExaminationContract.View view;
    /**
     * Starts true and is set false after each getList subscribes, so only the first request that
     * gets past the user id check passes true; retry does not set it back.
     */
    private boolean show = true;
    String emptyText = "您还没有任何考试信息\n先去参加考试后再回来咯:)";
    String recommendDesc = "您还没有任何课程推荐:)";
    public MyExaminationPresenter(Context context, MyExaminationContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        getList(1);
    }

    @Override
    public void getList(int page) {
        // With no user id nothing is requested and show is left unchanged, since the return comes
        // before it is cleared.
        if (TextUtils.isEmpty(view.getUser_id())) return;
        ApiService.getInstance().getTestNodeList(page, 10, view.getUser_id()).compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<MyExaminationData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<MyExaminationData>>>(view, show) {
            @Override
            public void onNext(BaseDataResponse<BaseData<MyExaminationData>> response) {
                LogUtil.e("MyExaminationPresenter-------------------onNext------------------");
                super.onNext(response);
                if (response != null) {
                    if (response.isSuccess()) {
                        BaseData<MyExaminationData> data = response.getData();
                        if (data != null) {
                            // The total is reported as text whenever data is present, even if its
                            // list turns out empty.
                            AnalyticsUtils.onMyExamination(context,data.getTotal()+"");
                        }
                        // Here an item-less list counts as empty too, so getBaseDataList only ever
                        // gets items or null.
                        if (data != null && data.getData() != null&&!data.getData().isEmpty()) {
                            view.getBaseDataList(data);
                        } else {
                            view.getEmptyList();
                            if (page == 1) {
                                setEmpty(true, emptyText);
                            }
                        }
                    }
                } else {
                    view.getBaseDataList(null);
                }


            }

            @Override
            public void onMyError(int code, String message) {
                super.onMyError(code, message);
                view.getBaseDataList(null);
                // Only page 1 sets the error state; a failed later page just clears through
                // getBaseDataList(null).
                if (page == 1) {
                    setError(message, code);
                }
            }

            @Override
            public void onRetry() {
                // Retry reloads page 1 with show already false, so the observer for the retried
                // request gets false.
                getList(1);
                LogUtil.e("MyExaminationPresenter-------------------onRetry------------------");
            }
        });
        // only the first request shows the loading state
        show = false;

    }

    @Override
    public void saveTestRecord(String record) {
        LogUtil.ee("saveTestRecord1111",record);
        Logger.e("saveTestRecord2222=="+record);
        // This observer is built with only the view, unlike the list calls that also pass a flag.
        ApiService.getInstance().saveTestRecord(record).compose(RxLifecycle.with(context).<BaseDataResponse<MyExaminationData>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<BaseDataResponse<MyExaminationData>>(view) {
            @Override
            public void onNext(BaseDataResponse<MyExaminationData> response) {
                super.onNext(response);
                MyExaminationData data = response.getData();
                view.saveTestRecordSuccess(data);
            }

            @Override
            public void onMyError(int code, String message) {
                super.onMyError(code, message);
                // A code equal to ApiException.UNKNOWN shows a fixed save-failed text instead of
                // the message; any other code shows the message as given.
                view.error(code==ApiException.UNKNOWN?"保存失败，请稍后再试！":message);
                LogUtil.e("MyExaminationPresenter-------------------saveTestRecord------------------" + message);

            }
        });
    }

    @Override
    public void getRecommend(final String testId, final int page) {
        // Page size and page go out as strings, e.g. page 3 sends "10" and "3".
        ApiService.getInstance().getRecommend(testId, "10", page + "")
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<ExamtionResultRecommendData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<ExamtionResultRecommendData>>>(view, true) {
            @Override
            public void onNext(BaseDataResponse<BaseData<ExamtionResultRecommendData>> response) {
                super.onNext(response);
                if (response != null) {
                    if (response.isSuccess()) {
                        BaseData<ExamtionResultRecommendData> data = response.getData();
                        if (data != null && data.getData() != null&&!data.getData().isEmpty()) {
                            view.recommend(data);
                        } else {
                            view.getEmptyList();
                            if (page == 1) {
                                // An empty recommendation result on page 1 uses recommendDesc
                                // rather than emptyText.
                                setEmpty(true, recommendDesc);
                            }
                        }
                    }
                } else {
                    // A null response gives recommend(null), whereas an error gives an empty
                    // BaseData.
                    view.recommend(null);
                }
            }

            @Override
            public void onMyError(int code, String message) {
                super.onMyError(code, message);
                // The views read the data of what they get, so a failure hands them an empty
                // result: the list is cleared and its refresh and load-more end.
                view.recommend(new BaseData());
                if (page == 1) {
                    setError(message, code);
                }
            }

            @Override
            public void onRetry() {
                // Retry restarts at page 1 for the same test, whatever page failed.
                getRecommend(testId,1);
            }
        });
    }
    @Override
    public void getInvitation(String id) {
        // The observer here is built without the view, unlike the other calls in this class.
        ApiService.getInstance().getInvitation(id)
                .compose(RxLifecycle.with(context).<BaseDataResponse<InvitationData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<InvitationData>>() {
                    @Override
                    public void onNext(BaseDataResponse<InvitationData> response) {
                        super.onNext(response);
                        if (response != null) {
                            // Non-null data sends its url to success; null data sends the server
                            // message to error; a null response produces no view call.
                            if (response.getData() != null) {
                                view.success(response.getData().getUrl());
                            } else {
                                view.error(response.getMessage());
                                LogUtil.e("MyExaminationPresenter-------------------getInvitation------------------"+response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        super.onMyError(code, message);
                        // Failure shows a toast with the message, then passes the message with
                        // null to showEmpty.
                        ToastUtil.show("生成失败失败 ："+message);
                        view.showEmpty(message, null);
                        LogUtil.e("MyExaminationPresenter-------------------getInvitation2------------------" + message);
                    }
                });
    }
}
