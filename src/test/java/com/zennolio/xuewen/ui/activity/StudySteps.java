package com.zennolio.xuewen.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.util.GetHeaderUtils;
import com.zennolio.xuewen.common.request.CountPlayCountRequest;
import com.zennolio.xuewen.common.request.NoteRequest;
import com.zennolio.xuewen.common.request.RecordRequest;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import org.robolectric.Robolectric;

/**
 * What a signed-in user has done elsewhere in the app (the player, notes, an invitation code), sent
 * through the app's own ApiService, and ways to reach the study screens as the user does.
 */
public final class StudySteps {
    private StudySteps() {
    }

    /**
     * AppTests.freshStart(), and ButterKnife's click debouncer enabled again: a test that ends right
     * after an @OnClick leaves it off for the rest of the JVM (its re-enable runnable dies with that
     * test's looper).
     */
    public static void freshStart() {
        AppTests.freshStart();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Watched node n of a seed course (node ids are course id * 100 + n). */
    public static void watch(int courseId, int node, boolean finished) {
        ApiService.getInstance().uploadRecord(new RecordRequest().setCourse_id(courseId)
                .setCourse_node_id(courseId * 100 + node).setFinished(finished ? 1 : 0).setWatch_time(60)).blockingFirst();
    }

    public static void study(int minutes) {
        ApiService.getInstance().upCountRecord(new CountPlayCountRequest().setUser_id(DbUtil.getUserId())
                .setStudy_time("" + minutes * 60000L)).blockingFirst();
    }

    public static void note(int courseId, String text) {
        ApiService.getInstance().addNotes(new Gson().toJson(new NoteRequest().setCourse_id("" + courseId)
                .setNotes_content(text))).blockingFirst();
    }

    /** Adds a free course to my courses, as its detail page does. */
    public static void enrol(int courseId) throws Exception {
        ApiService.appApi().addMyCourse("" + courseId, GetHeaderUtils.getRetrofitHeader()).execute();
    }

    /** Joins a company by its invitation code and stores the user as the app does afterwards. */
    public static void joinCompany(String code) {
        ApiService.getInstance().getInvitationAccess(code).blockingFirst();
        UserInfoData info = ApiService.getInstance().getAdminUser().blockingFirst().getData();
        DbUtil.setUserInfoData(info);
    }

    /** The main screen on a tab: 0 首页, 1 发现, 2 我的学习, 3 我的; returns the tab's view once shown. */
    public static View tab(int index, String title) {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(index);
        AppTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(title) != null
                && main.getSupportFragmentManager().findFragmentByTag(title).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(title).getView();
    }

    public static View studyTab() {
        return tab(2, "我的学习");
    }

    /** Clicks as the user taps, then lets the screen lay out again. */
    public static void tap(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The shown text view with this text, or null. */
    public static TextView text(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (or grid cell) that holds the shown text, waiting for it to show. */
    public static View row(View root, String text) {
        AppTests.waitFor(() -> text(root, text) != null);
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
