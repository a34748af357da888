/*
 * A demo model that keeps the presenter it was built with, for reporting back; getData has an
 * empty body, so it never calls that presenter.
 */
package com.zennolio.xuewen.mvp.test;

public class DemoModel implements DemoContract.Model {

    private DemoContract.Presenter presenter;

    public DemoModel(DemoContract.Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void getData(String type) {

    }
}
