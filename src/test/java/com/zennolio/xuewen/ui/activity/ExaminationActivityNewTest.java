/*
 * Exercises the exam screen for course 101, test 1. openCourseExam starts it with the extras the
 * player uses and checks that the first question is up. answerHalfAndSubmit gets question 1 right
 * and half of question 2, submits, and returns the activity that submitting started. The result
 * tests reuse that activity. Question 1 is single choice and question 2 is multiple choice, so
 * answering only 引入期 on it counts as one right answer out of two.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Answering a course exam (as the player's 考试 button opens it) and handing the answers to the result. */
@RunWith(ServerTestRunner.class)
public class ExaminationActivityNewTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** The exam of course 101, opened with the extras the player's 考试 button gives. */
    static ExaminationActivityNew openCourseExam() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivityNew.class)
                .putExtra("Test_Id", "1").putExtra("Coutrse_Id", "101");
        ExaminationActivityNew exam = Robolectric.buildActivity(ExaminationActivityNew.class, intent).setup().get();
        // The returned row is discarded; the lookup is there so callers continue only once the
        // first question's option is found.
        AppTests.row(exam.getWindow().getDecorView(), "发现并解决用户问题");
        return exam;
    }

    static boolean checked(View option) {
        // Each option row carries its tick in the cb_num CheckBox.
        return ((CheckBox) option.findViewById(R.id.cb_num)).isChecked();
    }

    /** Answers question 1 rightly and question 2 with one of its two right options, then submits. */
    static Activity answerHalfAndSubmit(ExaminationActivityNew exam) {
        View screen = exam.getWindow().getDecorView();
        AppTests.tap(AppTests.row(screen, "发现并解决用户问题"));
        AppTests.tap(exam.findViewById(R.id.textView_next));
        // The second question's options appear only after the page changes, so the wait comes
        // before tapping one.
        AppTests.waitFor(() -> AppTests.withText(screen, "引入期") != null);
        AppTests.tap(AppTests.row(screen, "引入期"));
        exam.findViewById(R.id.tv_toolbar_center_right2).performClick();
        // Returns the activity that submitting started, the result screen when every question has
        // an answer.
        return AppTests.startNext();
    }

    @Test
    public void answeredExamGoesToTheResultWithTheRightCount() {
        AppTests.signIn("13805000101");
        ExaminationActivityNew exam = openCourseExam();
        View screen = exam.getWindow().getDecorView();
        // The message lists every text on screen if the question title, with its number and its
        // 1/2 counter, is not found.
        assertTrue(AppTests.texts(screen).toString(), AppTests.texts(screen).contains("1.产品经理最核心的职责是什么？(单选)(1/2)"));
        // The correct-answer line appears only when reviewing, not while answering.
        assertNull("no answer shown while answering", AppTests.withText(screen, "正确答案:  B"));

        Activity result = answerHalfAndSubmit(exam);
        assertEquals(ExaminationResultActivityNew.class, result.getClass());
        // key_id carries the count of right answers: 1 of the 2 questions.
        assertEquals(1, result.getIntent().getIntExtra("key_id", -1));
        assertEquals("1", result.getIntent().getStringExtra("Test_Id"));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void singleChoiceKeepsOneOptionAndMultipleChoiceKeepsSeveral() {
        AppTests.signIn("13805000102");
        ExaminationActivityNew exam = openCourseExam();
        View screen = exam.getWindow().getDecorView();
        AppTests.tap(AppTests.row(screen, "写代码"));
        AppTests.tap(AppTests.row(screen, "设计海报"));
        // Tapping a second option of a single-choice question unticks the first one.
        assertFalse(checked(AppTests.row(screen, "写代码")));
        assertTrue(checked(AppTests.row(screen, "设计海报")));

        AppTests.tap(exam.findViewById(R.id.textView_next));
        AppTests.waitFor(() -> AppTests.withText(screen, "引入期") != null);
        AppTests.tap(AppTests.row(screen, "引入期"));
        AppTests.tap(AppTests.row(screen, "成长期"));
        // On the multiple-choice question both taps stay ticked.
        assertTrue(checked(AppTests.row(screen, "引入期")) && checked(AppTests.row(screen, "成长期")));
    }

    @Test
    public void submittingWithAnUnansweredQuestionKeepsTheExamOpen() {
        AppTests.signIn("13805000103");
        ExaminationActivityNew exam = openCourseExam();
        // Only question 1 gets an answer before submitting.
        AppTests.row(exam.getWindow().getDecorView(), "发现并解决用户问题").performClick();
        exam.findViewById(R.id.tv_toolbar_center_right2).performClick();
        // With question 2 unanswered, submitting shows a dialog instead of starting the result
        // screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(exam.isFinishing());
    }
}
