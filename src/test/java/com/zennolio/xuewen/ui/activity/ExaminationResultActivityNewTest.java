/*
 * Checks the result screen and the screens it opens, starting from ExaminationActivityNewTest's
 * half-right submission. halfRightResult waits for the 继续努力 tip before returning. Each test then
 * reads either the stub store's test records or the next activity the screen starts. Every test
 * signs in its own user, so the records and history counts it sees come from its own attempts.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The course exam result saves the score, recommends courses, shows the wrong answers and the score history. */
@RunWith(ServerTestRunner.class)
public class ExaminationResultActivityNewTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static Activity halfRightResult() {
        Activity result = ExaminationActivityNewTest.answerHalfAndSubmit(ExaminationActivityNewTest.openCourseExam());
        // The tip is filled in only after the screen's request completes, so waiting on it makes
        // sure the score is saved and shown before the asserts.
        AppTests.waitFor(() -> "继续努力".equals(((TextView) result.findViewById(R.id.tv_tips)).getText().toString()));
        return result;
    }

    @Test
    public void resultSavesTheScoreAndRecommendsTheNextCourse() {
        Store.User user = AppTests.signIn("13805000201");
        Activity result = halfRightResult();
        // One right answer out of two gives 1 / 2 × 100 = 50 points.
        assertEquals("50分", ((TextView) result.findViewById(R.id.tv_m)).getText().toString());
        // Reading index 0 assumes this submission is the only test record in the store at this
        // point.
        Store.TestRecord saved = AppTests.server().store.testRecords.get(0);
        assertEquals(user.id, saved.user_id);
        assertEquals(50, saved.fraction);
        assertEquals(1, saved.correct);

        View recommended = AppTests.row(result.getWindow().getDecorView(), "用户需求分析");
        // The click has to go to ll_root_view inside the recommended row, not to the row found by
        // its text.
        recommended.findViewById(R.id.ll_root_view).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The recommended course opens the player with id 102.
        assertEquals("102", play.getStringExtra("colurseId"));
    }

    @Test
    public void wrongAnswersAreReviewedWithTheRightOptions() {
        AppTests.signIn("13805000202");
        Activity result = halfRightResult();
        // The wrong-answers button reopens the exam screen in review mode.
        AppTests.tap(result.findViewById(R.id.iv_false_question));
        Activity review = AppTests.startNext();
        assertEquals(ExaminationActivityNew.class, review.getClass());
        View screen = review.getWindow().getDecorView();
        // Waits for question 2's correct-answer line, A and B. Only the missed question is listed,
        // so question 1's option must be absent.
        AppTests.waitFor(() -> AppTests.withText(screen, "正确答案:  A B ") != null);
        List<String> texts = AppTests.texts(review.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("我的错题") && texts.contains("2.以下哪些属于产品生命周期阶段？(多选)(2/2)"));
        assertNull(AppTests.withText(screen, "发现并解决用户问题"));
    }

    @Test
    public void historyShowsEveryAttemptOfTheCourse() {
        AppTests.signIn("13805000203");
        // The first result screen is finished before the second attempt, and both attempts stay
        // recorded for the history.
        halfRightResult().finish();
        Activity second = halfRightResult();
        AppTests.tap(second.findViewById(R.id.iv_history_result));
        Activity history = AppTests.startNext();
        assertEquals(HistoryResultActivity.class, history.getClass());
        AppTests.waitFor(() -> "50分".equals(((TextView) history.findViewById(R.id.tv_history_best_record)).getText().toString()));
        assertEquals("2次", ((TextView) history.findViewById(R.id.tv_test_count)).getText().toString());
        // Both attempts scored 50, and neither counts as a pass.
        assertEquals("0次", ((TextView) history.findViewById(R.id.tv_pass_count)).getText().toString());
        assertEquals(2, ((android.support.v7.widget.RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void resultPictureIsHandedToWeChat() {
        AppTests.signIn("13805000205");
        Activity result = halfRightResult();
        AppTests.tap(result.findViewById(R.id.iv_share));
        // Taps the WeChat item in the share dialog the share button opened.
        AppTests.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_weichat));
        // WeChat itself is not on this host
        AppTests.waitFor(() -> "您还未安装微信客户端".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void retakeOpensTheSameExamAgain() {
        AppTests.signIn("13805000204");
        Activity result = halfRightResult();
        // Retry starts the exam with the same test and course extras and finishes the result
        // screen.
        AppTests.tap(result.findViewById(R.id.tv_retry));
        Intent retake = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExaminationActivityNew.class.getName(), retake.getComponent().getClassName());
        assertEquals("1", retake.getStringExtra("Test_Id"));
        assertEquals("101", retake.getStringExtra("Coutrse_Id"));
        assertTrue(result.isFinishing());
    }
}
