/*
 * Drives the certification exam for test 11 from the exam screen to the result screen. Each test
 * checks the result that is shown and the record the server saved. answerCertificationExam is
 * shared with CertificateActivityTest. It picks the answers, submits them and blocks until the
 * server holds a test-11 record for the signed-in user, so the record checks that follow don't
 * race the save. Each test signs in its own phone number after AppTests.freshStart has run.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The 产品经理 certification exam (as the player's prompt opens it): pass makes the certificate, fail does not. */
@RunWith(ServerTestRunner.class)
public class AuthResultActivityNewTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** Answers the two questions of test 11 rightly or wrongly, submits, and returns the result once saved. */
    static Activity answerCertificationExam(Activity exam, boolean right) {
        // The second question's text is polled on this root, because that question appears only
        // after textView_next has been tapped.
        View screen = exam.getWindow().getDecorView();
        // A true flag taps the right answer to each question and false taps a wrong one, which
        // gives the 100分 and 0分 the tests expect.
        AppTests.tap(AppTests.row(screen, right ? "产品需求文档" : "项目进度表"));
        AppTests.tap(exam.findViewById(R.id.textView_next));
        AppTests.waitFor(() -> AppTests.withText(screen, "最小可行产品") != null);
        AppTests.tap(AppTests.row(screen, right ? "最小可行产品" : "最有价值球员"));
        AppTests.tap(exam.findViewById(R.id.tv_toolbar_center_right2));
        Activity result = AppTests.startNext();
        assertEquals(AuthResultActivityNew.class, result.getClass());
        // The wait checks only the record at index 0. Once any record exists for this user and
        // test 11, a later call returns without waiting for its own save, so the retake test waits
        // for two records itself.
        AppTests.waitFor(() -> AppTests.server().store.testRecords.size() > 0
                && AppTests.server().store.testRecords.get(0).user_id == AppTests.server().store.userByPhone(
                        com.zennolio.xuewen.bean.local.DbUtil.getUser().getPhone()).id
                && AppTests.server().store.testRecords.get(0).test_id == 11);
        return result;
    }

    private static Activity openFromThePrompt() {
        // These extras match the ones the course player's finish prompt sends (Test_Id 11,
        // key_auth 111, key_type 1), so the exam opens as it would from there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivityNew.class)
                .putExtra("Test_Id", "11").putExtra("Coutrse_Id", "101").putExtra("key_title", "产品经理上岗认证")
                .putExtra("key_auth", 111).putExtra("key_type", "1");
        return Robolectric.buildActivity(ExaminationActivityNew.class, intent).setup().get();
    }

    @Test
    public void passingMakesTheCertificate() {
        Store.User user = AppTests.signIn("13805000301");
        Activity result = answerCertificationExam(openFromThePrompt(), true);
        assertEquals("恭喜您成功通过了\n产品经理上岗认证资格考试！", ((TextView) result.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals("100分", ((TextView) result.findViewById(R.id.tv_m)).getText().toString());
        // 111 is the key_auth extra, carried through to the saved record as a_t_id.
        assertEquals(111, AppTests.server().store.testRecords.get(0).a_t_id);

        AppTests.tap(result.findViewById(R.id.iv_make_certificate));
        Activity certificate = AppTests.startNext();
        assertEquals(ChapterActivity.class, certificate.getClass());
        // The number is XW111 followed by the user id padded to six digits; for user id 42 it
        // reads 证书编号：XW111000042. It is polled because the certificate page fills it in after
        // loading.
        String number = String.format("证书编号：XW111%06d", user.id);
        AppTests.waitFor(() -> number.equals(((TextView) certificate.findViewById(R.id.tv_4)).getText().toString()));
        assertEquals(View.VISIBLE, certificate.findViewById(R.id.ll_cer).getVisibility());
        assertTrue(((TextView) certificate.findViewById(R.id.tv_info2)).getText().toString().contains("被评为产品经理"));
    }

    @Test
    public void failingLeavesTheCertificateButtonOff() {
        AppTests.signIn("13805000302");
        Activity result = answerCertificationExam(openFromThePrompt(), false);
        assertEquals("很遗憾，您没有通过\n产品经理上岗认证资格考试哟~", ((TextView) result.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals("0分", ((TextView) result.findViewById(R.id.tv_m)).getText().toString());
        // A fail leaves iv_make_certificate present but disabled.
        assertFalse(result.findViewById(R.id.iv_make_certificate).isEnabled());
        assertEquals(0, AppTests.server().store.testRecords.get(0).fraction);
    }

    @Test
    public void aPassingRetakeIsScoredAsTheCertification() {
        AppTests.signIn("13805000303");
        Activity failed = answerCertificationExam(openFromThePrompt(), false);
        AppTests.tap(failed.findViewById(R.id.tv_retry));
        Activity result = answerCertificationExam(AppTests.startNext(), true);
        // The second save is awaited here, because the helper's own wait was already met by the
        // failed attempt's record.
        AppTests.waitFor(() -> AppTests.server().store.testRecords.size() == 2);
        // Both attempts ran from the same extras, so the record at index 0 carries a_t_id 111
        // whichever attempt it is.
        assertEquals(111, AppTests.server().store.testRecords.get(0).a_t_id);
        // The button is polled, since it becomes enabled only once the retake's result has loaded.
        AppTests.waitFor(() -> result.findViewById(R.id.iv_make_certificate).isEnabled());
        assertEquals("100分", ((TextView) result.findViewById(R.id.tv_m)).getText().toString());
    }
}
