/*
 * A demo MVP contract in which the presenter repeats the view's success and error callbacks, so
 * the model can report to the presenter, which then relays to the view.
 */
package com.zennolio.xuewen.mvp.test;

public interface DemoContract {

    interface View extends IView {
        void getSuccess(String resonse);
        void getError();
    }

    interface Model extends IModel {
        void getData(String type);
    }

    interface Presenter extends IPresenter<View> {
        void get(String type);
        void getSuccess(String resonse);
        void getError();
    }
}
