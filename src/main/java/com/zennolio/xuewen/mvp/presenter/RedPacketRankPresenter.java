/*
 * Loads one page of the red packet ranking and passes it to the view, or shows an empty or error
 * state. getBonusesList issues the request on an IO thread, delivers on the main thread, and binds
 * it to the context's destroy event. A successful response with data also reports the total count
 * to AnalyticsUtils before the list is checked for emptiness.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.RedPacketEntity;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.RedPacketRankContract;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedPacketRankPresenter implements RedPacketRankContract.Presenter {

    private Context context;
    private RedPacketRankContract.View view;

    public RedPacketRankPresenter(Context context, RedPacketRankContract.View view){
        this.context =context;
        this.view = view;
    }


    @Override
    public void start() {

    }

    /**
     * Nothing in this class changes it, so each observer is built with true.
     */
    private boolean show = true;

    String string = "暂时还没有红包排行信息\n稍后再来看看吧:)";
    @Override
    public void getBonusesList(final int size, final int page) {
        ApiService.getInstance()
                .getBonusesList(10,page)
                .compose(RxLifecycle.with(context)
                        .<BaseDataResponse<BaseData<RedPacketEntity>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<RedPacketEntity>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<RedPacketEntity>> other) {
                        LogUtil.e("MyExaminationPresenter-------------------onNext------------------");
                        super.onNext(other);
                        if (other != null) {
                            if(other.isSuccess()){
                                BaseData<RedPacketEntity> data = other.getData();
                                if (data != null) {
                                    // The total is sent to analytics as a string whenever data is
                                    // present, even when its list is empty.
                                    AnalyticsUtils.onMyExamination(context,data.getTotal()+"");
                                }
                                // A null BaseData, a null list and an empty list all count as
                                // empty, and only page 1 also shows the empty text.
                                if (data != null && data.getData() != null && !data.getData().isEmpty()){
                                    view.getBaseDataList(data);
                                }else {
                                    view.getEmptyList();
                                    if (page == 1) {
                                        setEmpty(true,string);
                                    }
                                }
                            }

                        } else {
                            // A null response clears the list through getBaseDataList(null).
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.getBaseDataList(null);
                        // Later pages skip setError and only get the null list.
                        if (page == 1) {
                            setError(msg,code);
                        }
                    }

                    @Override
                    public void onRetry() {

                        // Retry reloads the first page with size 10.
                        getBonusesList(10,1);
                        LogUtil.e("MyExaminationPresenter-------------------onRetry------------------");
                    }

                });
    }
}
