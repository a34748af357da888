/*
 * Central store of string keys, integer codes, path fragments, user-facing messages and
 * process-wide mutable flags shared across the app. Constant keys let the code that writes a value
 * and the code that reads it back agree on one string. The non-final static fields hold state that
 * lives as long as the process; any class can read or reassign them with no coordination through
 * this class. Nothing here runs logic, so correctness depends on callers writing these fields
 * before others read them.
 */
package com.zennolio.xuewen.util;

/**
 * Has only static members, so everything is reached through the class name and no instance is
 * needed.
 */
public class AppConstants {

    public static final String API_KEY = "YOUR_API_KEY";
    /**
     * Not initialised here, so register_time reads 0 and register_phone reads null until some code
     * assigns them.
     */
    public static long register_time;
    public static String register_phone;
    /**
     * Starts as a non-null empty string, so calling equals on it against BD_EXIT_APP works before
     * any exit has been recorded.
     */
    public static String appExit = "";//appExit等于BD_EXIT_APP表示应用退出
    public static boolean isFirstVideo;//视频是否第一次重新开始
    public static final String BD_EXIT_APP = "bd_project_exit";

    /**
     * Starts true, unlike isConnect and isLogin, which default to false.
     */
    public static boolean isCIDGet = true;
    public static boolean isConnect;
    public static boolean isLogin;
    /**
     * Null until assigned, so readers must handle the unset case.
     */
    public static String GETUI_CID;

    /**
     * Two distinct codes; if compared against each other's values, they must stay different for
     * the two cases to be told apart.
     */
    public static final int Music_in = 233;
    public static final int Music_out = 234;

    /**
     * Key strings are matched by value, not by field name, so renaming a field is harmless but
     * changing its string breaks any reader still using the old text.
     */
    public static final String KEY_PLAY = "key_play";

    public static final String KEY_PLAY_VIDEO = "key_play_video";
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FINISH = "key_finish";
    public static final String KEY_MyMusicView = "key_mymusicview";
    public static final String KEY_DELETE_MUSIC = "key_delete_music";

    public static final String KEY_DELETE_MYMUSIC = "key_delete_mymusic";

    public static final String KEY_FIRST_PLAY = "key_first_play";
    public static final String KEY_PAUSE = "key_pause";
    public static final String KEY_RESET = "key_reset";
    public static final String KEY_AUTH = "key_auth";
    /**
     * The value "key_current_audio" differs from the field name, so lookups must use the constant
     * rather than a literal built from the name.
     */
    public static final String KEY_NEW_AUDIO = "key_current_audio";
    public static final String KEY_DISAPPEAR = "key_disappear";
    public static final String KEY_NEXT = "key_next";
    public static final String KEY_CANCEL = "key_cancel";
    public static final String KEY_SHARE = "key_share";
    public static final String KEY_RESTUDY = "key_restudy";
    public static final String KEY_START_LEARN = "key_start_learn";

    public static final String KEY_BUY_SUCCESS = "key_buy_success";

    /**
     * The value is "key_bean", not a spelling of the field name.
     */
    public static final String KEY_BEAD = "key_bean";

    public static final String KEY_All_SCORE = "key_all_score";

    public static final String KEY_NAME = "key_name";

    public static final String KEY_TYPE = "key_type";

    public static final String KEY_URL = "key_url";
    public static final String KEY_ID = "key_id";

    public static final String KEY_CURRENT_ID = "key_current_id";
    public static final String KEY_PRE_NODE_ID = "key_pre_node_id";
    public static final String KEY_REFRESH_COMMENT = "key_refresh_comment";

    public static final String KEY_REFRESH_DATA = "key_refresh_data";
    public static final String KEY_REFRESH_STUDY_TIME = "key_refresh_study_time";

    public static final String KEY_REFRESH_ADD = "key_refresh_add";
    public static final String KEY_NODE_ID = "key_node_id";
    public static final String KEY_CURRENT_NODE_ID = "key_current_node_id";
    public static final String KEY_HOME_COURSE_ID = "key_home_course_id";

    /**
     * Result codes must stay unique among themselves: 12, 13, 14, 16, 9, 100000 and 111111 are all
     * different, so a switch on them has no clashing cases.
     */
    public static final int Success_buy_13 = 13;//支付成功
    public static final int Success_Success = 14;//分享成功
    public static final int Register_12 = 12;//注册成功
    public static final int Register_100000 = 100000;
    public static final int ForceExit_111111 = 111111;
    public static final int Invivtite_success = 16;
    public static final int ACTIVITY_FOR_RESULT_VIDEORECORD = 9;
    public static final String Success_canle = "Success_canle";
    public static final String Success = "Success";

    public static final String sms = "sms";

    public static final String play = "play";

    /**
     * Unlike most keys here, these are not final, so reassigning one changes the key for every
     * later reader and writer.
     */
    public static String CouponDataList = "CouponDataList";
    public static String CouponSELETEDataList = "CouponSELETEDataList";
    public static final String play_video = "video";

    public static final String play_music = "music";
    public static final String ForGetPass = "ForGetPass";
    public static final String register = "register";

    public static final int tab = 323;
    public static final String appIn = "appIn";//是否进入APP


    /**
     * Path fragments begin with a slash; FILE_DIR "/xuewen/cloudFiles" lies under Down_FILE_DIR
     * "/xuewen".
     */
    public static final String video_url = "/JLY/video";

    public static final String Name = "Name";
    public static final String Expiration = "Expiration";
    public static final String SecurityToken = "SecurityToken";
    public static final String LIST = "LIST";

    public static final String ReTest = "ReTest";

    public static final String colurseId = "colurseId";
    public static final String colurseImg = "colurseImg";
    public static final String phone = "phone";

    public static final String capter_type = "chapter_type";
    /**
     * These keys use the plain values "id" and "name", which differ from the "key_" prefix used
     * elsewhere.
     */
    public static final String capter_id = "id";
    public static final String capter_name = "name";
    public static final String capter_bean = "bean";

    public static final String lable_id = "lable_id";

    public static final String order_type = "order_type";

    public static final String ReFresh = "ReFresh";

    public static final String ReFreshList = "ReFreshList";

    public static final String FIRST = "first";

    public static final String FILE_DIR = "/xuewen/cloudFiles";//录视频存放路径


    public static final String Down_FILE_DIR = "/xuewen";

    public static final String WEB_SOCKET_ip = "ip";

    public static final String GetNickname = "GetNickname";//修改昵称

    public static final String GetIntroduction = "GetIntroduction";//修改简介

    public static final String ChangePass = "ChangePass"; //修改密码

    public static final String Test_Id = "Test_Id";//考试ID

    public static final String Coutrse_Id = "Coutrse_Id";//课程ID

    public static final String Data_Course_Model = "Data_Course_Model";

    public static final String CoursLabelBean = "CoursLabelBean";//课程的实体

    public static final String User = "user";//现在登录用户的实体

    public static final String showProgressBar = "showProgressBar";
    public static final String KEY_SCORE = "KEY_SCORE";
    public static final String GUANGGAO_IMG = "guanggao_img";
    public static final String KEY_ZING_URL = "KEY_ZING_URL";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信开发者APPID

    public static final String MCH_ID = "YOUR_MCH_ID";//微信商家ID号，和腾讯那块对接

    public static final String NOTIFY_URL = "http://wxpay.weixin.qq.com/pub_v2/pay/notify.v2.php";//微信客户端支付测试

    /**
     * Loopback address given as a fixed string.
     */
    public static final String SPBILL_CREATE_IP = "127.0.0.1";



    /**
     * Non-final key names, reassignable at run time like CouponDataList.
     */
    public static String CouponOrderData="CouponOrderData";//这个是生成订单以后服务器返回的Data值

    public static String CouponOrderDataId="CouponOrderDataId";//这个是生成订单以后服务器的orderId的值

    /**
     * Each message matches the error code given in its trailing comment; a caller picks the text
     * by that code.
     */
    public static final String Video_4003 = "无效的输入，请检查输入地址或者网络链接";//视频播放错误信息反馈 error 4003
    public static final String Video_code = "视频加载失败，请稍后再试";//视频播放错误信息反馈 error -1004002
    public static final String Video_4004 =  "没有设置视频源或视频地址不存在";//视频播放错误信息反馈 error 4004
    public static final String Video_4005 =  "读取视频源失败";//error 4005
    public static final String Video_4008 =  "视频加载超时，请检查网络状况";//error 4008
    public static final String Video_4018 =  "媒体源不支持或者无效" ;//error 4018
    public static final String Video_4019 =  "视频编码格式不支持" ;//error 4019

    /**
     * Durations are in seconds: 120 gives a two-minute wait, and the debug value shortens it to 5.
     * Both are non-final.
     */
    public static int SMS_COUNT_DOWN_SECONDS = 120;
    public static int SMS_COUNT_DOWN_SECONDS_DEBUG = 5;// 调试用，缩短倒计时等待时间

    public static final String accessKeyId = "accessKeyId";

    public static final String accessKeySecret = "accessKeySecret";

    /**
     * Defaults to 0 until assigned.
     */
    public static int unReadCount;//未读数量

    public static class config {
        /**
         * A compile-time constant, so Java inlines it into classes that read it; changing it needs
         * those classes recompiled.
         */
        public static final boolean DEVELOPER_MODE = true;// 开发者调试模式
    }

    /**
     * Three numbered rules, each written as number, dot and tab, separated by newlines. The field
     * is not final, so it can be replaced at run time.
     */
    public static String invitatetext="1.\t邀请对象仅限于未注册学问网的新用户；\n" +
            "2.\t新用户注册成功后，邀请人即可获得一张30元奖学金，购买课程可用，有效期90天；\n" +
            "3.\t在参与活动过程中，如发现违规行为（违规行为包括但不限于恶意批量注册、无效手机、虚假信息等）学问网将封停账号，并撤销获得的相关赠品。";
}
