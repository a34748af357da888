/*
 * Course details contract keyed by theIconId: the presenter adds by thematic_id, publishes
 * comments, loads details with a firstLoad flag, uploads records as int action, status and auth
 * codes with a long endConsum, and fetches auth by node id. The view receives a CourseDetailBean
 * or a CourseAuthResponse.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CourseDetailBean;
import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface CourseDetailsContract {

    interface Presenter extends BasePresenter{
        void add(String thematic_id);

        void publishComment(String theIconId, String content);

        void courseDetails(String theIconId,boolean firstLoad);

        void uploadRecord(int action,int status,long endConsum,int auth);

        void getAuth(String nodeId);
    }

    interface View extends BaseView<Presenter>{
        String getCourseId();
        void addSuccess(String msg);
        void addError(String msg);
        void courseSuccess(CourseDetailBean detail);
        void courseError(String msg);
        void getAuthSuccess( CourseAuthResponse data);
    }
}
