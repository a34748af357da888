/*
 * Reuses the exam flow of ExaminationActivityNewTest to submit a half-answered exam, waits until
 * the server store holds the user's test record, then opens 我的考试 from the 我的 tab. The record's row
 * must show a score of 50, and its detail must show the first question, the correct option and a
 * selected icon on the answer that was picked.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** 我的考试 on the 我的 tab: the user's exam records, and one record's answers against the key. */
@RunWith(ServerTestRunner.class)
public class MyExaminationActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void myExamsListTheRecordsAndOneShowsItsAnswers() {
        AppTests.signIn("13805000601");
        Activity result = ExaminationActivityNewTest.answerHalfAndSubmit(ExaminationActivityNewTest.openCourseExam());
        // Submission answers asynchronously; without this wait the exam list could load before the
        // record exists.
        AppTests.waitFor(() -> AppTests.server().store.testRecords.stream().anyMatch(
                t -> t.user_id == AppTests.server().store.userByPhone("13805000601").id));
        // Closes the result screen before navigating from the 我的 tab.
        result.finish();

        AppTests.tab(3).findViewById(R.id.my_examination).performClick();
        Activity exams = AppTests.startNext();
        assertEquals(MyExaminationActivity.class, exams.getClass());
        View row = AppTests.row(exams.getWindow().getDecorView(), "产品经理入门");
        assertTrue(AppTests.texts(row).contains("50分"));

        AppTests.tap(row);
        Activity detail = AppTests.startNext();
        assertEquals(ExaminationDetailActivity.class, detail.getClass());
        View root = detail.getWindow().getDecorView();
        AppTests.row(root, "1.产品经理最核心的职责是什么？(单选)");
        List<String> texts = AppTests.texts(root);
        assertTrue(texts.toString(), texts.contains("正确答案:  B "));
        ImageView picked = AppTests.row(root, "发现并解决用户问题").findViewById(R.id.cb_num);
        // The pick is checked through the drawable's source resource id, the icon being the only
        // visible mark of the chosen option.
        assertEquals(R.mipmap.ic_pay_true, shadowOf(picked.getDrawable()).getCreatedFromResId());
    }
}
