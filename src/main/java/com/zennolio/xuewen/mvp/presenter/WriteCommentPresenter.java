/*
 * Sends a course comment or a note to the server through ApiService and reports the outcome to the
 * view given at construction. Each request runs on the io scheduler, delivers on the Android main
 * thread, and is bound through RxLifecycle to the context's destroy event. A response with the
 * success flag set gives view.success with a fixed text, and one without it gives view.error with
 * the server message. An error whose code equals ApiException.UNKNOWN gets a fixed text, and any
 * other code passes its own message.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.base.xuewen.net.util.ApiException;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.WriteRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.WriteCommentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WriteCommentPresenter implements WriteCommentContract.Presenter {

    private WriteCommentContract.View mView;
    /**
     * Used only as the target of RxLifecycle.with, which ties each request to this context's
     * lifecycle.
     */
    private Context context;

    public WriteCommentPresenter(Context context, WriteCommentContract.View view){
        this.mView = view;
        this.context = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void publishComment(String courseId, String comment) {

        // A null or empty course id returns before any request, so the view gets neither a success
        // nor an error callback.
        if (TextUtils.isEmpty(courseId)){
            return;
        }

        WriteRequest request = new WriteRequest();
        request.setCourse_id(courseId);
        request.setComment(comment);

        ApiService.getInstance().publishComment(request)
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(mView,true) {
                    @Override
                    public void onMyError(int code, String msg) {
                        // BaseDefaultObserver's own error handling runs first, with the view and
                        // the true flag given to its constructor, and only then does the view get
                        // the mapped message.
                        super.onMyError(code, msg);
                        // 1000: generic failure code, show a fixed message instead
                        WriteCommentPresenter.this.mView.error(code == ApiException.UNKNOWN ? "评论失败，请稍后再试" : msg);
                    }

                    @Override
                    public void onNext(BaseDataResponse response) {
                        // The base observer sees every response before the success flag is
                        // checked.
                        super.onNext(response);
                        if (response.isSuccess()) {
                            WriteCommentPresenter.this.mView.success("评论成功");
                        } else {
                            WriteCommentPresenter.this.mView.error(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void add(String notes) {
        // Unlike publishComment, the notes are not checked, so an empty or null string is still
        // passed to addNotes.
        ApiService
                .getInstance()
                .addNotes(notes)
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(mView, true) {
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // This uses the same mapping as publishComment: UNKNOWN becomes a fixed
                        // failure text, and any other code shows the server's message.
                        WriteCommentPresenter.this.mView.error(code == ApiException.UNKNOWN ? "添加失败，请稍后再试" : msg);
                    }

                    @Override
                    public void onNext(BaseDataResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            WriteCommentPresenter.this.mView.success("添加成功");
                        } else {
                            WriteCommentPresenter.this.mView.error(response.getMessage());
                        }
                    }
                });
    }
}
