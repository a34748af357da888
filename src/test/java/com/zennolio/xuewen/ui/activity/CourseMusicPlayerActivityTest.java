/*
 * Exercises the course player, CourseMusicPlayerActivity, opened through PlayerSteps. It covers
 * whether a course is priced or bought, lesson playback under trial rules, and the progress and
 * study time saved on leaving. It also covers the certification prompt after a position's last
 * lesson, sharing, and per-label view counts. PlayerSteps.idle advances playback by the given
 * Duration, as the position checks after it show. Results are read from the server store through
 * record, playAuths, enrolled and labelViews. Each test signs in its own phone and seeds purchases
 * or watched lessons before opening the player, so the player loads with them.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.util.CountCourseDataUtils;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Open a course, play a video lesson (trial), record progress and study time, share a course, course-label views. */
@RunWith(ServerTestRunner.class)
public class CourseMusicPlayerActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /**
     * The wait after leaving treats null as "not saved yet".
     */
    private static Store.Record record(Store.User user, int nodeId) {
        return AppTests.server().store.record(user.id, nodeId);
    }

    /** The lesson list (目录) of the video panel, opened. */
    private static RecyclerView lessons(CourseMusicPlayerActivity player) {
        // tv_video_num opens the lesson popup, and the list is read from the popup's content view,
        // not from the activity.
        player.findViewById(R.id.tv_video_num).performClick();
        return player.myVideoListPopupWindow.getContentView().findViewById(R.id.recyclerView);
    }

    @Test
    public void unboughtCourseShowsItsPriceAndBuyButtonAndChargedLessons() {
        AppTests.signIn("13804000001");
        CourseMusicPlayerActivity player = PlayerSteps.open(102).get();

        List<String> texts = AppTests.texts(player.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("用户需求分析"));
        assertEquals("¥99.00", ((TextView) player.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_layout).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.tv_start_learn).getVisibility());
        // Without a purchase, every lesson node shows the charge mark.
        for (CourseNode node : player.courseNodeBeanList) {
            assertTrue(node.isShowCharge());
        }
    }

    @Test
    public void boughtCourseOffersStartLearningWithoutAPrice() {
        AppTests.signIn("13804000002").gold = 199;
        PlayerSteps.bought(103);
        CourseMusicPlayerActivity player = PlayerSteps.open(103).get();

        assertTrue(AppTests.texts(player.getWindow().getDecorView()).contains("数据分析实战"));
        assertEquals(View.GONE, player.findViewById(R.id.ll_layout).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.tv_start_learn).getVisibility());
        // Once the course is bought, node 1 loses the charge mark.
        assertFalse(player.courseNodeBeanList.get(1).isShowCharge());
    }

    @Test
    public void startLearningPlaysTheFirstLessonWithTheClock() {
        Store.User user = AppTests.signIn("13804000003");
        CourseMusicPlayerActivity player = PlayerSteps.open(101).get();

        // Starting to learn plays node 10101, the first lesson, which asks for a play auth for it
        // and enrolls the user in course 101 on the server.
        player.findViewById(R.id.tv_start_learn).performClick();
        AppTests.waitFor(() -> player.getMyVideoPlayer().isPlaying());
        assertTrue(AppTests.server().store.playAuths.containsValue(10101));
        AppTests.waitFor(() -> AppTests.server().store.enrolled(user.id).contains(101));
        // After 30 s of play, the position is at least 30000 ms and the start button has been
        // hidden.
        PlayerSteps.idle(Duration.ofSeconds(30));
        assertTrue(player.getMyVideoPlayer().getCurrentPosition() >= 30000);
        assertEquals(View.GONE, player.findViewById(R.id.tv_start_learn).getVisibility());
    }

    @Test
    public void unboughtCourseRefusesLessonsPastTheTrialLesson() {
        AppTests.signIn("13804000004");
        CourseMusicPlayerActivity player = PlayerSteps.open(102).get();
        // The count is taken before the click, because a refused lesson must not ask for a play
        // auth.
        int auths = AppTests.server().store.playAuths.size();

        PlayerSteps.clickRow(lessons(player), 1);
        assertEquals("您还没有购买该课程\n请购买之后再来学习", ShadowToast.getTextOfLatestToast());
        // One second passes, so that a late request would show up in the count.
        PlayerSteps.idle(Duration.ofSeconds(1));
        assertEquals(auths, AppTests.server().store.playAuths.size());
    }

    @Test
    public void trialLessonStopsAtTheTrialLimitAndOffersBuying() {
        AppTests.signIn("13804000005");
        CourseMusicPlayerActivity player = PlayerSteps.open(106).get();

        PlayerSteps.clickRow(lessons(player), 0);
        AppTests.waitFor(() -> player.getMyVideoPlayer().isPlaying());
        // The trial limit falls between 239 and 241 seconds of play: the lesson is still playing
        // at 239 s and stopped two seconds later.
        PlayerSteps.idle(Duration.ofSeconds(239));
        assertTrue(player.getMyVideoPlayer().isPlaying());
        PlayerSteps.idle(Duration.ofSeconds(2));
        assertFalse(player.getMyVideoPlayer().isPlaying());
        // getmLlTrySee returns the trial-end overlay, and its child at index 1 is the buy action
        // clicked below.
        View trySee = player.controller.getmLlTrySee();
        assertEquals(View.VISIBLE, trySee.getVisibility());
        assertTrue(AppTests.texts(trySee).contains("试看已结束，购买后可观看完整课程"));

        ((ViewGroup) trySee).getChildAt(1).performClick();
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(CourseOrderDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Playback stays stopped while the order screen opens.
        assertFalse(player.getMyVideoPlayer().isPlaying());
    }

    @Test
    public void leavingMidLessonRecordsThePositionAndStudyTimeAndTheLessonResumesThere() {
        Store.User user = AppTests.signIn("13804000006");
        ActivityController<CourseMusicPlayerActivity> screen = PlayerSteps.open(101);
        CourseMusicPlayerActivity player = screen.get();
        player.findViewById(R.id.tv_start_learn).performClick();
        AppTests.waitFor(() -> player.getMyVideoPlayer().isPlaying());
        PlayerSteps.idle(Duration.ofSeconds(90));

        // Pausing and stopping save the position and study time in the background, hence the wait
        // that follows.
        screen.pause().stop();
        AppTests.waitFor(() -> record(user, 10101) != null && user.study_ms > 0);
        Store.Record record = record(user, 10101);
        // After 90 s of play, both values must fall between 90000 and 92000 ms, which allows a
        // two-second margin.
        assertTrue("watch_time " + record.watch_time, record.watch_time >= 90000 && record.watch_time < 92000);
        assertEquals(0, record.finished);
        assertTrue("study " + user.study_ms, user.study_ms >= 90000 && user.study_ms < 92000);
        // The first player is destroyed before the second one opens on the same course.
        screen.destroy();

        CourseMusicPlayerActivity again = PlayerSteps.open(101).get();
        again.findViewById(R.id.tv_start_learn).performClick();
        AppTests.waitFor(() -> again.getMyVideoPlayer().isPlaying());
        // The tip shows watch_time as minutes and seconds. For 90500 ms, 90500 / 1000 = 90 and 90
        // − 60 = 30, so it reads 上次观看到01:30，点击继续观看. This works because the range check above keeps
        // the time at 90 to 91 seconds.
        String tip = "上次观看到01:" + (record.watch_time / 1000 - 60) + "，点击继续观看";
        AppTests.withText(again.getMyVideoPlayer(), tip).performClick();
        // Tapping the tip seeks playback to the saved position.
        assertTrue(again.getMyVideoPlayer().getCurrentPosition() >= record.watch_time);
    }

    @Test
    public void finishingTheLastLessonOfAPositionOffersItsCertificationExam() {
        Store.User user = AppTests.signIn("13804000007");
        user.gold = 99;
        PlayerSteps.bought(102);
        // This is CertificateActivityTest's finishCourses list without 10103, so playing row 2 of
        // course 101 (node 10103) is what completes the position.
        for (int node : new int[]{10101, 10102, 10201, 10202, 10203, 10251}) {
            AppTests.watched(node / 100, node % 100, true);
        }
        CourseMusicPlayerActivity player = PlayerSteps.open(101).get();

        PlayerSteps.clickRow(lessons(player), 2);
        AppTests.waitFor(() -> player.getMyVideoPlayer().isPlaying());
        // Five minutes of play are taken to run past the lesson's end. The prompt appears and the
        // record is marked finished.
        PlayerSteps.idle(Duration.ofMinutes(5));
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, record(user, 10103).finished);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppTests.texts(prompt.getWindow().getDecorView()).toString(),
                AppTests.texts(prompt.getWindow().getDecorView()).contains("恭喜您获得了\n产品经理上岗认证考试资格立即前往，获取您的岗位资格认证吧！"));

        prompt.findViewById(R.id.rl).performClick();
        Intent exam = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExaminationActivityNew.class.getName(), exam.getComponent().getClassName());
        // These are the same extras AuthResultActivityNewTest's exam opener uses.
        assertEquals("11", exam.getStringExtra("Test_Id"));
        assertEquals(111, exam.getIntExtra("key_auth", 0));
        assertEquals("1", exam.getStringExtra("key_type"));
    }

    @Test
    public void sharingToWeChatReportsThatWeChatIsNotInstalled() {
        AppTests.signIn("13804000008");
        CourseMusicPlayerActivity player = PlayerSteps.open(104).get();
        player.musicView.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(AppTests.texts(share.getWindow().getDecorView()).contains("生成海报"));
        // In this share dialog, ll_sems is hidden.
        assertEquals(View.GONE, share.findViewById(R.id.ll_sems).getVisibility());

        share.findViewById(R.id.ll_weichat).performClick();
        AppTests.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // With WeChat missing, no other screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void openedCoursesAreCountedPerLabelAndCourseForTheStatistics() {
        AppTests.signIn("13804000010");
        // a new process has counted nothing yet
        CountCourseDataUtils.getInstance().clearAll();
        PlayerSteps.open(101);
        PlayerSteps.open(102);
        PlayerSteps.open(101);
        PlayerSteps.open(103);

        // the user leaves the app: its screens are hidden
        RuntimeEnvironment.getApplication().onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Map<String, Integer> views = AppTests.server().store.labelViews;
        // The counts go up after the trim, so the key of the last course opened is awaited before
        // any count is read.
        AppTests.waitFor(() -> views.containsKey("2:103"));
        // Keys pair a label with a course. Course 101 was opened twice and counts 2, 102 counts 1,
        // and 103 counts under label 2.
        assertEquals(Integer.valueOf(2), views.get("1:101"));
        assertEquals(Integer.valueOf(1), views.get("1:102"));
        assertEquals(Integer.valueOf(1), views.get("2:103"));
    }
}
