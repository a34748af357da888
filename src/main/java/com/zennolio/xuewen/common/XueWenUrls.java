/*
 * Holds the server roots and the relative endpoint paths as string constants, to be joined with a
 * Retrofit base URL by the request declarations. Each field is a compile-time constant, so classes
 * compiled against them inline the value and must be rebuilt when one changes. Paths differ in
 * form: most start without a slash, some start with one, some end with one, and several names
 * share the same path.
 */
package com.zennolio.xuewen.common;

/**
 * 连接常量类
 */

public class XueWenUrls {
    /**
     * 这里填写你的APP的接口根路径
     */
    public static final String BASE_URL = "http://api.learning-service.example/";
    /**
     * Second root alongside BASE_URL; this class does not choose between them, so whichever one
     * the client builder is given decides which server every path below reaches.
     */
    public static final String test_URL = "http://api.st.learning-service.example/";


    public static final String Login = "api/v1/login";//POST登陆
    public static final String CompanyInfo = "api/v1/CompanyInfo";//企业邀请码
    public static final String Register = "api/v1/Register";//POST注册

    public static final String TargetSoft = "api/v1/target";//GET方案
    public static final String pay = "api/v1/pay";//订单生成
    public static final String everybodyCompany = "api/v1/learning";//修改或新增全员大学的参数
    public static final String superManagerList = "api/v1/SuperGroup";//超管推荐列表
    public static final String indexCourseList = "api/v1/HomeCourse";//首页推荐课程列表
    public static final String price = "api/v1/price";//获取最新课程价格
    /**
     * Ends with a slash, so a segment concatenated onto it, for example an id 12, gives
     * api/v1/Recommend/12 with no extra separator; USER_COURSE, AdminUser, TestNode, CoursComment,
     * Countplaytime and Statistics end the same way.
     */
    public static final String Recommend = "api/v1/Recommend/";//POST/GET 个人或者企业学习方案推荐

    /**
     * From here down several paths begin with a slash; Retrofit resolves such a path from the host
     * root and drops any path part of the base URL, while paths without the slash are appended to
     * it. Both roots here end right after the host, so both forms reach the same address, but a
     * root with a path segment would split them.
     */
    public static final String RegisteredRecord = "/api/v1/RegisteredRecord";//POST/GET 注册记录
    public static final String UserCoupon = "/api/v1/UserCoupon";//个人优惠券
    public static final String InvitationUser = "/api/v1/InvitationUser";//邀请好友管理
    public static final String InvitationAccess = "/api/v1/InvitationAccess";//好友享受的邀请福利
    public static final String Invitation = "/api/v1/service/Invitation";//返回邀请说明html
    public static final String PayeeAccount = "/api/v1/getPayeeAccount";//获取个人信息


    public static final String USER_COURSE = "/api/v1/user_course/";//用户课程 单节和上传播放记录
    public static final String COURSE_LABEL = "/api/v1/course_label";//课程标签 收藏课程等
    public static final String LICK_COURSE = "/api/v1/lick_course";//点赞足迹 收藏
    /**
     * Same path as AudioVideo further down; they are separate constants, so editing one leaves the
     * other at the old address.
     */
    public static final String COURSE_INDEX = "/api/v1/course_index";//课程首页（获取各种标签）
    public static final String CLEAR_VIEWING = "api/v1/clear_viewing";//清空播放记录
    public static final String APP_NEW_READ = "/api/v1/app_new_read";//全员大学代办中心修改读取状态
    public static final String APP_NEW_ORDER = "/api/v1/app_new_order";//代办中心的预约点击和封面图及标题接口

    //工具类
    public static final String Oss = "api/v1/Oss";//GET获取oss配置参数
    /**
     * Same string as CoursLabel in the course comment group.
     */
    public static final String indexLable = "api/v1/CoursLabel";//企业标签列表
    public static final String AliyunSms = "api/v1/AliyunSms";//获取验证码
    public static final String AppVersion = "api/v1/AppVersion";
    public static final String FeedBack = "api/v1/UserFeedback";//意见反馈
    public static final String WebSocket = "api/v1/Service/WebSocket";//Socket通信

    public static final String CollegeModule = "api/v1/CollegeModule";//南哪上分类
    /**
     * Same path as COURSLIST and CourseDetail below.
     */
    public static final String CoursNode = "api/v1/cours";//获取课程树
    /**
     * Same path as Record below.
     */
    public static final String UserViewingRecord = "api/v1/UserViewingRecord";//POST保存  GET获取播放记录
    public static final String chapter = "api/v1/Achievements";//个人分类学习成果
    public static final String certificate = "api/v1/AchievementThematic";//个人专题成果证明

    public static final String Bonuses = "api/v1/Bonuses";//获取个人和企业推广邀请码
    public static final String UserCourse = "api/v1/UserCourse";//我的课程购买记录
    public static final String PurchaseRecord = "api/v1/PurchaseRecord";//POST购买记录
    public static final String ShufflingFigure = "api/v1/ShufflingFigure";//首页滚动图
    public static final String bindAli = "api/v1/BindingAccount";//新增绑定账户
    public static final String collegeName = "api/v1/college_name";//分类获取name
    /**
     * Same path as CountPlay below, and as Countplaytime apart from its trailing slash.
     */
    public static final String StudySoft = "api/v1/Countplaytime";//记录学习时间
    public static final String AdminUser = "api/v1/AdminUser/";//管理员登录
    public static final String LearningPlanU = "api/v1/LearningPlanU";//执行情况是否完成
    public static final String TestRecord = "api/v1/TestRecord";//测试记录
    public static final String UserHelp = "api/v1/UserHelp";// 企业招聘
    public static final String SubjectApppay = "api/v1/apppay";//购买课程
    public static final String Shopping_Mall= "api/v1/service/GetShopJump";//购买跳转商城

    public static final String AudioVideo= "api/v1/course_index";//获取首页音视频
    //Play模块
    public static final String TestMark = "api/v1/TestMark";//考试
    public static final String findtab = "api/v1/Discovery";//发现模块
    public static final String PublicComment = "api/v1/CoursComment";//添加评论
    public static final String UpZan = "api/v1/fabulous_save";//点赞保存

    //命名
    public static final String TestNode = "api/v1/TestNode/";//个人命名
    public static final String CoursComment = "api/v1/CoursComment/";//命名评论
    public static final String Countplaytime = "api/v1/Countplaytime/";//继续学习播放时长

    //收益
    public static final String Time = "/api/Time";//时间获取
    public static final String bonuses_list = "api/v1/bonuses_list";//推广记录 = 我的推广
    public static final String myprofit_list = "api/v1/getMyTransactionList";//获取我的奖励列表
    public static final String profit_list = "api/v1/bonuses_earnings";//分销收益
    public static final String bonuses_num = "api/v1/bonuses_num";//获取奖金数额
    public static final String getRecommendCourse = "api/v1/getRecommendCourse";//获取推荐课程列表

    //统计
    public static final String Statistics = "/api/v1/Statistics/";//用户课程统计

    //课程购买记录
    public static final String transactionrecord = "api/v1/TransactionRecord";//购买记录

    //课程评论数据接口集合
    public static final String CoursLabel = "api/v1/CoursLabel";//挑选课程分类
    public static final String COURSLIST = "api/v1/cours";//课程指定路线列表
    public static final String CourseDetail = "api/v1/cours";//获取课程信息
    public static final String Userlearninghistory = "api/v1/Userlearninghistory";//学习历史

    public static final String Article = "/api/v1/Article";//主页三个文章分类


    //获取新资讯
    public static final String GetPay = "api/pay/GetPay/index";//资讯
    public static final String CoursAuth = "api/v1/video_play";//看课程的权限
    public static final String CountPlay = "api/v1/Countplaytime";//保存播放进度
    public static final String Record = "api/v1/UserViewingRecord";//POST保存  GET获取播放记录


    public static final String CourseCompany = "api/v1/CompanyCourse";//企业选课

    public static final String CoursAudio = "/api/v1/CoursAudio";//获取文章信息


    public static final String CourseNotes = "api/v1/CourseNotes";

    public static final String CourseThematicLabel = "api/v1/CourseThematicLabel";//课程分类专区
    public static final String CourseThematicLabel_info = "api/v1/CourseThematicLabel_info";//专区课程信息

    public static final String getJobTest = "api/v1/getJobTest";//命名路线题目列表

    public static final String collegeTest = "api/v1/getJobCollege";//命名路线列表
    public static final String moneyData ="api/v1/createTransactionRecord";//提交企业学习币充值记录

}
