/*
 * Gives static access to the local database: DAOs come from DbCore's session, each service is
 * created lazily once, and the logged-in User is cached in memory as the single row with id 1.
 * Getters load it on first use and return empty values when it is absent; setUserInfoData merges a
 * UserInfoData into it and persists through setUser.
 */
package com.zennolio.xuewen.bean.local;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.dao.CourseDataDao;
import com.zennolio.xuewen.bean.local.dao.CourseReadDao;
import com.zennolio.xuewen.bean.local.dao.UserDao;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.bean.local.db.CourseRead;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.bean.local.service.CourseService;
import com.zennolio.xuewen.bean.local.service.ReadService;
import com.zennolio.xuewen.bean.local.service.UserService;
import com.zennolio.xuewen.util.LogUtil;

import java.net.URLDecoder;

public class DbUtil {
    private static UserService userService;
    private static ReadService readService;
    private static CourseService courseService;
    private static User user;
    private static CourseRead mRead;
    private static Gson gson;

    public static UserDao getUserDao() {
        return DbCore.getDaoSession().getUserDao();
    }

    /**
     * Created once on first call and reused; readService and courseService follow the same
     * pattern.
     */
    public static UserService getUserService() {
        if (userService == null) userService = new UserService(getUserDao());
        return userService;
    }

    public static CourseReadDao getCourseReadDao() {
        return DbCore.getDaoSession().getCourseReadDao();
    }

    public static CourseDataDao getCourseDataDao() {
        return DbCore.getDaoSession().getCourseDataDao();
    }

    public static ReadService getReadService() {
        if (readService == null) readService = new ReadService(getCourseReadDao());
        return readService;
    }

    public static CourseService getCourseService() {
        if (courseService == null) courseService = new CourseService(getCourseDataDao());
        return courseService;
    }


    /**
     * Loads the row with id 1 into the cache; no other id is ever queried here.
     */
    public static void initUser() {
        user = getUserService().query(1L);
    }

    public static User getUser() {
        if (user == null) initUser();
        return user;
    }

    /**
     * True only when a row exists, its is_login flag is set and its token is non-empty; a stored
     * user with token "" counts as logged out.
     */
    public static boolean isLogin() {
        if (user == null) initUser();
        if (user == null) return false;
        return user.getIs_login() && !TextUtils.isEmpty(user.getToken());
    }

    public static String getToken() {
        if (user == null) initUser();
        if (user == null) return "";
        return user.getToken();
    }

    public static String getUserId() {
        if (user == null) initUser();
        if (user == null) return "";
        return user.getUser_id();
    }

    /**
     * Parses the profile JSON kept on the user into a Company, creating the shared Gson once;
     * gives null when no user or no profile text exists, and Gson also yields null for the text
     * null.
     */
    public static Company getCompany() {
        if (user == null) initUser();
        if (user == null || TextUtils.isEmpty(user.getProfile())) return null;
        if (gson == null) gson = new Gson();
        return gson.fromJson(user.getProfile(), Company.class);
    }

    /**
     * Passing null clears only the in-memory cache; the stored row stays, so the next getter
     * reloads it.
     */
    public static void setUser(User user) {
        if (user == null) {
            DbUtil.user = null;
            return;
        }
        // With a user already cached the new one gets id 1, so saveOrUpdate overwrites the single
        // row; with none cached the incoming id is kept.
        if (DbUtil.user != null) user.setId(1L);
        DbUtil.user = user;
        getUserService().saveOrUpdate(user);
    }

    public static void setUserInfoData(UserInfoData userInfoData) {
        if (userInfoData == null) return;
        // Reuses the cached user, so fields not set below keep their earlier values; a new User is
        // cached at once, which makes setUser give it id 1.
        if (user == null) user = new User();

        user.setRole_id("" + userInfoData.getRole_id());
        user.setUser_id("" + userInfoData.getId());
        if (!TextUtils.isEmpty(userInfoData.getPicture_all()))
            user.setPicture(userInfoData.getPicture_all());

        if (!TextUtils.isEmpty(userInfoData.getNick_name())) {
            try {
                // Turns any % not followed by two hex digits into %25 so URLDecoder does not
                // reject it: "100%" becomes "100%25" and decodes back to "100%". On failure the
                // old nick name stays.
                String decode = URLDecoder.decode(userInfoData.getNick_name().replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                user.setNick_name(decode);
                LogUtil.e("-----" + decode);
            } catch (Exception e) {
                LogUtil.e("-----" + e.toString());
            }
        }

        user.setPhone(userInfoData.getPhone());
        user.setName(userInfoData.getName());
        user.setLable_id("" + userInfoData.getLable_id());
        user.setSex(0 == userInfoData.getSex() ? "女" : (1 == userInfoData.getSex() ? "男" : "保密"));
        user.setStatus("" + userInfoData.getStatus());
        user.setArea("" + userInfoData.getArea());
        user.setCounty("" + userInfoData.getCounty());
        user.setRegion_name(userInfoData.getRegion_name());
        user.setGold(userInfoData.getGold());
        user.setProvince("" + userInfoData.getProvince());
        user.setUser_coupon(userInfoData.getUser_coupon());
        user.setEarnings_price("" + userInfoData.getEarnings_price());

        if (!TextUtils.isEmpty(userInfoData.getIntroduction())) {
            try {
                String decode = URLDecoder.decode(userInfoData.getIntroduction().replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                user.setIntroduction(decode);
                LogUtil.e("-----" + decode);
            } catch (Exception e) {
                LogUtil.e("-----" + e.toString());
            }
        }

        if (userInfoData.getToken() != null) {
            user.setToken(userInfoData.getToken());
            user.setIs_login(true);
        }
        if (userInfoData.getProfile_toString() != null)
            user.setProfile(userInfoData.getProfile_toString());

        setUser(user);
    }


    /**
     * A null read clears only the cached mRead; the stored rows are untouched.
     */
    public static void setCourseRead(CourseRead read) {
        if (read == null) {
            DbUtil.mRead = null;
            return;
        }
        DbUtil.mRead = read;
        getReadService().saveOrUpdate(read);
    }

    /**
     * Null data is ignored; otherwise the course is logged by name and saved or updated.
     */
    public static void setCourseData(CourseData data) {
        if (data == null) return;
        LogUtil.e("--------保存" + data.getCourse_name());
        getCourseService().saveOrUpdate(data);
    }

}
