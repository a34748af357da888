/*
 * Drives a course detail screen: it loads the course detail, requests playback authorization for a
 * node, posts comments and notes, clears viewing history, and reports watch progress and study
 * time. Each request runs on the io scheduler and delivers on the main thread through a
 * BaseDefaultObserver tied to the view; most are also ended by RxLifecycle when the context is
 * destroyed. The mCourse field is the shared state: a successful courseDetails stores the returned
 * course in it, and getAuth reads it to decide whether to add the course to the user's courses. If
 * getAuth runs before that load (or before setmCourse), it skips the add step.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.base.xuewen.utils.ToastUtil;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.CourseDetailEntity;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.UpdateInfoBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.AuthRequest;
import com.zennolio.xuewen.common.request.CountPlayCountRequest;
import com.zennolio.xuewen.common.request.RecordRequest;
import com.zennolio.xuewen.common.request.WriteRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.common.response.BaseListResponse;
import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.mvp.contract.CourseDetailContract;
import com.zennolio.xuewen.util.DataUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.MyMusicView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class CourseDetailPresenter implements CourseDetailContract.Presenter {

    private Context context;
    /**
     * Course record from the last successful detail load, or whatever setmCourse stored. It stays
     * null until then, and getAuth checks it for null before using it.
     */
    private CourseData mCourse;

    public CourseData getmCourse() {
        return mCourse;
    }

    /**
     * Returns this so calls can be chained. The next successful courseDetails overwrites the value
     * set here.
     */
    public CourseDetailPresenter setmCourse(CourseData mCourse) {
        this.mCourse = mCourse;
        return this;
    }


    public CourseDetailPresenter(Context context, CourseDetailContract.View view) {
        mView = view;
        this.context = context;
    }

    /**
     * Every request reports to this view. Some callbacks check viewDestory before touching it.
     */
    private CourseDetailContract.View mView;

    @Override
    public void start() {
        // Loading is shown before the id check, so for a missing id showEmpty then replaces the
        // loading state with the "course not found" message.
        mView.showLoading("");
        if (TextUtils.isEmpty(mView.getCourseId())) {
            mView.showEmpty("课程不存在", null);
        } else {
            // The first load passes false as the observer's show flag. The retry path further down
            // passes true.
            courseDetails(mView.getCourseId(), false);
            LogUtil.e("课程的startid=" + mView.getCourseId());
        }
    }

    @Override
    public void courseDetails(final String courseId, final boolean show) {
        // Only null stops here. An empty string would still be requested, which is why start
        // filters empty ids itself.
        if (courseId==null){
            return;
        }
        // Chain: fetch the detail, enrich its audio entries in map, stop when the context is
        // destroyed, run on io, then deliver on the main thread.
        ApiService.getInstance()
                .getcourseDetail(courseId)
                .map(new Function<BaseDataResponse<CourseDetailEntity>, BaseDataResponse<CourseDetailEntity>>() {
                    @Override
                    public BaseDataResponse<CourseDetailEntity> apply(BaseDataResponse<CourseDetailEntity> response) throws Exception {
                        // Runs on the io thread before delivery. It copies course-level fields
                        // onto each audio entry so each CourseMusic carries them itself. The audio
                        // type is copied for every entry; cover photo, org name and course name
                        // are copied only when courseData is present. A null response, null data
                        // or null audio list passes through unchanged.
                        if (response != null && response.getData() != null && response.getData().getNode_audio() != null)
                            for (CourseMusic bean : response.getData().getNode_audio()) {
                                bean.setAudio_type(response.getData().getAudio_type());
                                if (response.getData().getCourseData() != null) {
                                    bean.setCover_photo(response.getData().getCourseData().getTch_org_photo_all());
                                    bean.setName(response.getData().getCourseData().getTch_org());
                                    bean.setCourse_name(response.getData().getCourseData().getCourse_name());//赋值给bean
                                }
                            }
                        return response;
                    }

                })
                .compose(RxLifecycle.with(context).<BaseDataResponse<CourseDetailEntity>>bindOnDestroy())//视图销毁，结束请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<CourseDetailEntity>>(mView, show) {
                    @Override
                    public void onNext(BaseDataResponse<CourseDetailEntity> CourseDetailDataResponse) {
                        super.onNext(CourseDetailDataResponse);
                        // The else belongs to the inner if. So a null response or a destroyed view
                        // does nothing, while an unsuccessful or data-less response shows the
                        // empty state with the server's message.
                        if (CourseDetailDataResponse != null && !mView.viewDestory())
                            if (CourseDetailDataResponse.isSuccess() && CourseDetailDataResponse.getData() != null) {
                                mView.courseSuccess(CourseDetailDataResponse.getData());
                                // mCourse is assigned after courseSuccess returns, so code reached
                                // from courseSuccess still sees the previous course.
                                mCourse = CourseDetailDataResponse.getData().getCourseData();

                            } else {
                                setEmpty(true, CourseDetailDataResponse.getMessage());
                            }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // The shown text joins the message and the code, e.g. msg "timeout" with
                        // code 504 gives "timeout: 504".
                        setError(msg + ": " + code, code);
                    }

                    @Override
                    public void onRetry() {
                        super.onRetry();
                        // Retry reloads the same course id with show set to true.
                        courseDetails(courseId, true);
                    }

                });
    }

    @Override
    public void getAuth(String videoId, final CourseNode courseNode) {
        // An empty video id returns before the current audio is stopped, so nothing changes.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        // Whatever audio the shared player holds is removed before authorization is requested,
        // even if the request later fails.
        MyMusicView myMusicView = MusicSuperPlayerMannger.instance().getMyMusicView();// 停止上一个音频
        if (myMusicView != null) {
            myMusicView.deleteMusic();
        }


        if (mCourse != null) {
            // Treats the course as free and unwatched: the amount string is parsed as a double and
            // must be <= 0, and watched must be "0". For example, amount "0.00" with watched "0"
            // is added, while amount "9.9" is not. A non-numeric amount makes Double.valueOf throw
            // here, before any request is made.
            if (Double.valueOf(mCourse.getAmount()) <= 0 && "0".equals(mCourse.getWatched())) {
                // This happens before the authorization result is known, so it does not depend on
                // whether authorization succeeds.
                DataUtils.addMyCourse(mCourse.getId());// 添加到我的课程
            } else
                LogUtil.e("--------------不添加到我的课程-");
        }

        // The request carries only the video id. courseNode is handed back unchanged to
        // getAuthSuccess so the view knows which node the answer is for.
        AuthRequest authRequest = new AuthRequest();
        authRequest.setVideoId(videoId);
        ApiService.getInstance()
                .getCoursAuth(authRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<CourseAuthResponse>(mView, true) {
                    @Override
                    public void onNext(CourseAuthResponse response) {
                        super.onNext(response);
                        if (mView.viewDestory()) {
                            return;
                        }
                        if (response != null) {
                            mView.getAuthSuccess(response, courseNode);
                        } else {
                            // A null response is reported to the view as an address-fetch failure.
                            mView.courseError("获取地址失败，请稍后再试！");
                        }

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Transport or server errors are only toasted; no view callback is made.
                        ToastUtil.show(msg);
                    }
                });
    }

    @Override
    public void publishComment(final String course_id, final String edittext) {
        if (TextUtils.isEmpty(course_id)) {
            return;
        }
        // Whitespace-only text is rejected with a toast, but the text that is sent is the
        // untrimmed original.
        if (TextUtils.isEmpty(edittext) || TextUtils.isEmpty(edittext.trim())) {
            ToastUtil.show("请输入评论内容");
            return;
        }
        // The catch covers only building the request and subscribing. Failures of the request
        // itself arrive through onMyError.
        try {
            WriteRequest writeRequest = new WriteRequest();
            writeRequest.setCourse_id(course_id);
            writeRequest.setComment(edittext);
            ApiService.getInstance()
                    .publishComment(writeRequest)
                    .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())//视图销毁，结束请求
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseDefaultObserver<BaseDataResponse>(mView, true) {
                        @Override
                        public void onNext(BaseDataResponse baseDataResponse) {
                            super.onNext(baseDataResponse);
                            if (baseDataResponse != null) {
                                // Both outcomes pass the server's message on, to success or to
                                // error.
                                if (baseDataResponse.isSuccess())
                                    mView.success(baseDataResponse.getMessage());
                                else
                                    mView.error(baseDataResponse.getMessage());

                            }
                        }

                        @Override
                        public void onMyError(int code, String msg) {
                            super.onMyError(code, msg);
                            mView.error(msg);
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("--------" + e.toString());
        }

    }


    @Override
    public void clear_viewing(String course_id) {
        // Only null is rejected; an empty id is still sent.
        if (course_id==null){
            return;
        }
        ApiService.getInstance()
                .clear_viewing(course_id)
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())//视图销毁，结束请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(mView, true) {
                    @Override
                    public void onNext(BaseDataResponse baseDataResponse) {
                        super.onNext(baseDataResponse);
                        // A successful response goes to clearSuccess. A failed response and a
                        // transport error both go to clearError.
                        if (baseDataResponse != null) {
                            if (baseDataResponse.isSuccess())
                                mView.clearSuccess(baseDataResponse.getMessage());
                            else
                                mView.clearError(baseDataResponse.getMessage());

                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        mView.clearError(msg);
                    }
                });
    }


    @Override
    public void add(String content) {
        // Same blank-text rule as comments. Only the content is sent, with no course id.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtil.show("请输入笔记内容");
            return;
        }
        ApiService.getInstance()
                .addNotes(content)
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())//视图销毁，结束请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(mView, true) {
                    @Override
                    public void onNext(BaseDataResponse baseDataResponse) {
                        super.onNext(baseDataResponse);
                        if (baseDataResponse != null) {
                            // A successful response goes to addSuccess. A failed response and a
                            // transport error both go to addError.
                            if (baseDataResponse.isSuccess())
                                mView.addSuccess(baseDataResponse.getMessage());
                            else
                                mView.addError(baseDataResponse.getMessage());

                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        mView.addError(msg);

                    }
                });
    }



    @Override
    public void uploadRecord(int course_node_id, int course_id, final long watch_time, final int finished, final CourseNode courseNode) {
        if (TextUtils.isEmpty(course_node_id + "") || TextUtils.isEmpty(course_id + "") || TextUtils.isEmpty(watch_time + "")) {
            return;
        }
        // Bundles node, course, watched seconds and the finished flag into one upload.
        RecordRequest recordRequest = new RecordRequest();
        recordRequest.setCourse_node_id(course_node_id);
        recordRequest.setCourse_id(course_id);
        recordRequest.setWatch_time(watch_time);
        recordRequest.setFinished(finished);
        LogUtil.e("CourseDetailPresenter==" + recordRequest.toString());
        ApiService.getInstance()
                .uploadRecord(recordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseListResponse<UpdateInfoBean>>(mView, false) {
                    @Override
                    public void onNext(BaseListResponse<UpdateInfoBean> listBaseDataResponse) {
                        super.onNext(listBaseDataResponse);
                        LogUtil.e("上传播放历史成功！");
                        // The view is notified only for a successful response with a node.
                        if (listBaseDataResponse != null && listBaseDataResponse.isSuccess() && courseNode != null) {
                            // A node's stored watch time only grows. A node at 120 s receiving an
                            // upload of 90 s keeps 120 and its finished flag. An upload of 150 s
                            // sets 150 and the new finished value. The view is notified in both
                            // cases, with the finished argument and the returned list.
                            if (courseNode.getWatch_time() < watch_time)//播放时长
                                courseNode.setWatch_time(watch_time).setFinished(finished);
                            mView.uploadRecordSuccess(finished, courseNode, listBaseDataResponse.getData());
                        }
                        LogUtil.e("UserViewingRecord=====onNext11=" + listBaseDataResponse.getStatus()
                                + ",msg=" + listBaseDataResponse.getMessage());
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Upload failures are only logged; the view is not told.
                        LogUtil.e("UserViewingRecord=====onMyError111=" + code + ",msg=" + msg);
                    }
                });
    }

    @Override
    public void upCountRecord(String user_id, String study_time) {
        if (TextUtils.isEmpty(user_id + "") || TextUtils.isEmpty(study_time + "")) {
            return;
        }
        // The user id and study time are sent as strings.
        CountPlayCountRequest countRequest = new CountPlayCountRequest();
        countRequest.setUser_id(user_id);
        countRequest.setStudy_time(study_time);
        ApiService.getInstance()
                .upCountRecord(countRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(mView, false) {
                    @Override
                    public void onNext(BaseDataResponse listBaseDataResponse) {
                        // On success the result is only logged. Errors get nothing beyond the base
                        // observer's handling.
                        super.onNext(listBaseDataResponse);
                        LogUtil.e("上传播放历史成功！");

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                    }

                });
    }

}
