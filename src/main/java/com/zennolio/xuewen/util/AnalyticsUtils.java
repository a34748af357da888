/*
 * Turns user actions on course, profile, login, invitation and audio screens into analytics
 * events. Each public static method builds a one-entry map from its arguments. It picks an event
 * id made of the "xuewen_" prefix plus a fixed number from 1 to 39, and passes both to sendEvent,
 * which logs every key and value and then calls MobclickAgent.onEvent. Several methods return
 * early on an empty id or a missing stored user, and then no event is sent. The class keeps no
 * state beyond two string constants, so its methods can be called in any order.
 */
package com.zennolio.xuewen.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.xuewen.utils.LogUtils;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：友盟统计
 */
public class AnalyticsUtils {
    // 事件id前缀
    private static String VERSIONS = "xuewen_";
    // 分隔符
    private static String separator = "---";

    /**
     * banner  id://标题
     */
    public static void onBanner(Context context, String id) {
        // No empty check here, so a null or empty banner id is still sent as event xuewen_1.
        Map<String, String> map = new HashMap<>();
        map.put("banner", id);
        sendEvent(context, VERSIONS + "1", map);
    }

    /**
     * 进入课程详情
     */
    public static void onCourse(Context context, String id, String title) {
        // A null or empty id sends nothing, but the title is not checked, so a null title is still
        // sent, joined as the text "null".
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The value is the id, the "---" separator and the title joined; e.g. id "12" and title
        // "Java" give "12---Java" under key course_id.
        map.put("course_id", id + separator + title);
        sendEvent(context, VERSIONS + "2", map);
    }

    /**
     * 进入学员列表的 id://标题
     */
    public static void onXueyuan(Context context, String id, String title) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Same id---title shape as onCourse, sent under its own key as event xuewen_3.
        map.put("xueyuan_title", id + separator + title);
        sendEvent(context, VERSIONS + "3", map);
    }

    /**
     * 进入规划列表的 id://标题
     */
    public static void onPlan(Context context, String id, String title) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Same guard and id---title value, recorded as event xuewen_4.
        map.put("plan_title", id + separator + title);
        sendEvent(context, VERSIONS + "4", map);
    }

    /**
     * 进入专题列表的 id://标题
     */
    public static void onSubject(Context context, String id, String title) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("subject_title", id + separator + title);
        sendEvent(context, VERSIONS + "5", map);
    }

    /**
     * 进入课程标签的 id://标题
     */
    public static void onCourseLable(Context context, String id, String title) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Same guard and id---title value, recorded as event xuewen_6 under key
        // course_lable_title.
        map.put("course_lable_title", id + separator + title);
        sendEvent(context, VERSIONS + "6", map);
    }

    /**
     * 支付方式
     */
    public static void onPay(Context context, String id, String title) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The payment id and title are joined the same way and recorded as event xuewen_7.
        map.put("pay_type", id + separator + title);
        sendEvent(context, VERSIONS + "7", map);
    }

    /**
     * 购买
     */
    public static void onBuy(Context context, String id, String title) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The purchased item's id and title are joined the same way and recorded as event
        // xuewen_8.
        map.put("buy_course", id + separator + title);
        sendEvent(context, VERSIONS + "8", map);
    }

    // ============================ 以下为 我的页面流程
    // ===================================

    /**
     * 邀请--邀请有礼用户
     */
    public static void onInvitate(Context context) {
        // Without a stored user nothing is sent; this check keeps the getPhone and getNick_name
        // calls below from running on null.
        if (DbUtil.getUser() == null) {
            return;
        }
        // Falls back to the nickname when the phone is null or empty; e.g. phone "" and nick_name
        // "nick" give the fixed prefix followed by "nick".
        String phone = TextUtils.isEmpty(DbUtil.getUser().getPhone())
                ? DbUtil.getUser().getNick_name()
                : DbUtil.getUser().getPhone();
        Map<String, String> map = new HashMap<>();
        map.put("invitates", "点击邀请有礼的用户:" + phone);
        sendEvent(context, VERSIONS + "9", map);
    }

    /**
     * 邀请--分享二维码
     */
    public static void onInvitateQr(Context context) {
        if (DbUtil.getUser() == null) {
            return;
        }
        String account = DbUtil.getUser().getAccount();
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null account into the text "null" instead of storing a
        // null value.
        map.put("onInvitateQr", "" + account);
        sendEvent(context, VERSIONS + "10", map);
    }

    /**
     * 邀请--邀请明细
     */
    public static void onInvitateDetail(Context context, String people) {
        if (DbUtil.getUser() == null) {
            return;
        }
        String account = DbUtil.getUser().getAccount();
        Map<String, String> map = new HashMap<>();
        // The value is the account, a fixed label, then people appended directly with no
        // separator; people is not checked.
        map.put("onInvitateDetail", account + " :邀请明细" + people);
        sendEvent(context, VERSIONS + "11", map);
    }

    /**
     * 奖学金入口
     */
    public static void onMyCoupon(Context context, String value) {
        // No guard on value, so a null value is sent as the label followed by "null".
        Map<String, String> map = new HashMap<>();
        map.put("onMyCoupon", "我的奖学金： " + value);
        sendEvent(context, VERSIONS + "12", map);
    }

    /**
     * 我的笔记入口
     */
    public static void onMyNote(Context context, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("onMyNote", "我的笔记数量： " + value);
        sendEvent(context, VERSIONS + "13", map);
    }

    /**
     * 我的课程入口
     */
    public static void onMyCourse(Context context, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("onMyCourse", "我的课程： " + value);
        sendEvent(context, VERSIONS + "14", map);
    }

    /**
     * 我的订单入口
     */
    public static void onMyOrder(Context context, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("onMyOrder", "我的订单： " + value);
        sendEvent(context, VERSIONS + "15", map);
    }

    /**
     * 我的考试入口
     */
    public static void onMyExamination(Context context, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("onMyExamination", "我的考试： " + value);
        sendEvent(context, VERSIONS + "16", map);
    }

    /**
     * 我的 考试分数
     */
    public static void onMyExaminationValue(Context context, String course, String value) {
        Map<String, String> map = new HashMap<>();
        // Course and score are joined around a label; e.g. course "A" and value "90" give "A", two
        // spaces, the label, then "90".
        map.put("onMyExaminationValue", course + "  分数：" + value);
        sendEvent(context, VERSIONS + "17", map);
    }

    /**
     * 我的 邀请码 入口
     */
    public static void onMyInvitateCode(Context context, String code) {
        Map<String, String> map = new HashMap<>();
        // The invitation code is stored exactly as given, with no empty check.
        map.put("onMyInvitateCode", code);
        sendEvent(context, VERSIONS + "18", map);
    }

    // ============================ 以下为 视频课程播放页面流程
    // ===================================

    /**
     * 播放视频
     *
     * @param id
     */
    public static void onPlayVideo(Context context, String id) {
        // An empty video id skips event xuewen_19 entirely.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("onPlayVideo", id);
        sendEvent(context, VERSIONS + "19", map);
    }

    /**
     * 进入视频的评论
     *
     * @param course_id
     */
    public static void onCourseCommit(Context context, String course_id) {
        // An empty course id skips the comment-entry event; otherwise the id is sent after a fixed
        // label.
        if (TextUtils.isEmpty(course_id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("onCourseCommit", "课程id:" + course_id);
        sendEvent(context, VERSIONS + "20", map);
    }

    /**
     * 进入视频的笔记
     *
     * @param course_id
     */
    public static void onCourseNote(Context context, String course_id) {
        if (TextUtils.isEmpty(course_id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("onCourseNote", "课程id:" + course_id);
        sendEvent(context, VERSIONS + "21", map);
    }

    /**
     * Sends the given text unchanged as event xuewen_22, skipping null or empty text.
     */
    public static void onAddCommit(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("onAddCommit", value);
        sendEvent(context, VERSIONS + "22", map);
    }

    /**
     * Sends the given text unchanged as event xuewen_23, skipping null or empty text.
     */
    public static void onAddNote(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("onAddNote", value);
        sendEvent(context, VERSIONS + "23", map);
    }

    // ============================ 以下为 登录页面流程
    // ===================================

    /**
     * 登录
     *
     * @param id
     */
    public static void login_in(Context context, String id) {
        // Only login_in skips an empty id; login_out and the other login-flow methods below send
        // their id even when it is null or empty.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("login_in", id);
        sendEvent(context, VERSIONS + "24", map);
    }

    /**
     * 登出
     *
     * @param id
     */
    public static void login_out(Context context, String id) {
        // No guard, so logging out with a null id still records event xuewen_25.
        Map<String, String> map = new HashMap<>();
        map.put("login_out", id);
        sendEvent(context, VERSIONS + "25", map);
    }

    /**
     * register
     *
     * @param context
     * @param id
     */
    public static void register_in(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("register_in", id);
        sendEvent(context, VERSIONS + "26", map);
    }

    /**
     * 忘记密码
     *
     * @param context
     * @param id
     */
    public static void forgot_password(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("forgot_password", id);
        sendEvent(context, VERSIONS + "27", map);
    }

    /**
     * 修改密码
     *
     * @param context
     * @param id
     */
    public static void change_password(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("change_password", id);
        sendEvent(context, VERSIONS + "28", map);
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param id
     */
    public static void get_smsCode(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("get_smsCode", id);
        sendEvent(context, VERSIONS + "29", map);
    }

    /**
     * 第三方登陆
     *
     * @param context
     * @param id
     */
    public static void accout_other(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accout_other", id);
        sendEvent(context, VERSIONS + "30", map);
    }

    // ===================================== 以下为 个人信息相关
    // ===================================

    /**
     * 进入个人信息页
     *
     * @param context
     * @param id
     */
    public static void user_info(Context context, String id) {
        // The profile-edit events, numbered 31 to 36, all store id unchanged under a key equal to
        // the method name.
        Map<String, String> map = new HashMap<>();
        map.put("user_info", id);
        sendEvent(context, VERSIONS + "31", map);
    }

    /**
     * 修改头像
     *
     * @param context
     * @param id
     */
    public static void change_head(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("change_head", id);
        sendEvent(context, VERSIONS + "32", map);
    }

    /**
     * 修改性别
     *
     * @param context
     * @param id
     */
    public static void change_sex(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("change_sex", id);
        sendEvent(context, VERSIONS + "33", map);
    }

    /**
     * 修改所在地区
     *
     * @param context
     * @param id
     */
    public static void change_pace(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("change_pace", id);
        sendEvent(context, VERSIONS + "34", map);
    }

    /**
     * 修改个人简介
     *
     * @param context
     * @param id
     */
    public static void change_introduction(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("change_introduction", id);
        sendEvent(context, VERSIONS + "35", map);
    }


    /**
     * 修改昵称
     *
     * @param context
     * @param id
     */
    public static void change_nickName(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("change_nickName", id);
        sendEvent(context, VERSIONS + "36", map);
    }

    /**
     * 音频播放点击
     *
     * @param context
     * @param name
     */
    public static void onClick_audio(Context context, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("onClick_audio", name);

        // The audio events, numbered 37 to 39, send name unchanged with no empty check.
        sendEvent(context, VERSIONS + "37", map);
    }

    /**
     * 音频播放--播放
     *
     * @param context
     * @param name
     */
    public static void play_music(Context context, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("play_music", name);

        sendEvent(context, VERSIONS + "38", map);
    }

    /**
     * 音频倍速与播放完成
     *
     * @param context
     */
    public static void music_up_down(Context context, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("music_up_down", name);

        sendEvent(context, VERSIONS + "39", map);
    }

    /**
     * 统计自定义时间的点击事件
     */
    private static void sendEventDuration(Context context, String eventId, Map<String, String> value,
                                          int duration) {
        // Logs the same way as sendEvent, then records the event with onEventValue, attaching
        // duration as the numeric value for the event.
        LogUtils.i(" ---- " + eventId + " ---- ");
        for (String key : value.keySet()) {
            LogUtils.i(key + " ---- " + value.get(key));
        }
        LogUtils.i(" ------------- 记录点击次数和点击时间长度");
        // The map entries become the event's attributes and duration its counted value.
        MobclickAgent.onEventValue(context, eventId, value, duration);
    }

    /**
     * 统计自定义事件的点击次数
     */
    private static void sendEvent(Context context, String eventId, Map<String, String> value) {
        // Shared sink for every public method: it logs the event id, then each key/value pair,
        // then records the event with the map as attributes.
        LogUtils.i(" ----" + eventId + "---- ");
        // Logging runs for every event before it is recorded, so each sent pair also appears in
        // the log.
        for (String key : value.keySet()) {
            LogUtils.i(key + " ---- " + value.get(key));
        }
        LogUtils.i(" ------------- 记录点击次数");
        MobclickAgent.onEvent(context, eventId, value);
    }

    /**
     * 不包含其他参数的事件点击次数
     */
    private static void sendEvent(Context context, String eventId) {
        // Overload with no attributes: it logs only the id and records a bare event.
        LogUtils.i(" ----" + eventId + "---- ");
        MobclickAgent.onEvent(context, eventId);
    }
}
