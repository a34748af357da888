package com.zennolio.xuewen.mvp.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity base of the test MVP: makes the presenter, binds it to this view for the activity's
 * life and hands setup to the subclass.
 */
public abstract class IViewActivity<P extends IPresenter> extends AppCompatActivity implements IView {

    private P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onLoadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews(savedInstanceState);
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract P onLoadPresenter();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initEventAndData();
}
