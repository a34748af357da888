/*
 * An RxJava observer that ties a request to an optional BaseView. It can show a dialog when built,
 * hides the indicators in onNext, onError and onComplete, and turns each failure into one
 * onMyError(code, msg) call. Subclasses override onMyError and onRetry. The error and empty
 * setters show placeholder screens whose clicks call onRetry, using the public tip fields, so set
 * custom tips before the setter that displays them. Every view call is guarded by a null check, so
 * an instance without a view only logs and routes errors.
 */
package com.zennolio.xuewen.common;

import android.view.View;

import com.base.xuewen.net.util.ApiException;
import com.base.xuewen.net.util.NetWorkUtils;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.mvp.BaseView;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.observers.DefaultObserver;

public class BaseDefaultObserver<T> extends DefaultObserver<T> {
    private BaseView view;
    public boolean isShowDialog;

    public BaseDefaultObserver() {
    }

    public BaseDefaultObserver(BaseView view) {
        this.view = view;
    }

    /**
     * Shows the dialog at construction time, not at subscription. The other two constructors never
     * show it.
     */
    public BaseDefaultObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
        show();
    }

    public boolean isError() {
        return isError;
    }

    /**
     * Calls showDialogs only when there is a view and isShowDialog is true. Any exception from the
     * view is logged, not rethrown, so building the observer cannot fail here.
     */
    private void show() {
        try {
            if (view != null && isShowDialog) {
                view.showDialogs();
            }
        } catch (Exception e) {
            LogUtil.e("---dimissDialog--" + e.toString());
        }
    }


    public void dimissDialog() {
        try {
            if (view != null) {
                view.hideWaitDialog();
            }
        } catch (Exception e) {
            LogUtil.e("---dimissDialog--" + e.toString());
        }
    }

    public boolean isEmpty = false;
    public boolean isError = false;
    public boolean isNeedReTryView = false;
    public String errorTips = "内容加载失败，请稍后再试";
    public String emptyTips = "暂无相关记录";


    /**
     * Records the flag and, only when it is true and a view exists, shows the current errorTips
     * with a retry click. Passing false clears the flag but does not hide a screen already shown.
     */
    public BaseDefaultObserver setError(boolean isError) {
        this.isError = isError;
        if (view != null && isError) {
            view.showError(errorTips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDefaultObserver.this.onRetry();
                }
            });
        }
        return this;
    }


    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Reads the text through getEmptyTips, so a subclass that overrides that getter changes what
     * is shown. The overloads below show the text they are passed instead.
     */
    public BaseDefaultObserver setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        if (view != null && isEmpty) {
            view.showEmpty(getEmptyTips(), true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDefaultObserver.this.onRetry();
                }
            });
        }
        return this;
    }

    public BaseDefaultObserver setEmpty(boolean isEmpty, String emptyTips) {
        this.isEmpty = isEmpty;
        this.emptyTips = emptyTips;
        if (view != null && isEmpty) {
            view.showEmpty(emptyTips, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDefaultObserver.this.onRetry();
                }
            });
        }
        return this;
    }

    /**
     * needRetry only gates the click. The empty view is still shown with the same true argument,
     * but clicking it does nothing when needRetry is false.
     */
    public BaseDefaultObserver setEmpty(boolean needRetry, boolean isEmpty, String emptyTips) {
        this.isEmpty = isEmpty;
        this.emptyTips = emptyTips;
        if (view != null && isEmpty) {
            view.showEmpty(emptyTips, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needRetry)
                        BaseDefaultObserver.this.onRetry();
                }
            });
        }
        return this;
    }

    /**
     * Same as the overload above, but uses the showEmpty form that takes emptyType after the
     * listener and has no boolean argument.
     */
    public BaseDefaultObserver setEmpty(boolean needRetry, int emptyType, boolean isEmpty, String emptyTips) {
        this.isEmpty = isEmpty;
        this.emptyTips = emptyTips;
        if (view != null && isEmpty) {
            view.showEmpty(emptyTips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needRetry)
                        BaseDefaultObserver.this.onRetry();
                }
            }, emptyType);
        }
        return this;
    }


    public void onRetry() {
    }


    public String getEmptyTips() {
        return emptyTips;
    }

    public BaseDefaultObserver setEmpty(String emptyTips) {
        this.emptyTips = emptyTips;
        return this;
    }

    public String getErrorTips() {
        return errorTips;
    }

    /**
     * Shows the error screen whenever a view exists, without setting isError, so isError() keeps
     * its old value.
     */
    public BaseDefaultObserver setError(String errorTips) {
        this.errorTips = errorTips;
        if (view != null) {
            view.showError(errorTips,new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    BaseDefaultObserver.this.onRetry();
                }
            });
        }
        return this;
    }

    public BaseDefaultObserver setError(String errorTips, int errorType) {
        this.errorTips = errorTips;
        if (view != null) {
            view.showError(errorTips, errorType, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDefaultObserver.this.onRetry();
                }
            });
        }
        return this;
    }


    public boolean isNeedReTryView() {
        return isNeedReTryView;
    }

    public BaseDefaultObserver setNeedReTryView(boolean isNeedReTryView) {
        this.isNeedReTryView = isNeedReTryView;
        return this;
    }


    /**
     * Only hides the indicators and ignores t. A subclass that overrides onNext without calling
     * super skips hideLoading on success. If the view throws here, it becomes an UNKNOWN report
     * through onMyError.
     */
    @Override
    public void onNext(T t) {
        try {
            if (view != null) {
                view.hideLoading();
                view.hideWaitDialog();
            }
        } catch (Exception e) {
            LogUtil.e("-----onError-------" + e.toString());
            onMyError(ApiException.UNKNOWN, ApiException.unknownMsg);
        }
    }

    /**
     * Picks exactly one report. With no network the code is -100 and the message is networkMsg,
     * whatever e is. Otherwise an Exception is mapped by handleException, using its message or a
     * fallback text when that message is null, and any other Throwable or a null mapping gives
     * UNKNOWN. reported stops a second call when onMyError itself throws. If hideLoading throws
     * first, UNKNOWN replaces the real cause.
     */
    @Override
    public void onError(Throwable e) {
        boolean reported = false;
        try {
            LogUtil.e("-----onError-------" + e.toString());
            if (view != null) {
                view.hideLoading();
                view.hideWaitDialog();
            }
            if (!NetWorkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                reported = true;
                onMyError(-100, ApiException.networkMsg);
            } else if (e instanceof Exception) {
                ApiException.ResponeThrowable responeThrowable = ApiException.handleException(e);
                if (responeThrowable != null) {
                    reported = true;
                    onMyError(responeThrowable.code, responeThrowable.message == null ? "请求失败，请稍后再试" : responeThrowable.message);
                } else {
                    reported = true;
                    onMyError(ApiException.UNKNOWN, ApiException.unknownMsg);
                }
            } else {
                reported = true;
                onMyError(ApiException.UNKNOWN, ApiException.unknownMsg);
            }
        } catch (Exception e1) {
            LogUtil.e("-----onError-------" + e1.toString());
            if (!reported) {
                onMyError(ApiException.UNKNOWN, ApiException.unknownMsg);
            }
        }
    }

    /**
     * Hides only the wait dialog. A stream that completes without any item never reaches
     * hideLoading.
     */
    @Override
    public void onComplete() {
        LogUtil.e("------onComplete------");
        if (view != null)
            view.hideWaitDialog();
    }

    /**
     * Empty hook that receives every error report from onError and from a failing onNext.
     */
    public void onMyError(int code, String msg) {
    }


}
