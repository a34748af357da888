/*
 * Presenter for a buying screen: start asks the view to show its dialogs, guarded against a null
 * view.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.zennolio.xuewen.mvp.contract.BuyContract;

public class BuyCoursePresenter implements BuyContract.Presenter {

    private BuyContract.View view;
    private Context context;

    public BuyCoursePresenter(Context context, BuyContract.View view) {
        this.view = view;
        this.context = context;

    }

    @Override
    public void start() {
     // The null check lets start run when no view is attached.
     if(view!=null) {
         view.showDialogs();
     }
    }

    @Override
    public void buy(int course_type, int type, int payType) {

    }
}
