package com.zennolio.xuewen.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.RecordRequest;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the course and player job tests (E1-E11) share: opening a course as the course lists do, time passing, a tap on a list row. */
public final class PlayerSteps {
    private PlayerSteps() {
    }

    /** The player as every course list opens it (extras colurseId, colurseImg), once the course details have arrived. */
    public static ActivityController<CourseMusicPlayerActivity> open(int courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseMusicPlayerActivity.class)
                .putExtra("colurseId", "" + courseId).putExtra("colurseImg", "");
        ActivityController<CourseMusicPlayerActivity> controller = Robolectric.buildActivity(CourseMusicPlayerActivity.class, intent).setup();
        CourseMusicPlayerActivity player = controller.get();
        AppTests.waitFor(() -> player.courseNodeBeanList != null || player.nodeAudioList != null);
        idle(Duration.ofMillis(100));
        return controller;
    }

    /** The main looper's clock moves on by the given time, running what falls due. */
    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** A tap on row `position` of a list (headers not counted), laid out first as on screen. */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int headers = list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0;
        list.findViewHolderForAdapterPosition(position + headers).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is exactly `text` under `root`, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The player's tab (介绍, 笔记, 讨论) chosen by tapping its title. */
    public static void tab(CourseMusicPlayerActivity player, String title) {
        withText(player.findViewById(R.id.magic_indicator), title).performClick();
        idle(Duration.ofMillis(100));
    }

    /** A lesson the signed-in user watched elsewhere in the app, reported through the app's own ApiService. */
    public static void watched(int courseId, int nodeId, boolean finished) {
        ApiService.getInstance().uploadRecord(new RecordRequest().setCourse_id(courseId).setCourse_node_id(nodeId)
                .setFinished(finished ? 1 : 0).setWatch_time(300000)).blockingFirst();
    }

    /** A course bought with the wallet balance through the app's own ApiService (the server's rules decide). */
    public static void bought(int courseId) {
        ApiService.getInstance().buyCourse("" + courseId).blockingFirst();
    }
}
