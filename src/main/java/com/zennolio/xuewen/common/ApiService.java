/*
 * Wraps an ApiServiceObservable obtained from RetrofitManager in a singleton facade that turns
 * app-level arguments into calls returning RxJava Observables. Every method except getTime reads
 * the current headers from GetHeaderUtils.getRetrofitHeader() at the moment it is called. The
 * methods shape the request in one of three ways: they pass plain values through, convert ints to
 * strings with "", or serialise a request object to JSON with a new Gson and wrap it in a
 * RequestBody through ParamsBuilder. Five methods map the reply through HttpResultFunc to reach
 * their declared type, and the rest return the interface's response type unchanged. The interface
 * proxy sits in a static field shared by all callers. getInstance or appApi create it lazily, and
 * setNull drops it so the next access rebuilds it.
 */
package com.zennolio.xuewen.common;

import com.base.xuewen.net.RetrofitManager;
import com.google.gson.Gson;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.base.BaseBean;
import com.zennolio.xuewen.bean.data.BIndAliBean;
import com.zennolio.xuewen.bean.data.BIndAliRequest;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.BusinessSortBean;
import com.zennolio.xuewen.bean.data.BusinessTargetBean;
import com.zennolio.xuewen.bean.data.CertificateBean;
import com.zennolio.xuewen.bean.data.CertificateInfoBean;
import com.zennolio.xuewen.bean.data.ChapterBean;
import com.zennolio.xuewen.bean.data.CollegeNameBean;
import com.zennolio.xuewen.bean.data.CompanyCourseBean;
import com.zennolio.xuewen.bean.data.CompanyInfoBean;
import com.zennolio.xuewen.bean.data.CountData;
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
import com.zennolio.xuewen.bean.data.MoneyDateRequest;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.bean.data.MyExaminationData;
import com.zennolio.xuewen.bean.data.MyProfitBean;
import com.zennolio.xuewen.bean.data.MySocketData;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.bean.data.Order;
import com.zennolio.xuewen.bean.data.OrderData;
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
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.request.AuthRequest;
import com.zennolio.xuewen.common.request.BuySubjectRequest;
import com.zennolio.xuewen.common.request.CountPlayCountRequest;
import com.zennolio.xuewen.common.request.CouponRequest;
import com.zennolio.xuewen.common.request.CourseRequest;
import com.zennolio.xuewen.common.request.FeedBackRequest;
import com.zennolio.xuewen.common.request.LoginRequest;
import com.zennolio.xuewen.common.request.PhoneRequest;
import com.zennolio.xuewen.common.request.RecordRequest;
import com.zennolio.xuewen.common.request.RegisterRequest;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.common.request.WriteRequest;
import com.zennolio.xuewen.common.request.ZanRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.common.response.BaseListResponse;
import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.util.GetHeaderUtils;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

/**
 * There is one shared instance until setNull clears it. All fields are static, so each instance
 * method works only through the proxy that appApi() returns, and no per-instance state exists.
 */
public class ApiService {
    private static final String TAG = "AppService";
    /**
     * Volatile, so a thread that sees a non-null reference in the unlocked first check of
     * getInstance also sees the fully constructed object.
     */
    private volatile static ApiService mInstance;
    /**
     * The shared interface proxy that every request method goes through. getInstance, appApi and
     * setNull all write it. Only getInstance creates it while holding the class lock.
     */
    private volatile static ApiServiceObservable mApiService;
    /**
     * This runs once, during class initialisation. If BaseApp.getAppContext() returns null at that
     * point, the getCacheDir call throws and the class fails to initialise.
     */
    private static File cacheDirectory = BaseApp.getAppContext().getCacheDir();//缓存路径
    /**
     * Private, so instances come only from getInstance.
     */
    private ApiService() {
    }

    public static ApiService getInstance() {
        // The first check runs without the lock, so once the instance exists the common path never
        // synchronises.
        if (mInstance == null) {
            synchronized (ApiService.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (mInstance == null) {
                    mInstance = new ApiService();

                }
                // The proxy is created here only when the instance is also being created. After
                // setNull both fields are null again, so the next call rebuilds both of them
                // together.
                if (mApiService == null) {
                    mApiService = initApiService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Asks RetrofitManager for an implementation of ApiServiceObservable, passing false to its
     * getInstance. The two callers store the result in mApiService so that later requests reuse
     * it.
     */
    private static ApiServiceObservable initApiService() {
        return RetrofitManager.getInstance(false).createApi(ApiServiceObservable.class);
    }

    public void setNull() {
        // Both fields are static even though they are written through this, so the reset is
        // global. Existing ApiService references keep working, because each method calls appApi(),
        // which recreates the proxy on demand.
        this.mApiService = null;
        this.mInstance = null;

    }

    public static ApiServiceObservable appApi() {
        // Every request method reaches the proxy through this null check. A request made after
        // setNull therefore rebuilds the proxy instead of failing. Unlike getInstance, this path
        // takes no lock.
        if (mApiService == null) {
            mApiService = initApiService();
        }
        return mApiService;
    }


    /**
     * Calls the interface method getStudySoft. The BusinessSortBean reply is returned as is, with
     * no HttpResultFunc mapping.
     */
    public Observable<BusinessSortBean> getStudySort(int page, int size, int order_type, String company_id) {
        // The interface takes strings, so the ints are concatenated with "". For example,
        // page 1, size 2 and order_type 20 are sent as "1", "2" and "20". company_id is passed
        // through unchanged, including null.
        return appApi().getStudySoft(page + "", size + "", order_type + "",
                company_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * Same shape as getStudySort, but it calls getTargetSort and returns BusinessTargetBean
     * unmapped.
     */
    public Observable<BusinessTargetBean> getTargetSort(int page, int size, int order_type, String company_id) {
        // The ints are converted with "" the same way as in getStudySort, e.g. size 3 becomes "3".
        return appApi().getTargetSort(page + "", size + "", order_type + "",
                company_id, GetHeaderUtils.getRetrofitHeader());
    }

    public Observable<BaseBean<ImgLunData>> getShufflingFigureNew(String type, String cid) {
        // type and cid pass through as given. Unlike getShufflingFigure, the result keeps its
        // BaseBean wrapper and is not mapped.
        return appApi().getShufflingFigureNew(type, cid, GetHeaderUtils.getRetrofitHeader());
    }

    public Observable<HomeIndexBean> getHomeIndex(int page, int size, int type) {
        // page, size and type become strings, e.g. (1, 10, 0) is sent as "1", "10", "0".
        return appApi().getHomeIndex(page + "", size + "", type + "", GetHeaderUtils.getRetrofitHeader());
    }

    public Observable<BaseBean<HomeLikeBean>> getHomeLike(int page, int size) {
        // The interface method is getLickCourse. page and size become strings.
        return appApi().getLickCourse(page + "", size + "", GetHeaderUtils.getRetrofitHeader());
    }

    public Observable<BaseBean<CompanyCourseBean>> getCompanyCourse(int page, int size, String companyId) {
        // page and size are sent as strings. companyId is passed through unchanged.
        return appApi().getCompanyCourse(page + "", size + "", companyId, GetHeaderUtils.getRetrofitHeader());
    }

    public Observable<BaseBean<EverybodyCourseBean>> getEveryBodyCourse(int page, int size, String company_id) {
        // Only page and size are converted. company_id is already a String.
        return appApi().getEveryBodyCourse(page + "", size + "", company_id, GetHeaderUtils.getRetrofitHeader());
    }

    public Observable<BaseDataResponse<UserData>> login(LoginRequest request) {
        // A new Gson serialises the whole LoginRequest to JSON, and ParamsBuilder turns that
        // string into the request body. With Gson's defaults, fields that are null are left out of
        // the JSON.
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        // The header is fetched when login is called, so it carries whatever GetHeaderUtils holds
        // at that moment, not a value cached by this class.
        return appApi().login(body, GetHeaderUtils.getRetrofitHeader());
    }

    public Observable<BaseDataResponse> register(RegisterRequest request) {
        // register and reSetPws take the same RegisterRequest type and build the body identically.
        // Only the interface method they call differs.
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().register(body, GetHeaderUtils.getRetrofitHeader());
    }

    public Observable<BaseDataResponse> reSetPws(RegisterRequest request) {
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().reSetPws(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取轮播图
     *
     * @return
     */
    public Observable<BaseData<ImgLunData>> getShufflingFigure() {
        // The map step applies HttpResultFunc to each reply, and it is what yields
        // BaseData<ImgLunData>. If that function throws, the subscriber receives an error instead
        // of a value.
        return appApi().getShufflingFigure(GetHeaderUtils.getRetrofitHeader())
                .map(new HttpResultFunc<BaseData<ImgLunData>>());
    }

    /**
     * 查询课程模块
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<BaseData<HomeModelData>> getCollegeModule(int page, int size) {
        // This maps through HttpResultFunc like getShufflingFigure. The page and size ints are
        // passed to the interface as ints, not converted to strings.
        return appApi().getCollegeModule(page, size, GetHeaderUtils.getRetrofitHeader())
                .map(new HttpResultFunc<BaseData<HomeModelData>>());
    }

    /**
     * 课程专题列表
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<BaseDataResponse<BaseData<SubjectData>>> getCourseThematicLabel(int page, int size, String c_label_id
            , String pid, String type) {
        // All five filters go to the interface as given, with page and size kept as ints. The
        // reply keeps its BaseDataResponse wrapper around the paged BaseData.
        return appApi().getCourseThematicLabel(page, size, c_label_id, pid, type, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 课程专题通过课程获取信息
     *
     * @param cours_id
     * @return
     */
    public Observable<BaseDataResponse<SubjectData>> getCourseThematicLabel_info(String cours_id) {
        // cours_id passes through unchanged, and the reply holds a single SubjectData rather than
        // a page.
        return appApi().getCourseThematicLabel_info(cours_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 课程专题 购买专题课程
     *
     * @param request
     * @return
     */
    public Observable<BaseDataResponse> buySubjectApppay(BuySubjectRequest request) {
        // BuySubjectRequest is serialised whole, so the purchase payload is exactly the fields the
        // caller set on it.
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().buySubjectApppay(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取用户播放记录列表
     *
     * @param page
     * @param page_size
     * @return
     */
    public Observable<BaseData<CourseData>> getCourseRecordList(int page, int page_size) {
        // Calls the interface method getDataRecordList. The paged result is converted through
        // HttpResultFunc, as in getShufflingFigure.
        return appApi().getDataRecordList(page, page_size, GetHeaderUtils.getRetrofitHeader())
                .map(new HttpResultFunc<BaseData<CourseData>>());
    }


    /**
     * 学习计划列表 专题课接口
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<StudyPlanData>>> getStudyPlanDataList(int page, int page_size) {
        return appApi().getStudyPlanDataList(page, page_size, GetHeaderUtils.getRetrofitHeader());
    }



    /**
     * 学习计划列表
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<StudyPlanData>>> getMyStudyPlanDataList(int page, int page_size) {
        // Calls the same interface method with the same arguments as getStudyPlanDataList, so both
        // methods send identical requests.
        return appApi().getStudyPlanDataList(page, page_size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取用户收藏的课程
     *
     * @param page
     * @param page_size
     * @return
     */
    public Observable<BaseData<CourseData>> getCourseList(int page, int page_size, int order_type) {
        // Overload resolution picks this version for three int arguments. It calls getDataList and
        // is the only getCourseList overload mapped through HttpResultFunc.
        return appApi().getDataList(page, page_size, order_type, GetHeaderUtils.getRetrofitHeader())
                .map(new HttpResultFunc<BaseData<CourseData>>());
    }

    /**
     * 获取跳转的url
     *
     * @return
     */
    public Observable<BaseDataResponse<H5Bean>> getWebViewUrl() {
        // Sends only the header. The reply wraps a single H5Bean.
        return appApi().getWebViewUrl(GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 我的课程列表
     *
     * @param page
     * @param page_size
     * @return
     */
    public Observable<BaseData<CourseData>> getDataMyOurseList(int page, int page_size, String order_type) {
        LogUtil.e("---lable----" + order_type);
        // order_type is logged before the request and passed through unchanged. The result is mapped
        // through HttpResultFunc.
        return appApi().getDataMyOurseList(page, page_size, order_type, GetHeaderUtils.getRetrofitHeader())
                .map(new HttpResultFunc<BaseData<CourseData>>());
    }

    /**
     * 课程标签
     *
     * @return
     */
    public Observable<BaseListResponse<CoursLabelBean>> getCourseLableList() {
        // The caller chooses between this no-argument overload and the p_id overload by whether it
        // has a parent id. Both return BaseListResponse of CoursLabelBean.
        return appApi().getCourseLableList(GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 课程标签
     *
     * @return
     */
    public Observable<BaseListResponse<CoursLabelBean>> getCourseLableList(String p_id) {
        return appApi().getCourseLableList(p_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 修改用户信息
     *
     * @param request
     * @return
     */
    public Observable<BaseDataResponse<UserInfoData>> putAdminUser(UserRequest request) {
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        // The user id does not come from the request. DbUtil.getUserId() is read at call time and
        // sent alongside the serialised UserRequest, so the stored id decides which user is
        // changed.
        return appApi().putAdminUser(DbUtil.getUserId(), body, GetHeaderUtils.getRetrofitHeader());
    }

    //获取用户信息
    public Observable<BaseDataResponse<UserInfoData>> getAdminUser() {
        // Uses the same DbUtil.getUserId() lookup as putAdminUser. The reply carries that user's
        // UserInfoData.
        return appApi().getAdminUser(DbUtil.getUserId(), GetHeaderUtils.getRetrofitHeader());
    }

    //获取课程详细
    public Observable<BaseDataResponse<CourseDetailEntity>> getcourseDetail(String cours_id) {
        // getcourseDetail and getcourseDetails differ by the trailing s and by their result type:
        // CourseDetailEntity here, CourseDetailBean in the next method.
        return appApi().getcourseDetail(cours_id, GetHeaderUtils.getRetrofitHeader());
    }

    //新课程详细
    public Observable<BaseDataResponse<CourseDetailBean>> getcourseDetails(String cours_id) {
        return appApi().getcourseDetails(cours_id, GetHeaderUtils.getRetrofitHeader());
    }


    //获取课程权限
    public Observable<CourseAuthResponse> getCoursAuth(AuthRequest request) {
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        // Returns the dedicated CourseAuthResponse type rather than a BaseDataResponse wrapper.
        return appApi().getCoursAuth(body, GetHeaderUtils.getRetrofitHeader());
    }

    //课程学习记录
    public Observable<BaseListResponse<UpdateInfoBean>> uploadRecord(RecordRequest request) {
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        // The RecordRequest JSON is the body, and the reply is a list of UpdateInfoBean.
        return appApi().uploadRecord(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 支付
     *
     * @param pay_type 支付类型
     * @return
     */

    public Observable<PayMoneyData> pay(String pay_type) {
        // pay_type becomes the body text directly without passing through Gson. Whatever string
        // the caller passes is sent as is.
        RequestBody body = new ParamsBuilder().buildRequestBody(pay_type);
        // The reply is converted to PayMoneyData by HttpResultFunc.
        return appApi().pay(body, GetHeaderUtils.getRetrofitHeader())
                .map(new HttpResultFunc<PayMoneyData>());

    }

    /**
     * 购买课程
     *
     * @param course_id 课程id
     * @return
     */

    public Observable<BaseDataResponse> buyCourse(String course_id) {
        // course_id is passed to the interface as a plain argument, and no body is built.
        return appApi().buyCourse(course_id, GetHeaderUtils.getRetrofitHeader());

    }

    /**
     * 根据order   购买等级
     *
     * @param order_id 订单编号
     * @return
     */

    public Observable<BaseDataResponse> buyCourse_price(String order_id) {
        // order_id is wrapped in an Order so that Gson produces a JSON object holding it, rather
        // than the bare string that pay or addNotes would send.
        Order order = new Order();
        order.setOrder_id(order_id);
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(order));
        return appApi().buyCourse_price(body, GetHeaderUtils.getRetrofitHeader());

    }


    /**
     * 取消购买课程
     *
     * @param order_id 订单id
     * @return
     */

    public Observable<BaseDataResponse> canlebuyCourse(String order_id) {
        // Unlike buyCourse_price, order_id goes straight to the interface with no body.
        return appApi().canlebuyCourse(order_id, GetHeaderUtils.getRetrofitHeader());

    }

    /**
     * 考试列表node_pid
     *
     * @param node_pid 制定考试名称
     * @return
     */

    public Observable<BaseDataResponse<BaseData<ExaminationData>>> getTestNodeList(String node_pid) {
        // getTestNodeList is overloaded. This String form calls the interface getTestNodeList,
        // while the (int, int, String) form below calls getTestRecordList and returns pages of
        // MyExaminationData.
        return appApi().getTestNodeList(node_pid, GetHeaderUtils.getRetrofitHeader());

    }
    //我的考试测试记录   考试列表

    public Observable<BaseDataResponse<BaseData<MyExaminationData>>> getTestNodeList(int page, int page_size, String user_id) {
        return appApi().getTestRecordList(page, page_size, user_id, GetHeaderUtils.getRetrofitHeader());

    }

    /**
     * 考试列表测试接口
     *
     * @return
     */

    public Observable<BaseDataResponse<BaseData<TestOneEntity>>> getTestList() {
        // Sends only the header and returns paged TestOneEntity items.
        return appApi().getTestList(GetHeaderUtils.getRetrofitHeader());

    }

    /**
     * 获取红包 我的账户
     *
     * @param size
     * @param page
     * @return
     */
    public Observable<BaseDataResponse<BaseData<RedPacketEntity>>> getBonusesList(int size, int page) {
        // Arguments keep their declared order, size before page. For example, getBonusesList(10,
        // 1) calls the interface with 10 and then 1.
        return appApi().getBonusesList(size, page, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 购买课程 webSocket
     *
     * @return
     */

    public Observable<MySocketData> getWebSocket() {
        // Converted to MySocketData by HttpResultFunc, the same mapping that pay uses.
        return appApi().getWebSocket(GetHeaderUtils.getRetrofitHeader())
                .map(new HttpResultFunc<MySocketData>());
    }

    //提交考试   成绩 接口

    public Observable<BaseDataResponse<MyExaminationData>> saveTestRecord(String
                                                                                  answerData) {
        // answerData becomes the body exactly as given, as in pay and addNotes, so the caller is
        // responsible for building the serialised answers.
        RequestBody body = new ParamsBuilder().buildRequestBody(answerData);
        return appApi().saveTestRecord(body, GetHeaderUtils.getRetrofitHeader());
    }


    /**
     * 注册手机号验证码
     *
     * @param mobile 手机号
     * @param type
     * @return
     */
    public Observable<BaseDataResponse<SmsData>> getSmsCode(String mobile,String type) {

        // mobile and type pass through as plain arguments, and no body is built.
        return appApi().getSmsCode(mobile,type, GetHeaderUtils.getRetrofitHeader());
    }



    /**
     * 发表评论的接口
     *
     * @return
     */
    public Observable<BaseDataResponse> publishComment(WriteRequest request) {
        // The whole WriteRequest is serialised into the body.
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().publishComment(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 添加笔记
     *
     * @return
     */

    public Observable<BaseDataResponse> addNotes(String
                                                         content) {
        // content is used as the body without passing through Gson, so the caller supplies the
        // complete body text.
        RequestBody body = new ParamsBuilder().buildRequestBody(
                content);
        return appApi().addNotes(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取笔记列表课程
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<NoteData>>> getCouNotesList(String id, int page, String status, int page_size) {
        // The four values go out in their declared order: id, page, status, page_size.
        return appApi().getCouNotesList(id, page, status, page_size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取笔记列表 我的
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<NoteData>>> getMyNotesList(int page, int page_size) {
        // Calls the interface method getMyCNotesList and sends only the paging values.
        return appApi().getMyCNotesList(page, page_size, GetHeaderUtils.getRetrofitHeader());
    }


    /**
     * 获取搜索列表
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<CourseData>>> getSearchList(String name, String order_type,
                                                                            int free, int page, int size) {
        // free is an int here. All five values keep their declared order.
        return appApi().getSearchList(name, order_type, free, page, size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取课程 new  新增type  字段
     * 0 单课 1 为专题
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<CourseData>>> getCourseList(int page, int page_size, String order_type, int free,
                                                                            String id) {
        // This overload is chosen when order_type is a String and free is an int. For example, (1,
        // 20, "0", 1, "5") goes out as ("5", 1, 20, "0", 1).
        LogUtil.e("---order_type----" + order_type);
        // The interface takes id first. The arguments are reordered here, so (page, page_size,
        // order_type, free, id) goes out as (id, page, page_size, order_type, free).
        return appApi().getCourseList(id, page, page_size, order_type, free, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取课程  有课程名称的时候需要用另外一个接口
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<CourseData>>> getCourseList(int page, int page_size, String order_type,
                                                                            String free, String id, String take) {
        // This overload is chosen when free is a String and take is supplied. With id "5" and take
        // "3", the call becomes ("5", page, page_size, order_type, free, "3").
        LogUtil.e("---order_type----" + order_type);
        // As in the other overload, id moves to the first position. free and take
        // follow order_type.
        return appApi().getCourseList(id, page, page_size, order_type, free, take, GetHeaderUtils.getRetrofitHeader());
    }




    /**
     * 获取课程评论列表
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<CourseCommentData>>> getCommiteList(String course_id, int page, int page_size) {
        // course_id comes first, followed by the paging values.
        return appApi().getCommiteList(course_id, page, page_size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取交易记录
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<MoneyBusinessData>>> getTransactionrecordList(String order_type, int page, int page_size) {
        // order_type comes first, then page and page_size.
        return appApi().getTransactionrecordList(order_type, page, page_size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取购买记录
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<OrderData>>> getPurchaseRecordList(String type, int page, int page_size) {
        // type comes first, then page and page_size.
        return appApi().getPurchaseRecordList(type, page, page_size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取优惠券
     *
     * @return
     */
    public Observable<BaseDataResponse<CouponOrderData>> app_new_order(String value_id, String type, String jobs_type) {
        // The three ids pass through unchanged. The reply is a single CouponOrderData, the same
        // type that getOrderDetails returns.
        return appApi().app_new_order(value_id, type, jobs_type, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * app用户使用优惠券购买
     */
    public Observable<BaseDataResponse> buyapp_new_order(String coupon_code, String order_id) {
        CouponRequest request = new CouponRequest();
        // The setters chain, so setCoupon_id must return the request for setOrder_id to be called
        // on it. coupon_code is stored under the coupon_id field.
        request.setCoupon_id(coupon_code).setOrder_id(order_id);
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().buy_app_new_order(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取用户观看记录
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<CourseData>>> getUserViewingRecordList(int page, int page_size) {
        // Sends only paging values. The reply keeps its BaseDataResponse wrapper, unlike
        // getCourseRecordList.
        return appApi().getUserViewingRecordList(page, page_size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取用户 课程
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<CourseData>>> getUserCourseList(String company_id, int page, int page_size) {
        // company_id comes first, followed by the paging values.
        return appApi().getUserCourseList(company_id, page, page_size, GetHeaderUtils.getRetrofitHeader());
    }


    /**
     * 清除观看记录
     */
    public Observable<BaseDataResponse> clear_viewing(String course_id) {
        // The course_id argument is stored in the request before serialising.
        CourseRequest request = new CourseRequest();
        request.setCourse_id(course_id);
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().clear_viewing(body, GetHeaderUtils.getRetrofitHeader());
    }


    /**
     * 获取优惠券
     *
     * @return
     */
    public Observable<BaseDataResponse<BaseData<CouponData>>> getCouponDataList(int page, String type) {
        // The second interface argument is fixed at 10, so only page and type vary between calls.
        return appApi().getUserCouponList(page, 10, type, GetHeaderUtils.getRetrofitHeader());
    }


    /**
     * 订单详情
     */

    public Observable<BaseDataResponse<CouponOrderData>> getOrderDetails(String order_id) {
        // order_id passes through unchanged.
        return appApi().getOrderDetails(order_id, GetHeaderUtils.getRetrofitHeader());
    }


    //----------------------------------------邀请好友---------------------------------------

    /**
     * 邀请接口
     *
     * @return
     */
    public Observable<BaseDataResponse<InvitationData>> getInvitationUser(String phone) {
        PhoneRequest request = new PhoneRequest();
        // Only phone is set here. getInvitationAccess reuses PhoneRequest with only code set, and
        // Gson by default omits fields that are null.
        request.setPhone(phone);
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().getInvitationUser(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 访问邀请链接
     */
    public Observable<BaseDataResponse> getInvitationAccess(String code) {
        PhoneRequest request = new PhoneRequest();
        request.setCode(code);
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().getInvitationAccess(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 个人邀请界面
     *
     * @return
     */
    public Observable<BaseDataResponse<InvitationData>> getInvitation(String user_name) {
        // The user_name argument is not passed on, so the request consists of the header only.
        return appApi().getInvitation(GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 邀请注册统计
     *
     * @return
     */
    public Observable<BaseDataResponse<InvitationDetailData>> getRegisteredRecordTotal(String id) {
        // id passes through unchanged, and the reply holds an InvitationDetailData total.
        return appApi().getRegisteredRecordTotal(id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 邀请统计详情
     *
     * @return
     */
    public Observable<BaseDataResponse<InvitationDetailData>> getRegisteredRecordList(int page, int page_size, String user_id, String years) {
        // All four values keep their declared order: page, page_size, user_id, years.
        return appApi().getRegisteredRecordList(page, page_size, user_id, years, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 课程管理中获取咨询等级
     *
     * @return
     */

    public Observable<BaseDataResponse<BaseData<LevelItem>>> getStatisticsList(String cours_id, int page, int page_size, String years) {
        // cours_id comes first, then paging, then years.
        return appApi().getStatisticsList(cours_id, page, page_size, years, GetHeaderUtils.getRetrofitHeader());
    }

    //----------------------------------------音频课程---------------------------------------
    public Observable<BaseDataResponse<BaseData<CourseMusic>>> getCourseArticlesList(String id) {
        // id passes through unchanged, and the reply is paged CourseMusic items.
        return appApi().getCourseArticlesList(id, GetHeaderUtils.getRetrofitHeader());
    }

    //----------------------------------------统计次数---------------------------------------
    public Observable<BaseDataResponse> postDatas(List<CountData> list) {
        // For a null list, no request is made and the method returns null instead of an
        // Observable, so callers must check before subscribing. An empty list is still sent and
        // serialises as [].
        if (list != null) {
            RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(list));
            return appApi().postCourseDatas(body, GetHeaderUtils.getRetrofitHeader());
        }
        return null;
    }

    //----------------------------------------获取服务器时间---------------------------------------

    public Observable<BaseDataResponse<TimeData>> getTime() {
        // The only method here that sends no GetHeaderUtils header.
        return appApi().getTime();
    }

    /**
     * 查询课程模块
     *
     * @param limit
     * @param page
     * @return
     */
    public Observable<BaseDataResponse<HomeDataBeanWrapper>> getCourse_index(int limit, int page) {
        // The parameters are swapped on the way out. getCourse_index(10, 1) calls the interface
        // with page 1 first and limit 10 second.
        return appApi().getCourse_index(page, limit, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 标签分等级
     *
     * @return
     */

    public Observable<BaseListResponse<CoursLabelBean>> getCourse_label(int page, int size) {
        // page and size keep their order and stay ints.
        return appApi().getCourse_label(page, size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 猜你喜欢课程
     */
    public Observable<BaseDataResponse<BaseData<CourseData>>> getLick_course(int page, int limit) {
        // page comes first, then limit, as declared. This is the reverse of how getCourse_index
        // declares them.
        return appApi().getLick_course(page, limit, GetHeaderUtils.getRetrofitHeader());
    }

    //---------------------------------------获取热点功能----------------------------------------
    public Observable<BaseDataResponse<BaseData<HotNewsData>>> getHotNewsDataList(int page, int pageSize) {
        // page and pageSize pass through unchanged.
        return appApi().getHotNewsDataList(page, pageSize, GetHeaderUtils.getRetrofitHeader());
    }

    //获取热点详情
    public Observable<BaseDataResponse<HotNewsData>> getHotNewsDetail(String online_id) {
        // online_id selects one HotNewsData.
        return appApi().getHotNewsDetail(online_id, GetHeaderUtils.getRetrofitHeader());
    }

    /*
    * 音频课程列表
    * */
    public Observable<BaseDataResponse<BaseData<MusicListDetailEntity>>> getMusicList(String name, int page, int pageSize) {
        // The name filter comes first, then page and pageSize as ints.
        return appApi().getMusicList(name, page, pageSize, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 视频音频课程列表接口
     */
    public Observable<BaseDataResponse<BaseData<MusicListDetailEntity>>> getAudioVideoList(String order_type, String page, int size) {
        // page is a String here, while size is an int.
        return appApi().getAudioVideoList(order_type, page, size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 所有课程列表
     */
    public Observable<BaseDataResponse<BaseData<MusicListDetailEntity>>> getHotCourseList(int size, String order_type, String page, String popular_order) {
        // Arguments go out in their declared order: size, order_type, page, popular_order.
        return appApi().getHotCourseList(size, order_type, page, popular_order, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 全平台热门课程推荐
     */
    public Observable<BaseDataResponse<HotCourseEntity>> getPopularCourse(int limit, String order_type, String page) {
        // limit is an int, and order_type and page are strings, passed in their declared order.
        return appApi().getPopularCourse(limit, order_type, page, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取历史得分
     */
    public Observable<BaseDataResponse<HistoryBean>> getTestMark(String course_id) {
        // course_id passes through unchanged, and the reply wraps a single HistoryBean.
        return appApi().getTestMark(course_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 考试结果推荐课程
     */
    public Observable<BaseDataResponse<BaseData<ExamtionResultRecommendData>>> getRecommend(int cours_type, int size, String id, String a_t_id) {
        // cours_type is not sent. Because size is an int, this call resolves to a different
        // interface overload from the three-string version below.
        return appApi().getRecommend(id, size, a_t_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 考试结果推荐课程
     */
    public Observable<BaseDataResponse<BaseData<ExamtionResultRecommendData>>> getRecommend(String a_t_id, String size, String page) {
        // This overload takes three strings and passes them in the same order. The int-taking
        // overload above builds its call from id, size and a_t_id.
        return appApi().getRecommend(a_t_id, size, page, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 历史学习记录列表
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<BaseDataResponse<BaseData<HistoryRecordBean>>> getHistoryRecord(int page, int size) {
        // page and size are passed through unchanged as the first two arguments.
        return appApi().getHistoryRecord(page, size, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 学习计划列表
     */
    public Observable<BaseDataResponse<BaseData<StudyPlanData>>> getLearningPlanU(String user_id, String company_id, String plan_id, int limit, int page, String schedule) {
        // The six filters pass through in declared order. limit and page are ints, and the rest
        // are strings.
        return appApi().getLearningPlanU(user_id, company_id, plan_id, limit, page, schedule, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取当前学习时长
     */
    public Observable<BaseDataResponse<StudyRecordBean>> getCountPlayTime(String course_id) {
        // course_id passes through unchanged, and the reply wraps one StudyRecordBean.
        return appApi().getCountPlayTime(course_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取公司详情
     */
    public Observable<CompanyInfoBean> getCompanyInfo(String company_id) {
        // Returns CompanyInfoBean directly, with no response wrapper.
        return appApi().getCompanyInfo(company_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 更新播放次数
     */
    public Observable<BaseDataResponse> upCountRecord(CountPlayCountRequest request) {
        // The whole CountPlayCountRequest is serialised into the body.
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().upCountRecord(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 课程点赞/取消点赞接口
     */
    public Observable<BaseDataResponse> upZan(ZanRequest request) {
        // The ZanRequest JSON is the body, and the same call serves both liking and unliking,
        // depending on what the request holds.
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().upZan(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 意见反馈
     */
    public Observable<BaseDataResponse> FeedBack(FeedBackRequest request) {
        // The whole FeedBackRequest is serialised into the body.
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().FeedBack(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 用户证书
     */
    public Observable<CertificateBean> getCertificateList(int thematicList) {
        // thematicList is passed to the interface as an int, unconverted.
        return appApi().getCertificateList(thematicList, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 证书详情
     */
    public Observable<CertificateInfoBean> getCertificateInfo(String cours_id, String character_id) {
        // cours_id and character_id pass through in order.
        return appApi().getCertificateInfo(cours_id, character_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 课程思维导图
     */
    public Observable<ChapterBean> Chapter(String cours_id) {
        // Chapter calls the interface method chapter, which is spelled in lower case.
        return appApi().chapter(cours_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 院校名称
     */
    public Observable<CollegeNameBean> getCollegeName() {
        // Sends only the header and returns CollegeNameBean unwrapped.
        return appApi().getCollegeName(GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 获取红包
     */
    public Observable<BaseDataResponse<RedEnvelopeEntity>> getRedEnvelope() {
        // getRedEnvelope and getRedEnvelopeAmount both return a RedEnvelopeEntity wrapper and
        // differ only in the interface method they call.
        return appApi().getRedEnvelope(GetHeaderUtils.getRetrofitHeader());
    }

    //查看红包
    public Observable<BaseDataResponse<RedEnvelopeEntity>> getRedEnvelopeAmount() {
        return appApi().getRedEnvelopeAmount(GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 收益指标
     */
    public Observable<ProfitBean> getProfit(int size, String page, String type, String years) {
        // Only size is converted, e.g. size 1 is sent as "1". The other arguments are already
        // strings.
        return appApi().getProfit(size + "", page, type, years, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 我的收益列表
     */
    public Observable<MyProfitBean> getMyProfit(int size, String page) {
        // size is sent as a string, e.g. 2 becomes "2".
        return appApi().getMyProfit(size + "", page, GetHeaderUtils.getRetrofitHeader());
    }


    /**
     * 获取提现信息
     */
    public Observable<PayBean> getPayMoney() {
        // Calls the interface method getPay with the header only.
        return appApi().getPay(GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 提现
     */
    public Observable<PaySuccessBean> getMoneyData(float icr_price) {
        MoneyDateRequest request = new MoneyDateRequest();
        // The float amount is set on MoneyDateRequest and serialised, so Gson writes it as a JSON
        // number. For example, 12.5f is written as 12.5.
        request.setPrice(icr_price);
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().getMoneyData(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 绑定支付宝
     */
    public Observable<BIndAliBean> bindAli(String payee_account, String real_name) {
        // The account and the real name go into one BIndAliRequest, which is serialised as a
        // single JSON body.
        BIndAliRequest request = new BIndAliRequest();
        request.setPayee_account(payee_account);
        request.setReal_name(real_name);
        RequestBody body = new ParamsBuilder().buildRequestBody(new Gson().toJson(request));
        return appApi().bindAli(body, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 发现
     */
    public Observable<FindBean> findTab(int page, int size) {
        // page comes first, then size, both as strings. findTab(10, 1) sends "10" and "1".
        return appApi().findTab(page + "", size + "", GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 首页标签
     *
     * @param only_fourth 未使用
     * @param node_type
     * @return
     */
    public Observable<IndexLableBean> indexLable(String only_fourth, String node_type) {
        // only_fourth is not sent, so only node_type reaches the interface.
        return appApi().indexLable(node_type, GetHeaderUtils.getRetrofitHeader());
    }

    //首页课程列表
    public Observable<CourseLableBean> indexCourseList(int page, int size, String select_p_id, String select_ch_id) {
        // page and size become strings. select_p_id and select_ch_id are passed through
        // unchanged.
        return appApi().indexCourseList(page + "", size + "", select_p_id, select_ch_id, GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 超级经理人排行榜列表
     *
     * @param page
     * @param size
     * @return
     */
    public Observable<SuperManagerBean> superManagerList(int page, int size) {
        // page and size become strings in that order.
        return appApi().superManagerList(page + "", size + "", GetHeaderUtils.getRetrofitHeader());
    }

    /**
     * 招聘院校
     */
    public Observable<JobCollegeBean> getTestCollege() {
        // Calls the interface method getCollegeTest with the header only.
        return appApi().getCollegeTest(GetHeaderUtils.getRetrofitHeader());
    }
}
