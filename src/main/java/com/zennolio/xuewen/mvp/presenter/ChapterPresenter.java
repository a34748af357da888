/*
 * Loads one chapter by numeric id and hands its data to the view. The id is sent as a string and
 * results return on the main thread, with the request dropped when the context is destroyed. A
 * non-success status becomes the observer's "数据错误" error state and a null response becomes its
 * empty state. onRetry reissues the request with the same id.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.ChapterBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.ChapterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChapterPresenter implements ChapterContract.Presenter {

    private ChapterContract.View view;
    private Context context;

    public ChapterPresenter(Context context, ChapterContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getDate(int id) {
        ApiService.getInstance().Chapter(id+"")
                .compose(RxLifecycle.with(context).<ChapterBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<ChapterBean>(view,true) {

                    @Override
                    public void onNext(ChapterBean data) {
                        super.onNext(data);
                        if(data!=null){
                            // Only the exact status string "success" counts; anything else is
                            // shown as a data error.
                            if(data.getStatus().equals("success")){
                                view.Success(data.getData());
                            }else{

                                setError("数据错误");
                            }

                        }else{

                            setEmpty(true);
                        }

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);

                        // The view gets the message directly, and the observer's error state also
                        // records the code.
                        view.Error(msg);
                        setError(msg,code);
                    }

                    @Override
                    public void onRetry() {
                        super.onRetry();

                        getDate(id);
                    }

                });

    }

    @Override
    public void start() {

    }
}
