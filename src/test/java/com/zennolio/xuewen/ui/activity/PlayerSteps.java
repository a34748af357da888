package com.zennolio.xuewen.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.common.ApiService;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the course and player job tests share: opening a course as the course lists do, time passing, a tap on a list row, a purchase. */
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
        AppTests.tap(list.findViewHolderForAdapterPosition(position + headers).itemView);
    }

    /** The player's tab (介绍, 笔记, 讨论) chosen by tapping its title. */
    public static void tab(CourseMusicPlayerActivity player, String title) {
        AppTests.withText(player.findViewById(R.id.magic_indicator), title).performClick();
        idle(Duration.ofMillis(100));
    }

    /** A course bought with the wallet balance through the app's own ApiService (the server's rules decide). */
    public static void bought(int courseId) {
        ApiService.getInstance().buyCourse("" + courseId).blockingFirst();
    }
}
