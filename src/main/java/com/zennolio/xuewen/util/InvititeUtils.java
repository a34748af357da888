/*
 * Posts an invitation code through ApiService and reports the outcome to the AddListener held on
 * the shared instance. The request runs on the io scheduler and its result is delivered on the
 * main thread. It is bound to the context's destroy event, so it is disposed when that screen is
 * destroyed. The listener is read only when the response arrives, so setAddOrderListener may
 * follow invitite in a chain.
 */
package com.zennolio.xuewen.util;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Accepts an invitation code for the signed-in user (POST InvitationAccess).
 */
public class InvititeUtils {

    /**
     * One shared instance; a new listener replaces the one before.
     */
    private static InvititeUtils ourInstance;
    /**
     * Shared by every call, so a response goes to whichever listener is set when it arrives.
     */
    private AddListener addListener;

    public static InvititeUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new InvititeUtils();
        }
        return ourInstance;
    }

    /**
     * Sends the code; the result reaches the listener set on the returned instance, on the main
     * thread: addSuccess or addError with the server's message.
     */
    public InvititeUtils invitite(Context context, String code) {
        ApiService.getInstance().getInvitationAccess(code)
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>() {
                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        // A null response, or no listener, ends here and neither callback runs.
                        if (data == null || addListener == null) {
                            return;
                        }
                        // The response's success flag chooses the callback. Both callbacks carry
                        // the server's message.
                        if (data.isSuccess()) {
                            addListener.addSuccess(data.getMessage());
                        } else {
                            addListener.addError(data.getMessage());
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        // The error code is dropped; only the message reaches addError.
                        super.onMyError(code, msg);
                        if (addListener != null) {
                            addListener.addError(msg);
                        }
                    }
                });
        return this;
    }

    public InvititeUtils setAddOrderListener(AddListener addListener) {
        this.addListener = addListener;
        return this;
    }

    public interface AddListener {
        void addSuccess(String data);

        void addError(String data);
    }
}
