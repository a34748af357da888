/*
 * Course detail contract: the presenter loads details by course id, adds and publishes comments,
 * posts study time and watch records, fetches auth for a video and calls clear_viewing by course
 * id. The view answers through paired success and error callbacks, with the detail arriving as a
 * CourseDetailEntity.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CourseDetailEntity;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.UpdateInfoBean;
import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface CourseDetailContract {

    interface Presenter extends BasePresenter{

        void add(String content);

        void publishComment(String course_id, String content);

        void upCountRecord(String user_id, String study_time);

        void courseDetails(String courseId, boolean isRefreshFlag);

        /**
         * finished is an int flag beside a long watch_time; uploadRecordSuccess likewise takes a
         * CourseNode, plus a status and an UpdateInfoBean list.
         */
        void uploadRecord(int course_node_id, int course_id, long watch_time,int finished,CourseNode courseNode);

        void getAuth(String videoId, CourseNode node);

        void clear_viewing(String course_id);
    }

    interface View extends BaseView<Presenter>{
        String getCourseId();
        void addSuccess(String msg);
        void addError(String msg);
        void clearSuccess(String msg);
        void clearError(String msg);
        void uploadRecordSuccess( int status,CourseNode node, List<UpdateInfoBean> updates);
        void courseSuccess(CourseDetailEntity detail);
        void courseError(String msg);
        /**
         * getAuth passes a CourseNode with the video id, and this callback receives a node beside
         * the response.
         */
        void getAuthSuccess(CourseAuthResponse data, CourseNode node);
    }
}
