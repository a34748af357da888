/*
 * Callback built on BaseDialogRetrofitCallBack that passes success and retry straight through and,
 * on error, can also show the view's error layout with a retry action.
 */
package com.zennolio.xuewen.common.callback;

import android.view.View;

import com.zennolio.xuewen.mvp.BaseView;

import retrofit2.Call;

public class DialogRetrofitCallBack<T> extends BaseDialogRetrofitCallBack<T> {


    /**
     * 是否展示网络等待
     */
    public DialogRetrofitCallBack(boolean isShowDialog) {
        super(isShowDialog);
    }

    /**
     * 是否展示网络等待
     */
    public DialogRetrofitCallBack(BaseView baseView, boolean isShowDialog) {
        super(baseView, isShowDialog);
    }

    /**
     * 带dialog对话框 基类 call
     *
     * @param result
     * @param code
     */
    @Override
    public void onResponses(T result, int code) {
        super.onResponses(result, code);
    }


    @Override
    public void onRetry() {
        super.onRetry();
    }

    @Override
    public void onErrors(Call<T> call, int code, String e) {
        // The parent hook runs first, then the error layout is shown only when baseView is
        // non-null and isNeedReTryView is true (false by default); its click calls onRetry, which
        // does nothing unless overridden.
        super.onErrors(call, code, e);
        if ((baseView != null) && isNeedReTryView)
            baseView.showError(e,code,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRetry();
                }
            });
    }
}
