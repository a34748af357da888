/*
 * A demo presenter that gets its DemoModel lazily through NewBasePresenter.getmModel and forwards
 * the model's success and error reports to the view passed to its constructor.
 */
package com.zennolio.xuewen.mvp.test;

public class DemoPresenter extends NewBasePresenter<DemoContract.View,DemoContract.Model>  implements DemoContract.Presenter {

    private DemoContract.View view;

    public DemoPresenter(DemoContract.View view){
        // This field is separate from the base class's attached view, so forwarding works without
        // attachView and still works after detachView.
        this.view = view;
    }


    @Override
    public DemoContract.Model newModel() {
        return new DemoModel(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void get(String type) {

        // The first call creates the model through newModel, and later calls reuse it.
        getmModel().getData("hhhh");

    }

    @Override
    public void getSuccess(String resonse) {
        view.getSuccess(resonse);
    }

    @Override
    public void getError() {
        view.getError();
    }
}
