/*
 * Retrofit Callback base that ties one request to an optional BaseView: a constructor can raise a
 * loading dialog, and both completion paths close it before anything else. Results go to three
 * overridable hooks: onResponses for successful HTTP codes, onErrors for HTTP errors, transport
 * failures and exceptions, and onRetry for clicks on the empty layout. Only the constructor taking
 * a BaseView can show a dialog, since show() needs both the view and the flag. Tip strings and
 * flags are mutable per instance, and the setters return this for chaining.
 */
package com.zennolio.xuewen.common.callback;

import android.view.View;

import com.base.xuewen.net.util.ApiException;
import com.base.xuewen.net.util.BaseResponse;
import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.utils.LogUtils;
import com.google.gson.Gson;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.mvp.BaseView;
import com.zennolio.xuewen.util.LogUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 带一个需要显示诸如加载对话框的基类 callback
 *
 * @param <T>
 */

public abstract class BaseDialogRetrofitCallBack<T> implements Callback<T> {
    /**
     * Public and possibly null; every use in this class checks for null first, and only the
     * two-argument constructor sets it.
     */
    public BaseView baseView;
    /**
     * 是否展示网络等待
     */
    private boolean isShowDialog;
    /**
     * 是否展示空布局
     */
    public boolean isEmpty = false;
    /**
     * 是否展示重试布局
     */
    public boolean isNeedReTryView = false;
    /**
     * 异常提示文字
     */
    public String errorTips = "内容加载失败，请稍后再试";
    /**
     * 数据为空提示文字
     */
    public String emptyTips = "暂无相关记录";

    /**
     * 是否展示网络等待
     */
    public BaseDialogRetrofitCallBack() {
    }

    /**
     * 是否展示网络等待
     */
    public BaseDialogRetrofitCallBack(BaseView baseView, boolean isShowDialog) {
        // Both fields are assigned before show() because show() reads them; calling it earlier
        // would skip the dialog.
        this.isShowDialog = isShowDialog;
        this.baseView = baseView;
        show();
    }

    /**
     * 是否展示网络等待
     */
    public BaseDialogRetrofitCallBack(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
        // baseView is still null here, so this call never shows a dialog.
        show();
    }


    /**
     * 展示
     */
    private void show() {
        // Failures while showing are logged and swallowed so a view problem cannot abort setting
        // up the request.
        try {
            //展示对话框
            if (null != baseView&&isShowDialog)
                baseView.showDialogs();
        } catch (Exception e) {
            //捕获异常，可能展示对话框会奔溃
            LogUtil.e("---dimissDialog--" + e.toString());
        }
    }

    public void dimissDialog() {
        try {
            //取消对话框
            if (null != baseView){
                // Both hide methods are called whichever indicator the view had up.
                baseView.hideWaitDialog();
                baseView.hideLoading();
            }
        } catch (Exception e) {
            //捕获异常，可能取消对话框会奔溃
            LogUtil.e("---dimissDialog--" + e.toString());
        }
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public BaseDialogRetrofitCallBack setEmpty(boolean empty) {
        isEmpty = empty;
        // Only a true value with a view attached shows the empty layout; its click goes to
        // onRetry, which does nothing unless a subclass overrides it.
        if ((baseView != null) && empty)
            baseView.showEmpty(getEmptyTips(),new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRetry();
                }
            });
        return this;
    }

    public BaseDialogRetrofitCallBack setEmpty(boolean empty, String tips) {
        isEmpty = empty;
        // The tip is stored even when empty is false, so a later setEmpty(true) without tips
        // reuses it.
        emptyTips = tips;
        if ((baseView != null) && empty)
            baseView.showEmpty(tips,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRetry();
                }
            });

        return this;
    }

    public String getEmptyTips() {
        return emptyTips;
    }

    public BaseDialogRetrofitCallBack setEmptyTips(String emptyTips) {
        this.emptyTips = emptyTips;
        return this;
    }

    public String getErrorTips() {
        return errorTips;
    }

    public BaseDialogRetrofitCallBack setErrorTips(String errorTips) {
        this.errorTips = errorTips;
        return this;
    }

    public boolean isNeedReTryView() {
        return isNeedReTryView;
    }

    public BaseDialogRetrofitCallBack setNeedReTryView(boolean needReTryView) {
        isNeedReTryView = needReTryView;
        return this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            // Dismissed first so the dialog closes even if the hook below throws.
            dimissDialog();
            if (response.isSuccessful()) {
                if (null != response.body()) {
                    onResponses(response.body(), response.code());
                } else {
                    // A 2xx reply without a body, such as a 204, still reaches onResponses with
                    // result null, so overrides must allow for that.
                    onResponses(null, response.code());
                }

            } else {
                try {
                    // Reads the error body as BaseResponse JSON and keeps its message in
                    // errorTips, replacing the default for the rest of this instance's life. A
                    // body that is not such JSON, or a missing error body, throws something other
                    // than IOException; that falls to the outer catch and is reported as UNKNOWN.
                    errorTips = new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getMessage();
                } catch (IOException e) {
                    LogUtils.e("----错误-----" + e.toString());
                }


                // If the parsed message was null the text falls back to the status, e.g. "请求失败:
                // 404" for a 404 reply.
                onErrors(call, response.code(), (errorTips == null ? "请求失败: " + response.code() : errorTips));
            }

        } catch (Exception e) {
            // Also catches exceptions thrown by an onResponses or onErrors override, which are
            // then reported through onErrors with the UNKNOWN code.
            LogUtil.e("---onResponse-----" + e.toString());
            onErrors(call, ApiException.UNKNOWN, ApiException.unknownMsg);
        }

    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Set just before each onErrors call so that, if an onErrors override throws, the catch
        // below does not report the same failure twice.
        boolean reported = false;
        try {
            dimissDialog();
            LogUtil.e("------请求失败---------" + call.toString());
            if (!NetWorkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                reported = true;
                // -100 marks no connection; it is checked before the throwable, so when offline
                // the network message is sent whatever t is.
                onErrors(call, -100, ApiException.networkMsg);
            } else {
                // Throwables that are not Exceptions, such as Errors, skip ApiException mapping
                // and go straight to UNKNOWN.
                if (t instanceof Exception) {
                    //访问获得对应的Exception
                    ApiException.ResponeThrowable responeThrowable = ApiException.handleException(t);
                    if (responeThrowable != null) {
                        reported = true;
                        // A null message from the mapper is replaced by a generic try-later text,
                        // keeping the mapped code.
                        onErrors(call, responeThrowable.code, (responeThrowable.message == null ? "请求失败，请稍后再试" : responeThrowable.message));
                    } else {
                        reported = true;
                        onErrors(call, ApiException.UNKNOWN, ApiException.unknownMsg);
                    }
                } else {
                    //将Throwable和未知错误的status code返回
                    reported = true;
                    onErrors(call, ApiException.UNKNOWN, ApiException.unknownMsg);
                }
            }
        } catch (Exception e) {
            LogUtil.e("---onFailure-" + e.toString());
            if (!reported) {
                onErrors(call, ApiException.UNKNOWN, ApiException.unknownMsg);
            }
        }
    }


    /**
     * Default hooks do nothing; subclasses override the ones they need.
     */
    public void onResponses(T result, int code) {
    }

    public void onRetry() {
    }

    public void onErrors(Call<T> call, int code, String e) {
    }


}
