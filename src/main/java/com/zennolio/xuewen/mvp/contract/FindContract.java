/*
 * Find screen contract: banner images load with a firstLoad flag and cid, and list items load by
 * page; onSuccess returns items with a type and page, and onFile takes no arguments.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.FindBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface FindContract {

    interface Presenter extends BasePresenter{
        void getBannerImg(boolean firstLoad, String cid);
        void getList(int page);
    }

    interface View extends BaseView<Presenter>{
        void getBannerSuccess(List<ImgLunData> data);
        void onSuccess(List<FindBean.DataBeanX.DataBean> datattList, String type, int page);

        void onFile();
    }

}
