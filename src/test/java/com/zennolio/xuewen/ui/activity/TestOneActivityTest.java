/*
 * Tests the 测一测 quiz flow. answerSixtyPoints picks two answers worth 50 and 10, submits, and
 * returns the TestOneResultActivity that opens. One test reaches the exam from home through the
 * quiz list and detail page, then checks the score in the intent and in the server store, a
 * recommended course, and the way back to the main screen. The others check the header's
 * introduction page and the score poster with the user's invitation link, for an exam built
 * directly from intent extras.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** 测一测 from the home page: the quizzes, one quiz's page, answering it, the scored result, sharing the score. */
@RunWith(ServerTestRunner.class)
public class TestOneActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** Picks the 50-point answer, then the 10-point one, and submits. */
    private static Activity answerSixtyPoints(Activity exam) {
        View screen = exam.getWindow().getDecorView();
        // The first answer is tapped and textView_next moves on; the second question's answer
        // appears only after that, so it is waited for.
        AppTests.tap(AppTests.row(screen, "先和用户聊清楚"));
        AppTests.tap(exam.findViewById(R.id.textView_next));
        AppTests.waitFor(() -> AppTests.withText(screen, "重复执行") != null);
        AppTests.tap(AppTests.row(screen, "重复执行"));
        // On the last question, the right toolbar button submits the answers.
        AppTests.tap(exam.findViewById(R.id.tv_toolbar_center_right2));
        Activity result = AppTests.startNext();
        assertEquals(TestOneResultActivity.class, result.getClass());
        return result;
    }

    @Test
    public void homeQuizIsTakenAndScored() {
        Store.User user = AppTests.signIn("13805000501");
        View home = AppTests.tab(0);
        AppTests.waitFor(() -> home.findViewById(R.id.image_test) != null);
        AppTests.tap(home.findViewById(R.id.image_test));
        Activity quizzes = AppTests.startNext();
        assertEquals(TestOneActivity.class, quizzes.getClass());
        View root = quizzes.getWindow().getDecorView();
        // Only the lookup matters: this quiz's row is found in the list, and the result is not
        // used.
        AppTests.row(root, "数据分析能力测评");
        assertTrue(AppTests.texts(root).contains("通过简短的测评了解自己与岗位的匹配程度，测评结束后会推荐适合你的课程。"));

        AppTests.tap(AppTests.row(root, "产品经理胜任力测评"));
        Activity detail = AppTests.startNext();
        assertEquals(TestOneDetailActivity.class, detail.getClass());
        assertEquals("5 分钟了解你是否适合做产品经理。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        AppTests.tap(detail.findViewById(R.id.tv_start_test));
        Activity exam = AppTests.startNext();
        // The exam for this quiz gets key_type "2" from the detail page.
        assertEquals("2", exam.getIntent().getStringExtra("key_type"));

        Activity result = answerSixtyPoints(exam);
        // 50 + 10 gives 60; the default of -1 would show if the extra were missing.
        assertEquals(60, result.getIntent().getIntExtra("key_all_score", -1));
        AppTests.waitFor(() -> ((TextView) result.findViewById(R.id.tv_tips)).getText().length() > 0);
        // The first stored test record is the one saved for this submission, for quiz 21 with a
        // fraction of 60.
        Store.TestRecord saved = AppTests.server().store.testRecords.get(0);
        assertEquals(user.id, saved.user_id);
        assertEquals(21, saved.test_id);
        assertEquals(60, saved.fraction);
        // The result screen lists a recommended course row.
        AppTests.row(result.getWindow().getDecorView(), "用户需求分析");

        // On the result screen, the same right toolbar button returns to Main2Activity.
        AppTests.tap(result.findViewById(R.id.tv_toolbar_center_right2));
        assertEquals(Main2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerDetailOpensTheIntroduction() {
        AppTests.signIn("13805000502");
        // Built directly; the header is checked once a quiz row has loaded.
        Activity quizzes = Robolectric.buildActivity(TestOneActivity.class).setup().get();
        AppTests.row(quizzes.getWindow().getDecorView(), "产品经理胜任力测评");
        AppTests.tap(quizzes.findViewById(R.id.tv_detail));
        Activity intro = AppTests.startNext();
        assertEquals(UnderstandDetailsActivity.class, intro.getClass());
        assertTrue(AppTests.texts(intro.getWindow().getDecorView()).contains("测一测"));
        // The introduction receives the quiz text under key_content.
        assertTrue(intro.getIntent().getStringExtra("key_content").contains("测评结束后会推荐适合你的课程"));
    }

    @Test
    public void scoreIsSharedAsAPosterWithTheInvitationCode() {
        Store.User user = AppTests.signIn("13805000503");
        // The extras open the exam for quiz 21 with the same key_type "2" the home path passes;
        // the keys keep the spelling they have here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivityNew.class)
                .putExtra("Test_Id", "21").putExtra("Coutrse_Id", "111").putExtra("key_title", "产品经理胜任力测评")
                .putExtra("key_type", "2");
        Activity result = answerSixtyPoints(Robolectric.buildActivity(ExaminationActivityNew.class, intent).setup().get());
        AppTests.waitFor(() -> ((TextView) result.findViewById(R.id.tv_tips)).getText().length() > 0);
        // the screen asks for the invitation link on start; a tap before it came shares none
        AppTests.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(result, "mZingUrl") != null);
        AppTests.tap(result.findViewById(R.id.iv_make_certificate));
        Activity share = AppTests.startNext();
        assertEquals(ScoreShareActivity.class, share.getClass());
        // The poster's link ends in invite?code= followed by this user's invite_code.
        assertTrue(share.getIntent().getStringExtra("KEY_ZING_URL").endsWith("invite?code=" + user.invite_code));
        List<String> texts = AppTests.texts(share.getWindow().getDecorView());
        // The 60 points appear as 60分, next to the quiz title sentence.
        assertTrue(texts.toString(), texts.contains("60分") && texts.contains("在产品经理胜任力测评测试中，获得了"));

        AppTests.tap(share.findViewById(R.id.ll_weichat));
        // The share ends in the not-installed toast, as on the course poster.
        AppTests.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }
}
