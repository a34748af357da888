/*
 * Declares the client side of a REST API for a learning app. It covers discovery and home feeds,
 * course lists and details, notes, comments, viewing and study records, exams, certificates,
 * orders and payments, coupons, invitations, red packets and version checks. Retrofit turns each
 * abstract method into one HTTP request: path and query arguments build the URL, a body argument
 * becomes the payload, and the header map supplies per-call headers. Responses are converted into
 * the bean and response wrapper types named in each signature. The methods share no state beyond
 * one constant, and none depends on another having been called first.
 */
package com.zennolio.xuewen.common;

import com.zennolio.xuewen.base.BaseBean;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.BIndAliBean;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.BusinessSortBean;
import com.zennolio.xuewen.bean.data.BusinessTargetBean;
import com.zennolio.xuewen.bean.data.CertificateBean;
import com.zennolio.xuewen.bean.data.CertificateInfoBean;
import com.zennolio.xuewen.bean.data.ChapterBean;
import com.zennolio.xuewen.bean.data.CollegeNameBean;
import com.zennolio.xuewen.bean.data.CompanyCourseBean;
import com.zennolio.xuewen.bean.data.CompanyInfoBean;
import com.zennolio.xuewen.bean.data.CouponData;
import com.zennolio.xuewen.bean.data.CouponOrderData;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.CourseCommentData;
import com.zennolio.xuewen.bean.data.CourseDetailBean;
import com.zennolio.xuewen.bean.data.CourseDetailEntity;
import com.zennolio.xuewen.bean.data.CourseLableBean;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.bean.data.ExaminationData;
import com.zennolio.xuewen.bean.data.ExamtionResultRecommendData;
import com.zennolio.xuewen.bean.data.FindBean;
import com.zennolio.xuewen.bean.data.H5Bean;
import com.zennolio.xuewen.bean.data.HistoryBean;
import com.zennolio.xuewen.bean.data.HistoryRecordBean;
import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.bean.data.HomeIndexBean;
import com.zennolio.xuewen.bean.data.HomeLikeBean;
import com.zennolio.xuewen.bean.data.HomeModelData;
import com.zennolio.xuewen.bean.data.HotCourseEntity;
import com.zennolio.xuewen.bean.data.HotNewsData;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.bean.data.IndexLableBean;
import com.zennolio.xuewen.bean.data.InvitationData;
import com.zennolio.xuewen.bean.data.InvitationDetailData;
import com.zennolio.xuewen.bean.data.JobCollegeBean;
import com.zennolio.xuewen.bean.data.LevelItem;
import com.zennolio.xuewen.bean.data.MoneyBusinessData;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.bean.data.MyExaminationData;
import com.zennolio.xuewen.bean.data.MyProfitBean;
import com.zennolio.xuewen.bean.data.MySocketData;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.bean.data.OrderData;
import com.zennolio.xuewen.bean.data.OssBean;
import com.zennolio.xuewen.bean.data.PayBean;
import com.zennolio.xuewen.bean.data.PayMoneyData;
import com.zennolio.xuewen.bean.data.PaySuccessBean;
import com.zennolio.xuewen.bean.data.ProfitBean;
import com.zennolio.xuewen.bean.data.RedEnvelopeEntity;
import com.zennolio.xuewen.bean.data.RedPacketEntity;
import com.zennolio.xuewen.bean.data.SmsData;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.bean.data.StudyRecordBean;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.data.SuperManagerBean;
import com.zennolio.xuewen.bean.data.TestOneEntity;
import com.zennolio.xuewen.bean.data.TimeData;
import com.zennolio.xuewen.bean.data.UpdateInfoBean;
import com.zennolio.xuewen.bean.data.UserData;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.common.response.BaseListResponse;
import com.zennolio.xuewen.common.response.CourseAuthResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation as a dynamic proxy, so each method here is only a
 * request template. Its annotations fix the HTTP verb, the relative path and any fixed headers.
 * Methods returning Observable need an RxJava 2 call adapter factory registered on the Retrofit
 * instance. Nothing is sent until that Observable is subscribed, and each new subscription issues
 * the request again. Methods returning Call use Retrofit's built-in adapter and run only when the
 * caller invokes execute or enqueue. Overloads such as the two putAdminUser variants are parsed
 * separately, because Retrofit handles each Method on its own.
 */
public interface ApiServiceObservable {
    String  PATH_V1="http://api.example/";


    /**
     * findTab sends GET api/v1/Discovery with page and size as strings, so a caller passes values
     * such as "1" and "20" rather than ints. A null page or size leaves that parameter out of the
     * query string instead of sending an empty value. The header map's entries are added to this
     * one request only. A null map, or a null key inside it, makes Retrofit throw before anything
     * is sent. The reply is converted directly into FindBean, with none of the BaseDataResponse
     * wrapping many later calls use.
     */
    @GET("api/v1/Discovery")
    Observable<FindBean> findTab(
            @Query("page") String page,
            @Query("size") String size,
            @HeaderMap Map<String, String> headers);


    /**
     * indexCourseList sends GET api/v1/HomeCourse, filtered by jobs_type and id on top of paging.
     * Each String argument is optional on the wire: null drops that query pair, while an empty
     * string still sends the name with no value. For example, page "1", size "10", jobs_type null
     * and id "5" give "?page=1&size=10&id=5". Query pairs follow parameter order, and Retrofit
     * URL-encodes the values, so callers pass raw text. The reply is converted straight into
     * CourseLableBean.
     */
    @GET("api/v1/HomeCourse")
    Observable<CourseLableBean> indexCourseList(
            @Query("page") String page,
            @Query("size") String size,
            @Query("jobs_type") String jobs_type,
            @Query("id") String id,
            @HeaderMap Map<String, String> headers);

    /**
     * getHomeIndex sends GET on "/api/v1/course_index". The leading slash resolves it from the
     * host root; the course_index calls without a slash differ only when the base URL carries a
     * path. The fixed needcache:86400 header goes out on every call of this method, alongside the
     * caller's header map. The same pair appears on endpoints this file marks as cached for one
     * day. If the header map also holds "needcache", Retrofit adds both headers rather than
     * replacing one with the other.
     */
    @GET("/api/v1/course_index")
    @Headers("needcache:86400")
    Observable<HomeIndexBean> getHomeIndex(@Query("page") String page,
                                           @Query("size") String size,
                                           @Query("order_type") String order_type,
    @HeaderMap Map<String, String> headers);


    /**
     *
     * @param company_id
     * @param page
     * @param size
     * @param headers
     * @return
     */
     @GET("api/v1/UserCourse")
    Observable<BaseDataResponse<BaseData<CourseData>>> getUserCourseList(@Query("company_id") String company_id,
                                                            @Query("page") int page ,
                                                            @Query("size") int size,
                                                           @HeaderMap Map<String, String> headers);


    /**
     *
     * @param loginRequest
     * @param headers
     * @return
     */
    @POST("api/v1/login")
    Observable<BaseDataResponse<UserData>> login(@Body RequestBody loginRequest,
                                                 @HeaderMap Map<String, String> headers);


    /**
     * 更新用户信息
     * @param RequestBody
     * @param headers
     * @return
     */
    @PUT("api/v1/AdminUser/{id}")
    Observable<BaseDataResponse<UserInfoData>> putAdminUser(@Path("id") String id,
                                                            @Body RequestBody RequestBody ,
                                                        @HeaderMap Map<String, String> headers);


    /**
     * This second putAdminUser sends the same PUT api/v1/AdminUser/{id} as the overload above, but
     * its body is a UserRequest object, not a prebuilt RequestBody. The RequestBody variant is
     * passed through unchanged. This variant is serialized by whichever converter factory the
     * Retrofit instance has registered. Java picks the overload from the static type of the second
     * argument, so a bare null there will not compile until it is cast to one type. The id is
     * URL-encoded into the path, and a null id makes Retrofit throw before the request is built.
     */
    @PUT("api/v1/AdminUser/{id}")
    Observable<BaseDataResponse<UserInfoData>> putAdminUser(@Path("id") String id,
                                                            @Body UserRequest RequestBody ,
                                                            @HeaderMap Map<String, String> headers);

    /**
     * 获取用户信息
     * @param id
     * @param headers
     * @return
     */
    @GET("api/v1/AdminUser/{id}")
    Observable<BaseDataResponse<UserInfoData>> getAdminUser(@Path("id") String id,
                                                            @HeaderMap Map<String, String> headers);

    /**
     * 注册
     * @param
     * @param headers
     * @return
     */
    @POST("api/v1/Register")
    Observable<BaseDataResponse> register(@Body RequestBody requestBody,
                                          @HeaderMap Map<String, String> headers);

    /**
     *
     * @param phone
     * @param type  0注册  1忘记密码
     * @param headers
     * @return
     */
    @GET("api/v1/AliyunSms")
    Observable<BaseDataResponse<SmsData>> getSmsCode(@Query("phone") String phone,
                                               @Query("type") String type,
                                               @HeaderMap Map<String, String> headers);

    /**
     * getSmsCodes builds exactly the request getSmsCode builds: GET api/v1/AliyunSms with phone
     * and type as query strings, returning the same SmsData wrapper. Switching between the two
     * names changes nothing on the wire. Because type is a String, no allowed set of codes is
     * enforced here. Any value reaches the request as given, and null drops the parameter
     * entirely.
     */
    @GET("api/v1/AliyunSms")
    Observable<BaseDataResponse<SmsData>> getSmsCodes(@Query("phone") String phone,
                                                @Query("type") String type,
                                                @HeaderMap Map<String, String> headers);

    /**
     * 重置密码
     * @param
     * @param headers
     * @return
     */
    @POST("api/v1/UserHelp")
    Observable<BaseDataResponse> reSetPws(@Body RequestBody requestBody,
                                           @HeaderMap Map<String, String> headers);


    /**
     * 获取首页轮播图
     * @param headers
     * @return
     */
    @GET("api/v1/ShufflingFigure")
    @Headers("needcache:3600")
    Observable<BaseDataResponse<BaseData<ImgLunData>>> getShufflingFigure(@HeaderMap Map<String, String> headers);
    /**
     * getShufflingFigureNew hits the same api/v1/ShufflingFigure endpoint as getShufflingFigure,
     * but narrows the carousel by type and cid. It reads the reply as BaseBean<ImgLunData> instead
     * of BaseDataResponse<BaseData<ImgLunData>>, so callers cannot swap one result type for the
     * other. With type and cid both null it requests the same URL as the older call; only the
     * parse target differs. Both methods attach the fixed needcache:3600 header.
     */
    @GET("api/v1/ShufflingFigure")
    @Headers("needcache:3600")
    Observable<BaseBean<ImgLunData>> getShufflingFigureNew(@Query("type") String type,
                                                           @Query("cid") String cid,
                                                           @HeaderMap Map<String, String> headers);

    /*
    * 获取提现银行卡绑定就
    * */
    @GET("/api/v1/getPayeeAccount")
    Observable<PayBean> getPay(@HeaderMap Map<String, String> headers);

    /*
   * 获取我的代言人账户收益流水，不同条件筛选
   * */
    @GET("api/v1/bonuses_earnings")
    Observable<ProfitBean> getProfit(@Query("size") String size,
                                                 @Query("page") String page,
                                                 @Query("type") String type,
                                                 @Query("years") String years,
                                                 @HeaderMap Map<String, String> headers);
    /*
  * 获取代言人账户收益流水
  * */
    @GET("api/v1/getMyTransactionList")
    Observable<MyProfitBean> getMyProfit(@Query("size") String size,
                                     @Query("page") String page,
                                     @HeaderMap Map<String, String> headers);

    /**
     * 获取课程列表
     * @param size
     * @param order_type 排序 可选<select:1,6,7,10> 1.最新 3.最热 6.收藏量 7.点赞量 10.推荐
     * @param headers
     * @return
     */
    @GET("api/v1/cours")
    @Headers("needcache:86400")
    Observable<BaseDataResponse<BaseData<CourseData>>> getDataList(@Query("page") int page,
                                                  @Query("size") int size,
                                                   @Query("order_type") int order_type,
                                                  @HeaderMap Map<String, String> headers);

    /**
     * getSearchList reuses GET api/v1/cours for searching, adding name and free to the ordering
     * and paging. The name is URL-encoded as a query value, so spaces or Chinese characters in a
     * search term need no escaping by the caller. A null name removes the filter parameter
     * entirely. free, page and size are ints, so they are always sent. Free cannot be omitted
     * here, unlike in the getCourseList overload that takes it as a String. Unlike getDataList on
     * the same path, this method attaches no needcache header.
     */
    @GET("api/v1/cours")
    Observable<BaseDataResponse<BaseData<CourseData>>> getSearchList(
            @Query("name") String name,
            @Query("order_type") String order_type,
            @Query("free") int free,
            @Query("page") int page,
            @Query("size") int size,
            @HeaderMap Map<String, String> headers);


    /**
     * 用户 点击课程 视频要参数
     *
     * @return
     */
    @POST("api/v1/video_play")
    Observable<CourseAuthResponse> getCoursAuth( @Body RequestBody loginRequest, @HeaderMap Map<String, String> headers);

    /**
     * 首页学院课程  首页增加学院课程列表  course_collegeindex
     * @param
     * @param size
     * @param order_type 排序 可选<select:1,6,7,10> 1.最新 3.最热 6.收藏量 7.点赞量 10.推荐
     * @param headers
     * @return
     */
    @GET("api/v1/course_index")
    Observable<BaseDataResponse<HotCourseEntity>> getPopularCourse(@Query("size") int size,
                                                                   @Query("order_type") String order_type,
                                                                   @Query("page") String page,
                                                                   @HeaderMap Map<String, String> headers);
    /**
     * 点赞保存
     * @param
     * @param headers
     * @return
     */
    @POST("api/v1/fabulous_save")
    Observable<BaseDataResponse> upZan(@Body RequestBody requestBody,
                                       @HeaderMap Map<String, String> headers);


    /**
     * 课程详情
     * @param id
     * @param headers
     * @return
     */
    @GET("api/v1/cours/{id}")
    @Headers("nocache:400")
    Observable<BaseDataResponse<CourseDetailEntity>> getcourseDetail(@Path("id") String id,
                                                             @HeaderMap Map<String, String> headers);

    /**
     * getcourseDetails issues the same GET api/v1/cours/{id} as getcourseDetail, with two visible
     * differences. It attaches no nocache:400 header, and it converts the reply to
     * CourseDetailBean instead of CourseDetailEntity. The id becomes a URL-encoded path segment,
     * and a null id fails with an exception when the request is created.
     */
    @GET("api/v1/cours/{id}")
    Observable<BaseDataResponse<CourseDetailBean>> getcourseDetails(@Path("id") String id,
                                                             @HeaderMap Map<String, String> headers);


    /**
     * 证书详情
     * @param id
     * @param headers
     * @return
     */
    @GET("api/v1/AchievementThematic/{id}")
    Observable<CertificateInfoBean> getCertificateInfo(@Path("id") String id,
                                                        @Query("job") String job,
                                                       @HeaderMap Map<String, String> headers);

    /**
     * 保存评论
     * @param RequestBody
     * @param headers
     * @return
     */
    @POST("api/v1/CoursComment")
    Observable<BaseDataResponse>publishComment(@Body RequestBody RequestBody,
                                               @HeaderMap Map<String, String> headers);


    /**
     * 评论列表
     * @param id
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("api/v1/CoursComment/{id}")
    Observable<BaseDataResponse<BaseData<CourseCommentData>>> getCommiteList(@Path("id") String id,
                                                                            @Query("page") int page,
                                                                            @Query("size") int size,
                                                            @HeaderMap Map<String, String> headers);


    /**
     * 课程笔记列表
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("api/v1/CourseNotes")
    Observable<BaseDataResponse<BaseData<NoteData>>> getMyCNotesList(@Query("page") int page,
                                                                    @Query("size") int size,
                                                                         @HeaderMap Map<String, String> headers);

    /**
     * getMyNotesList is the Call form of getMyCNotesList, with the same GET api/v1/CourseNotes and
     * page and size. Nothing is sent until the caller runs execute, which blocks the current
     * thread, or enqueue, which delivers the result to a Callback. A Call can run only once; a
     * second run throws IllegalStateException. To retry or refresh, clone the Call and run the
     * copy. No RxJava scheduler is involved, so the choice between execute and enqueue alone
     * decides the threading.
     */
    @GET("api/v1/CourseNotes")
    Call<BaseDataResponse<BaseData<NoteData>>> getMyNotesList(@Query("page") int page,
                                                              @Query("size") int size,
                                                              @HeaderMap Map<String, String> headers);
    /**
     * 根据课程id课程笔记列表
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("api/v1/CourseNotes/{id}")
    Observable<BaseDataResponse<BaseData<NoteData>>> getCouNotesList(@Path("id") String id,
                                                                     @Query("page") int page,
                                                                     @Query("status") String status,
                                                                     @Query("size") int size,
                                                                         @HeaderMap Map<String, String> headers);

    /**
     * getCourseNotesList is the Call form of the per-course notes list at api/v1/CourseNotes/{id}.
     * It lacks the status query that getCouNotesList sends. Page and size are ints and so always
     * present: id "12", page 1 and size 20 give "api/v1/CourseNotes/12?page=1&size=20", with pairs
     * in parameter order. The returned Call must be executed or enqueued once, and cloned for any
     * further attempt.
     */
    @GET("api/v1/CourseNotes/{id}")
    Call<BaseDataResponse<BaseData<NoteData>>> getCourseNotesList(@Path("id") String id,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size,
                                                                     @HeaderMap Map<String, String> headers);

    /**
     * 我的课程笔记  CourseNotes
     * @param RequestBody
     * @param headers
     * @return
     */
    @POST("api/v1/CourseNotes")
    Observable<BaseDataResponse>addNotes(@Body RequestBody RequestBody,
                                         @HeaderMap Map<String, String> headers);
    /**
     * 删除笔记
     * @param id
     * @param headers
     * @return
     */
    @DELETE("api/v1/CourseNotes/{id}")
    Call<Void> deleteNotes(@Path("id") String id,
                                    @HeaderMap Map<String, String> headers);

    /**
     * 意见反馈
     * @param RequestBody
     * @param headers
     * @return
     */
    @POST("api/v1/UserFeedback")
    Observable<BaseDataResponse>FeedBack(@Body RequestBody RequestBody,
                                         @HeaderMap Map<String, String> headers);

    /**
     * 获得oss秘钥
     * @param headers
     * @return
     */
    @GET("api/v1/Oss")
    Call<BaseDataResponse<OssBean>>getOssBean(@HeaderMap Map<String, String> headers);

    /**
     * 获得时间
     * @return
     */
    @GET("/api/Time")
    Observable<BaseDataResponse<TimeData>> getTime();

    /**
     * time hits the same /api/Time endpoint as getTime but declares Void, so Retrofit discards and
     * closes the success body. The caller gets only the status code and headers through Response,
     * plus the error body on a non-2xx reply. Like getTime, it takes no header map, so no per-call
     * headers are added. The leading slash makes it resolve from the host root, ignoring any path
     * in the base URL.
     */
    @GET("/api/Time")
    Call<Void> time();

    /**
     * 用户观看记录
     * @return
     */
    @POST("api/v1/UserViewingRecord")
    Observable<BaseListResponse<UpdateInfoBean>> uploadRecord(@Body RequestBody requestBody,
                                                              @HeaderMap Map<String, String> headers);

    /**
     * 用户观看记录列表
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("api/v1/UserViewingRecord")
    Observable<BaseDataResponse<BaseData<CourseData>>> getUserViewingRecordList(@Query("page") int page,
                                                                               @Query("size") int size,
                                                                               @HeaderMap Map<String, String> headers);

    /**
     * 课程列表课程
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("api/v1/course_index")
    Observable<BaseDataResponse<BaseData<MusicListDetailEntity>>> getAudioVideoList(
            @Query("order_type") String order_type,
            @Query("page") String page,
            @Query("size") int size,
            @HeaderMap Map<String, String> headers);

    /**
     * getHotCourseList is another GET on api/v1/course_index returning a paged
     * MusicListDetailEntity list. Compared with getAudioVideoList, it adds popular_order and puts
     * size first. Query pairs appear in parameter order: size 10, order_type "3", page "1" and
     * popular_order null yield "?size=10&order_type=3&page=1". The null value drops popular_order
     * from the query. size is an int and always sent, while each String parameter can be omitted
     * with null. No needcache header is attached to this declaration.
     */
    @GET("api/v1/course_index")
    Observable<BaseDataResponse<BaseData<MusicListDetailEntity>>> getHotCourseList(
                                                                                      @Query("size") int size,
            @Query("order_type") String order_type,
            @Query("page") String page,
            @Query("popular_order") String popular_order,
            @HeaderMap Map<String, String> headers);


    /**
     * 音视频通用接口和音视频课程列表接口
     * @param name
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("/api/v1/CoursAudio")
    Observable<BaseDataResponse<BaseData<MusicListDetailEntity>>> getMusicList(
            @Query("name") String name,
            @Query("page") int page,
            @Query("size") int size,
            @HeaderMap Map<String, String> headers);

    /**
     * 根据课程id获取文稿列表
     * @param id
     * @param headers
     * @return
     */
    @GET("/api/v1/CoursAudio/{id}")
    Observable<BaseDataResponse<BaseData<CourseMusic>>> getCourseArticlesList(@Path("id") String id,
                                                                            @HeaderMap Map<String, String> headers);

    /**
     * 下载课程时保存课程记录到后台
     * @param RequestBody
     * @param headers
     * @return
     */
    @POST("/api/v1/CoursAudio")
    Observable<BaseDataResponse>postCourseDatas(@Body RequestBody RequestBody,
                                                @HeaderMap Map<String, String> headers);

    /**
     * 上传图片
     * @param parts
     * @return
     */
    @Multipart
    @POST("scheduling uploadimg")
    Observable<BaseDataResponse> postNetImg(@Part List<MultipartBody.Part> parts);

    /**
     * 好文推荐列表
     * @param
     * @param headers
     * @return
     */
    @GET("/api/v1/Article")
    Observable<BaseDataResponse<BaseData<HotNewsData>>> getHotNewsDataList(@Query("page") int page,
                                                                           @Query("size") int size,
                                                                           @HeaderMap Map<String, String> headers);

    /**
     * 根据id获取好文推荐详情
     * @param id
     * @param headers
     * @return
     */
    @GET("/api/v1/Article/{id}")
    Observable<BaseDataResponse<HotNewsData>>getHotNewsDetail(@Path("id") String id,
                                                              @HeaderMap Map<String, String> headers);

    @GET
    Observable<BaseDataResponse<BaseData<CourseMusic>>> getP(@Url String path);

    /**
     * 学习记录
     * @return
     */
    @POST("api/v1/Countplaytime")
    Observable<BaseDataResponse> upCountRecord(@Body RequestBody requestBody,
                                               @HeaderMap Map<String, String> headers);

    /**
     * 获取当前学习记录
     * @return
     */
    @GET("api/v1/Countplaytime/{id}")
    Observable<BaseDataResponse<StudyRecordBean>> getCountPlayTime(@Path("id") String id,
                                                 @HeaderMap Map<String, String> headers);


    /**
     * 公司课程
     * @param page
     * @param size
     * @param company_id
     * @param headers
     * @return
     */
    @GET("api/v1/CompanyCourse")
    Observable<BaseBean<CompanyCourseBean>>getCompanyCourse(
                                @Query("page") String page,
                                @Query("size") String size,
                                @Query("company_id") String company_id,
                                @HeaderMap Map<String, String> headers);
    /**
     * 目标排行
     * @param page
     * @param order_type
     * @param company_id
     * @param headers
     * @return
     */
    @GET("api/v1/target")
    Observable<BusinessTargetBean>getTargetSort(
            @Query("page") String page,
            @Query("size") String size,
            @Query("order_type") String order_type,
            @Query("company_id") String company_id,
            @HeaderMap Map<String, String> headers);

    /**
     * 大家都在学习的课程
     * @param page
     * @param company_id
     * @param headers
     * @return
     */
    @GET("api/v1/learning")
    Observable<BaseBean<EverybodyCourseBean>>getEveryBodyCourse(
            @Query("page") String page,
            @Query("size") String size,
            @Query("company_id") String company_id,
            @HeaderMap Map<String, String> headers);

    /**
     * 公司资料
     * @param id
     * @param headers
     * @return
     */
    @GET("api/v1/CompanyInfo/{id}")
    Observable<CompanyInfoBean>getCompanyInfo(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers);

    /**
     * 学院名称
     * @param headers
     * @return
     */
    @GET("api/v1/college_name")
    Observable<CollegeNameBean> getCollegeName(@HeaderMap Map<String, String> headers);

    /**标签列表
     * cours  缓存一天
     * @param headers
     * @return
     */
    @GET("api/v1/CoursLabel")
    @Headers("needcache:86400")
    Observable<BaseListResponse< CoursLabelBean>> getCourseLableList(
            @HeaderMap Map<String, String> headers);

    /**
     * getCourse_label sends GET "/api/v1/course_label", an underscore path separate from the
     * CoursLabel endpoint of getCourseLableList, and returns the same
     * BaseListResponse<CoursLabelBean> type. The leading slash resolves it from the host root.
     * Page and size are ints, so callers cannot omit them: page 1 and size 10 end the URL with
     * "/api/v1/course_label?page=1&size=10". Unlike the parameterless getCourseLableList, it
     * carries no needcache header.
     */
    @GET("/api/v1/course_label")
     Observable<BaseListResponse< CoursLabelBean>> getCourse_label(
            @Query("page") int page,
            @Query("size") int size,
            @HeaderMap Map<String, String> headers);

    /**标签列表
     * cours
     * @param lable_id
     * @param headers
     * @return
     */
    @GET("api/v1/CoursLabel")
    Observable<BaseListResponse< CoursLabelBean>> getCourseLableList(
            @Query("lable_id") String lable_id,
            @HeaderMap Map<String, String> headers);

    /**
     * menure
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("api/v1/CollegeModule")
    @Headers("needcache:86400")
    Observable<BaseDataResponse<BaseData<HomeModelData>>> getCollegeModule(
            @Query("page") int page,
            @Query("size") int size,
            @HeaderMap Map<String, String> headers);

    /**
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("/api/v1/lick_course")
    @Headers("needcache:86400")
    Observable<BaseBean<HomeLikeBean>> getLickCourse(
            @Query("page") String page,
            @Query("size") String size,
            @HeaderMap Map<String, String> headers);

    /**
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("/api/v1/lick_course")
    Observable<BaseDataResponse<BaseData<CourseData>>> getLick_course(
            @Query("page") int page,
            @Query("size") int size,
            @HeaderMap Map<String, String> headers);

    /**课程列表
     * cours
     * @param size
     * @param order_type
     * @param headers
     * @return
     */
    @GET("api/v1/cours")
    Observable<BaseDataResponse<BaseData<CourseData>>>getCourseList(
            @Query("id") String id,
            @Query("page") int page,
            @Query("size") int size,
            @Query("order_type") String order_type,
            @Query("free") int free,
            @HeaderMap Map<String, String> headers);

    /**
     * This second getCourseList overload takes free and take as Strings and targets the same
     * api/v1/cours list. free can be left out by passing null, whereas the int overload always
     * sends it; take adds one more filter the int overload lacks. For example, id null, page 2,
     * size 10, order_type "1", free null and take "5" produce
     * "api/v1/cours?page=2&size=10&order_type=1&take=5". The two overloads differ in parameter
     * count, so the number of arguments decides which one the compiler picks.
     */
    @GET("api/v1/cours")
    Observable<BaseDataResponse<BaseData<CourseData>>> getCourseList(
            @Query("id") String id,
            @Query("page") int page,
            @Query("size") int size,
            @Query("order_type") String order_type,
            @Query("free") String free,
            @Query("take") String take,
            @HeaderMap Map<String, String> headers);

    /**
     * 课程列表(缓存一天)
     * @param headers
     * @return
     */
    @GET("api/v1/cours")
    @Headers("needcache:86400")
    Observable<BaseDataResponse<BaseData<CourseData>>> getDataMyOurseList(@Query("page") int page,
                                                    @Query("size") int size,
                                                    @Query("order_type") String order_type,
                                                    @HeaderMap Map<String, String> headers);

    /**
     * 观看记录列表(缓存一天)
     * @param headers
     * @return
     */
    @GET("api/v1/UserViewingRecord")
    @Headers("needcache:86400")
    Observable<BaseDataResponse<BaseData<CourseData>>> getDataRecordList(@Query("page") int page,
                                                                        @Query("size") int size,
                                                                        @HeaderMap Map<String, String> headers);

    /**
     * 证书列表
     * @param thematicList
     * @param headers
     * @return
     */
    @GET("api/v1/AchievementThematic")
    Observable<CertificateBean> getCertificateList(
            @Query("thematicList") int thematicList,
            @HeaderMap Map<String, String> headers);

    /**
     * 课程分类筛选index
     * course_collegeindex
     * @param jobs_type
     * @param headers
     * @return
     */
    @GET("api/v1/CoursLabel")
    Observable<IndexLableBean> indexLable(@Query("jobs_type") String jobs_type,
                                          @HeaderMap Map<String, String> headers);

    /**成就成章
     * @param id
     * @param headers
     * @return
     */
    @GET("api/v1/Achievements/{id}")
    Observable<ChapterBean> chapter(@Path("id")String id,
                                    @HeaderMap Map<String, String> headers);

    /**专题列表
     *
     * @param headers
     * @return
     */
    @GET("api/v1/CourseThematicLabel")
    Observable<BaseDataResponse<BaseData<SubjectData>>> getCourseThematicLabel(@Query("page") int page,
                                                                                 @Query("size") int size,
                                                                                 @Query("c_label_id") String c_label_id,
                                                                                 @Query("pid") String pid,
                                                                                 @Query("type") String type,
                                                                                 @HeaderMap Map<String, String> headers);

    /**专题详情
     *
     * @param headers
     * @return
     */
    @GET("api/v1/CourseThematicLabel_info/{id}")
    Observable<BaseDataResponse<SubjectData>> getCourseThematicLabel_info(@Path("id")String id,
                                                                          @HeaderMap Map<String, String> headers);

    /**超级代言人列表
     *
     * @param headers
     * @return
     */
    @GET("api/v1/SuperGroup")
    Observable<SuperManagerBean> superManagerList(@Query("page") String page,
                                                  @Query("size") String size,
                                                  @HeaderMap Map<String, String> headers);

    /**购买接口
     *
     * @param course_id
     * @param headers
     * @return
     */
    @GET("api/v1/pay")
    @Headers("nocache:400")
    Observable<BaseDataResponse>buyCourse(@Query("course_id") String course_id,
                                          @HeaderMap Map<String, String> headers);

    /**preferential
     *
     * @param RequestBody
     * @param headers
     * @return
     */
    @POST("api/v1/price")
    Observable<BaseDataResponse>buyCourse_price(
                                                @Body RequestBody RequestBody,
                                                @HeaderMap Map<String, String> headers);


    /**
     * getCourse_index is another view of course_index. It shares the leading-slash path of
     * getHomeIndex but sends only page and size, both as ints. It converts the reply to
     * BaseDataResponse<HomeDataBeanWrapper>. It attaches no needcache header, so it differs from
     * getHomeIndex in headers as well as in response type. With page 1 and size 10, the request is
     * GET "/api/v1/course_index?page=1&size=10".
     */
    @GET("/api/v1/course_index")
    Observable<BaseDataResponse<HomeDataBeanWrapper>> getCourse_index(@Query("page") int page,
                                                                      @Query("size") int size,
                                                                      @HeaderMap Map<String, String> headers);

    /**
     * 批量添加用户我的课程
     *
     * @param headers
     * @return
     */

    @GET("/api/v1/user_course/{id}")
    @Headers("nocache:400")
    Call<Void> addMyCourse(@Path("id") String course_id,
                         @HeaderMap Map<String,String> headers);

    /**
     * 兑换课程
     *
     * @param
     * @param headers
     * @return
     */
    @POST("api/v1/apppay")
    Observable<BaseDataResponse>buySubjectApppay(@Body RequestBody RequestBody,
                                                 @HeaderMap Map<String, String> headers);
    /**
     * 新课程购买
     *
     * @param
     * @param headers
     * @return
     */
    @POST("/api/v1/app_new_order")
    Observable<BaseDataResponse>buy_app_new_order(@Body RequestBody RequestBody,
                                                 @HeaderMap Map<String, String> headers);

    /**
     * 新课程购买
     *
     * @return
     * @param value_id	商品id
     * @param type	类型 1单品 2课程包
     * @param jobs_type 业务属性 2:优惠卷
     * @param headers
     */
    @GET("/api/v1/app_new_order")
    @Headers("nocache:400")
    Observable<BaseDataResponse<CouponOrderData>> app_new_order(@Query("value_id") String value_id,
                                                                @Query("type") String type,
                                                                @Query("jobs_type") String jobs_type,
                                                                @HeaderMap Map<String, String> headers);

    /**
     * 查看订单
     *
     * @return
     * @param id	商品id  订单id
     * @param headers
     */
    @GET("/api/v1/app_new_read/{id}")
    @Headers("nocache:400")
    Observable<BaseDataResponse<CouponOrderData>> getOrderDetails(@Path("id") String id,
                                                                @HeaderMap Map<String, String> headers);

    /**
     *用户支付接口，先展示商品信息，之后有订单，直接调用订单接口，
     *
     * @param RequestBody
     * @param headers
     * @return
     */
    @POST("api/pay/GetPay/index")
    Observable<BaseDataResponse<PayMoneyData>>pay(@Body RequestBody RequestBody,
                                                  @HeaderMap Map<String, String> headers);

    /**
     * clear_viewing sends POST api/v1/clear_viewing with a caller-built RequestBody, which
     * Retrofit passes through unchanged. Its media type and content are whatever the caller set
     * when creating it, and a null body makes Retrofit throw. The reply is read as the raw
     * BaseDataResponse, with no type argument. Nothing is sent until the returned Observable is
     * subscribed, and each subscription posts the body again, so subscribing twice clears twice.
     */
    @POST("api/v1/clear_viewing")
    Observable<BaseDataResponse> clear_viewing(@Body RequestBody RequestBody,
                                   @HeaderMap Map<String, String> headers);
    /**
     * 增加学院优惠券
     *
     * @param RequestBody
     * @param headers
     * @return
     */
    @POST("api/v1/PurchaseRecord")
    Observable<BaseDataResponse<CouponOrderData>>addPurchaseRecord(@Body RequestBody RequestBody,
                                                     @HeaderMap Map<String, String> headers);

  /**
     * 课程订单取消
     *
     * @param order_id
     * @param headers
     * @return
     */
    @DELETE("api/v1/PurchaseRecord/{order_id}")
    @Headers("nocache:400")
    Observable<BaseDataResponse>canlebuyCourse(@Path("order_id") String order_id,
                                               @HeaderMap Map<String, String> headers);
    /**
     * 课程订单列表
     *
     * @param value  1我的课程 2课程分类 3优惠咨询 4个人中心  5节点id常用类型
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("api/v1/PurchaseRecord")
    @Headers("nocache:400")
    Observable<BaseDataResponse<BaseData<OrderData>>>getPurchaseRecordList(
                                               @Query("type") String value,
                                               @Query("page") int page,
                                               @Query("size") int size,
                                               @HeaderMap Map<String, String> headers);

    /**
     * 考试列表
     *
     * @param page
     * @param size
     * @param user_id
     * @param headers
     * @return
     */
    @GET("api/v1/TestRecord")
    Observable<BaseDataResponse<BaseData<MyExaminationData>> > getTestRecordList(@Query("page") int page,
                                                                      @Query("size") int size,
                                                                      @Query("user_id") String user_id,
                                                                      @HeaderMap Map<String, String> headers);

    /**
     * 根据id 获取考试数据
     *
     * @param headers
     * @return
     */
    @GET("api/v1/TestNode/{id}")
    @Headers("nocache:400")
    Observable<BaseDataResponse<BaseData<ExaminationData>>> getTestNodeList(@Path("id") String  id,
                                                                       @HeaderMap Map<String, String> headers);

    /**
     * 获取考试推荐课程
     *
     * @param headers
     * @return
     */
    @GET("api/v1/Recommend/{id}")
    Observable<BaseDataResponse<BaseData<ExamtionResultRecommendData>>>getRecommend(@Path("id") String id,
                                                                                    @Query("size") int size,
                                                                                    @Query("a_t_id") String a_t_id,
                                                                       @HeaderMap Map<String, String> headers);

    /**
     * 获取考试推荐课程
     *
     * @param headers
     * @return
     */
    @GET("api/v1/getRecommendCourse")
    Observable<BaseDataResponse<BaseData<ExamtionResultRecommendData>>>getRecommend(@Query("test_id") String a_t_id,
                                                                       @Query("size") String size,
                                                                       @Query("page") String page,
                                                                       @HeaderMap Map<String, String> headers);


    /**
     * 保存成绩
     *
     * @param requestBody
     * @param headers
     * @return
     */
    @POST("api/v1/TestRecord")
    Observable<BaseDataResponse<MyExaminationData>> saveTestRecord(@Body RequestBody requestBody,
                                                              @HeaderMap Map<String, String> headers);

    /**
     * 获取浏览过的历史记录信息
     * @return
     */
    @GET("api/v1/Userlearninghistory")
    Observable<BaseDataResponse<BaseData<HistoryRecordBean>>> getHistoryRecord(@Query("page") int page,
                                                                               @Query("size") int size,
                                                                               @HeaderMap Map<String, String> headers);

    /**
     * 获取测试得分
     * @param id
     * @param headers
     * @return
     */
    @GET("api/v1/TestMark/{id}")
    Observable<BaseDataResponse<HistoryBean>> getTestMark(@Path("id") String id,
                                               @HeaderMap Map<String, String> headers);

    /**
     * 成就成章 学习会话
     * @param page
     * @param size
     * @param headers
     * @return
     */
    @GET("/api/v1/Statistics/{id}")
    Observable<BaseDataResponse<BaseData<LevelItem>>> getStatisticsList(@Path("id") String id,
                                                                        @Query("page") int page,
                                                                        @Query("size") int size,
                                                                        @Query("years") String years,
                                                               @HeaderMap Map<String, String> headers);
    /**
     * 工作水平考试列表id
     * @param headers
     * @return
     */
    @GET("api/v1/getJobTest")
    Observable<BaseDataResponse<BaseData<TestOneEntity>>>getTestList(@HeaderMap Map<String, String> headers);

    /**
     * 工作水平考试列表id
     * @param headers
     * @return
     */
    @GET("api/v1/getJobCollege")
    Observable<JobCollegeBean>getCollegeTest(@HeaderMap Map<String, String> headers);

    /**
     * 邀请码
     * @param headers
     * @return
     */
    @GET("/api/v1/service/Invitation")
    Observable<BaseDataResponse<InvitationData>>getInvitation(@HeaderMap Map<String, String> headers);

    /**
     * 提交邀请码
     * @return
     */
    @POST("/api/v1/InvitationAccess")
    Observable<BaseDataResponse>getInvitationAccess(@Body RequestBody RequestBody,
                                                    @HeaderMap Map<String, String> headers);

    /**
     * 下线列表
     * @return
     */
    @POST("/api/v1/InvitationUser")
    Observable<BaseDataResponse<InvitationData>>getInvitationUser(@Body RequestBody RequestBody,
                                                    @HeaderMap Map<String, String> headers);

    /**
     * 商城跳转地址
     * @return
     */
    @GET("api/v1/service/GetShopJump")
    Observable<BaseDataResponse<H5Bean>>getWebViewUrl(@HeaderMap Map<String, String> headers);

    /**
     * 红包列表
     * @return
     */
    @GET("api/v1/bonuses_list")
    Observable<BaseDataResponse<BaseData<RedPacketEntity>>> getBonusesList(
            @Query("size") int size,
            @Query("page") int page,
            @HeaderMap Map<String, String> headers);

    /**
     * 创建交易记录
     * @return
     */
    @POST("api/v1/createTransactionRecord")
    Observable<PaySuccessBean> getMoneyData(@Body RequestBody RequestBody,
                                            @HeaderMap Map<String, String> headers);

    /**
     * 绑定收款账户
     * @return
     */
    @POST("api/v1/BindingAccount")
    Observable<BIndAliBean> bindAli(@Body RequestBody RequestBody,
                                            @HeaderMap Map<String, String> headers);
    /**
    *  交易记录列表
    * @return
    */
    @GET("api/v1/TransactionRecord")
    Observable<BaseDataResponse<BaseData<MoneyBusinessData>> > getTransactionrecordList(@Query("type") String type,
                                                                      @Query("page") int page,
                                                                      @Query("size") int size,
                                                                      @HeaderMap Map<String, String> headers);
    /**
     * 红包余额
     * @return
     */
    @GET("api/v1/bonuses_num")
    Observable<BaseDataResponse<RedEnvelopeEntity>>getRedEnvelope(
            @HeaderMap Map<String, String> headers);

    /**
     *
     * @return
     */
    @GET("api/v1/Bonuses")
    Observable<BaseDataResponse<RedEnvelopeEntity>>getRedEnvelopeAmount(
            @HeaderMap Map<String, String> headers);


    /**
     *
     * @return
     */
    @GET("/api/v1/UserCoupon")
    Observable<BaseDataResponse<BaseData<CouponData>>>getUserCouponList(
            @Query("page") int page,
            @Query("size") int size,
            @Query("type") String type,
            @HeaderMap Map<String, String> headers);

    /**
     * 单个用户邀请记录用户
     * @return
     */
    @GET("/api/v1/RegisteredRecord")
    Observable<BaseDataResponse<InvitationDetailData>>getRegisteredRecordList(@Query("page") int page,
                                                                              @Query("size") int size,
                                                                              @Query("user_id") String user_id,
                                                                              @Query("years") String years,
                                                                              @HeaderMap Map<String, String> headers);

    /**
     * 单个用户邀请记录用户总人数和角色总等级
     * @return
     */
    @GET("/api/v1/RegisteredRecord/{id}")
    Observable<BaseDataResponse<InvitationDetailData>>getRegisteredRecordTotal(
                                            @Path("id") String id,
                                            @HeaderMap Map<String, String> headers);
    /**
     * app版本生更级
     * @return
     */
    @GET("api/v1/AppVersion")
    Call<BaseDataResponse<AppUpdataVersion>>getAppUpdataVersion(
            @HeaderMap Map<String, String> headers);


    /**
    *im服务器
    * @return
    */
    @GET("api/v1/Service/WebSocket")
    Observable<BaseDataResponse<MySocketData>>getWebSocket(
            @HeaderMap Map<String, String> headers);

    /**
     * 学习任务计划
     *
     * @return
     */
    @GET("api/v1/LearningPlanU")
    @Headers("needcache:86400")
    Observable<BaseDataResponse<BaseData<StudyPlanData>>>getStudyPlanDataList(
            @Query("page") int page,
            @Query("size") int size,
            @HeaderMap Map<String, String> headers);

    /**
     * 学习任务计划
     *
     * @return
     */
    @GET("api/v1/LearningPlanU")
    Observable<BaseDataResponse<BaseData<StudyPlanData>>>getLearningPlanU(
                                                @Query("user_id") String user_id,
                                                @Query("company_id") String company_id,
                                                @Query("plan_id") String plan_id,
                                                @Query("size") int size,
                                                @Query("page") int page,
                                                @Query("schedule") String schedule,
                                                @HeaderMap Map<String, String> headers);

    /**
     * 超级经理 学习时间排行
     * @param size
     * @param order_type
     * @param headers
     * @return
     */
    @GET("api/v1/Countplaytime")
    Observable<BusinessSortBean>getStudySoft(@Query("page") String page,
                                             @Query("size") String size,
                                             @Query("order_type") String order_type,
                                             @Query("company_id") String company_id,
                                             @HeaderMap Map<String, String> headers);

}
