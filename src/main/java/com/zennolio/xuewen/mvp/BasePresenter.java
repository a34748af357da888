/*
 * Presenter root that contract presenters extend, with start() as its single method.
 */
package com.zennolio.xuewen.mvp;

public interface BasePresenter<V> {

    void start();
}
