/*
 * View-side contract a screen implements so a presenter can drive it: it creates and receives its
 * presenter, reports a destroyed state as a boolean, and switches between loading, error, empty
 * and content states. Because it extends DialogControl, implementers also own the wait and picture
 * dialogs.
 */
package com.zennolio.xuewen.mvp;

import android.view.View;

import com.zennolio.xuewen.bean.data.BaseData;

/**
 * interface View层接口。
 * 定义View 层具备的必须方法
 */

public interface BaseView<P> extends DialogControl{
    /**
     * Factory counterpart of setPresenter; P is the presenter type each contract binds.
     */
    P newPresenter();
    boolean viewDestory();
    void setPresenter(P presenter);
    void getEmptyList();
    void finish();
    void showError(String msg,View.OnClickListener listener);//显示重试页面
    void showError(String tag,int errorIcon,View.OnClickListener listener);//显示重试页面
    void showEmpty(String msg,View.OnClickListener listener);//显示空提示页面
    void showEmpty(String msg,boolean showBtn,View.OnClickListener listener);//显示空提示页面
    void showEmpty(String msg,View.OnClickListener listener,int resId);//显示空提示页面
    void showNetError(View.OnClickListener listener);//显示网络访问出错页面
    void showLoading(String msg);//显示加载等待页面
    void hideLoading();//隐藏加载等待页面
    void getBaseDataList(BaseData data);
    void showLoading(String type ,int progress);//显示加载百分比页面
    void showGifLoading();
    void error(String msg);//弹出提示信息
    void success(String msg);//弹出提示成功信息
    void error();//弹出提示信息
    void error(String ... message);//弹出提示信息
    boolean havedata();
    void loadMoreStatus(int pageSize, int COMPLETE);
    void setAddMusicViewMagins(int px);
}
