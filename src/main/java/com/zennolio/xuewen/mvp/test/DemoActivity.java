/*
 * A demo screen that supplies a DemoPresenter and fires a request as soon as its views are set up;
 * both result callbacks are empty, so results have no visible effect.
 */
package com.zennolio.xuewen.mvp.test;

import android.os.Bundle;

public class DemoActivity extends IViewActivity<DemoContract.Presenter> implements DemoContract.View {
    @Override
    public void getSuccess(String resonse) {

    }

    @Override
    public void getError() {

    }

    @Override
    protected DemoContract.Presenter onLoadPresenter() {
        return new DemoPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The empty type argument does not matter, because DemoPresenter.get always passes its own
        // fixed string to the model.
        getPresenter().get("");
    }

    @Override
    protected void initEventAndData() {

    }
}
