package com.zennolio.xuewen.mvp.test;

/**
 * Presenter基类接口
 */

public interface IPresenter<T extends IView> {
    //开始业务的逻辑
    void  start();

    //与view绑定
    void attachView(T view);

    //当View销毁时要跟Presenter解绑
    void  detachView();
}
