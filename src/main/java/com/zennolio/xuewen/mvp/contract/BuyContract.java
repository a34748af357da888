/*
 * buy takes course type, type and pay type as ints, while the view exposes thematic and course
 * ids.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface BuyContract {

    interface Presenter extends BasePresenter{
        void buy(int course_type,int type,int payType);
    }

    interface View extends BaseView<Presenter>{
        String thematic_Id();
        String courseId();
    }
}
