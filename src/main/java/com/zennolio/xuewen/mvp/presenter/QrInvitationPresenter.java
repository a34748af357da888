/*
 * Looks up invitation data for an invitation code and passes it to the view. The request runs on
 * an IO thread, delivers on the main thread, and is bound to the context's destroy event. The
 * observer is created with its no-argument constructor, not with a view and a loading flag as the
 * other presenters here do.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.base.xuewen.utils.ToastUtil;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.InvitationData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.QrInvitationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QrInvitationPresenter implements QrInvitationContract.Presenter {

    private Context context;

    private QrInvitationContract.View view;

    public QrInvitationPresenter(Context context,QrInvitationContract.View view){
        this.view =view;
        this.context =context;
    }

    @Override
    public void start() {

    }


    @Override
    public void invitation(String invitationCode) {
        ApiService.getInstance().getInvitation(invitationCode)

                .compose(RxLifecycle.with(context).<BaseDataResponse<InvitationData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<InvitationData>>() {
                    @Override
                    public void onNext(BaseDataResponse<InvitationData> response) {
                        super.onNext(response);
                        // When data is present it goes to getPhone. A response without data passes
                        // its message to view.error, and a null response triggers no view call.
                        if (response != null){
                            if (response.getData() != null){
                                view.getPhone(response.getData());
                            }else {
                                view.error(response.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // A failure both shows a toast with the message and puts the view into its
                        // empty state with that same message.
                        ToastUtil.show("生成失败失败 ："+msg);
                        view.showEmpty(msg,null);
                    }
                });
    }
}
