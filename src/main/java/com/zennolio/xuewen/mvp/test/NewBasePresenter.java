/*
 * A base presenter holding the attached view, a lazily created model and a CompositeDisposable for
 * subscriptions. attachView stores the view and starts a new container, and detachView clears the
 * view, then disposes the subscriptions and drops the container. Subclasses override newModel so
 * that getmModel can create the model on its first call, while getModel returns only a model that
 * is already set.
 */
package com.zennolio.xuewen.mvp.test;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * <br> ClassName:   NewBasePresenter
 */
public  abstract class NewBasePresenter<T extends IView,M extends IModel> implements IPresenter<T> {
    //定义View，在这里定义是让我们Presenter层与View层建立关联
    //因为View要显示Model传过来的数据，但是View与Model又不会打交道，而Presenter可以！
    protected static  final  String TAG = "NewBasePresenter";


    private T mView;
    //定义个Model层
    private M mModel;
    //统一管理Disposable
    private CompositeDisposable mCompositeDisposable;

    @Override
    public  void attachView(T mView){
        //与View建立关联
        this.mView = mView;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        //移除与View的关联
        mView = null;
        // After this the container is null; addDisposable creates a new one on demand.
        unSubscribe();
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public void setModel(M model) {
        this.mModel = model;
    }

    public M getmModel() {
        if (mModel == null) {
            mModel = newModel();
        }
        return mModel;
    }
    public T getView() {
        return mView;
    }
    public M getModel(){
        return mModel;
    }


    //解除订阅
    public void unSubscribe() {
        // clear disposes every held subscription, and the container itself is then dropped by the
        // next line.
        if (this.mCompositeDisposable != null && this.mCompositeDisposable.size() > 0) {
            this.mCompositeDisposable.clear();
        }
        this.mCompositeDisposable = null;
    }

    public void addDisposable(Disposable disposable) {
        // A new container is created when there is none or the old one is disposed, so adding
        // after detachView still works.
        if (this.mCompositeDisposable == null || this.mCompositeDisposable.isDisposed()) this.mCompositeDisposable = new CompositeDisposable();
        this.mCompositeDisposable.add(disposable);
    }


    /**
     * The default is null, so getmModel keeps returning null, and retrying on each call, unless a
     * subclass overrides this.
     */
    public M newModel() {
        return null;
    }
}
