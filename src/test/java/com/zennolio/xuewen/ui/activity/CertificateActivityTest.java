/*
 * Walks from the 我的 tab's certificate list down to the 产品经理 position page (ChapterActivity). It
 * checks what that page offers at three stages: courses unfinished, courses finished but no exam,
 * and exam passed. productManagerChapter does the navigation and waits for the page's details.
 * finishCourses marks the position's lessons watched before the page is opened, so the page reads
 * them when it loads. The exam is answered through
 * AuthResultActivityNewTest.answerCertificationExam, so a pass leaves a test-11 record for the
 * user before the page is revisited.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** 我的证书 on the 我的 tab, an area's positions, a position's medal and certificate, the exam from there, sharing it. */
@RunWith(ServerTestRunner.class)
public class CertificateActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** The 产品经理 medal page, reached from 我的证书 → 产品与数据. */
    private static Activity productManagerChapter() {
        // Each startNext below takes the activity the previous click started and asserts its
        // class, so a wrong turn fails at the step where it happens.
        AppTests.tab(3).findViewById(R.id.iv_certificate).performClick();
        Activity list = AppTests.startNext();
        assertEquals(CertificateActivity.class, list.getClass());
        AppTests.tap(AppTests.row(list.getWindow().getDecorView(), "产品与数据"));
        Activity area = AppTests.startNext();
        assertEquals(MyCertificateActivity.class, area.getClass());
        AppTests.row(area.getWindow().getDecorView(), "数据分析师");
        AppTests.tap(AppTests.row(area.getWindow().getDecorView(), "产品经理"));
        Activity chapter = AppTests.startNext();
        assertEquals(ChapterActivity.class, chapter.getClass());
        // tv_4 stays empty until the position's details arrive, so the tests read the page only
        // after that.
        AppTests.waitFor(() -> ((TextView) chapter.findViewById(R.id.tv_4)).getText().length() > 0);
        return chapter;
    }

    private static void finishCourses() {
        // Each node id packs a course and a lesson: 10251 splits as 10251 / 100 = 102 and 10251 %
        // 100 = 51. The seven ids cover lessons of courses 101 and 102.
        for (int node : new int[]{10101, 10102, 10103, 10201, 10202, 10203, 10251}) {
            AppTests.watched(node / 100, node % 100, true);
        }
    }

    @Test
    public void positionWithCoursesToDoAsksToFinishThemFirst() {
        AppTests.signIn("13805000401");
        Activity chapter = productManagerChapter();
        // With lessons left to do, the page shows this encouragement instead of the medal greeting
        // the certified test expects.
        assertEquals("革命尚未成功，同志仍需努力！", ((TextView) chapter.findViewById(R.id.tv_name)).getText().toString());
        AppTests.tap(chapter.findViewById(R.id.tv_cer));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTests.texts(dialog.getWindow().getDecorView()).contains("你还没有完成相关课程哟~"));
        // After the refusal, the certificate area ll_cer stays hidden.
        assertEquals(View.GONE, chapter.findViewById(R.id.ll_cer).getVisibility());
    }

    @Test
    public void finishedCoursesLeadThroughTheExamToTheCertificate() {
        Store.User user = AppTests.signIn("13805000402");
        finishCourses();
        Activity chapter = productManagerChapter();
        AppTests.tap(chapter.findViewById(R.id.tv_cer));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Once the courses are done, the refusal names the exam instead, and the dialog's rl leads
        // on to the exam screen.
        assertTrue(AppTests.texts(dialog.getWindow().getDecorView()).contains("你还没有通过认证考试哟~"));
        AppTests.tap(dialog.findViewById(R.id.rl));
        Activity exam = AppTests.startNext();
        assertEquals(ExaminationActivityNew.class, exam.getClass());

        Activity result = AuthResultActivityNewTest.answerCertificationExam(exam, true);
        AppTests.tap(result.findViewById(R.id.iv_make_certificate));
        Activity certificate = AppTests.startNext();
        assertEquals(ChapterActivity.class, certificate.getClass());
        // Same number rule as in the result test: XW111 plus the user id padded to six digits.
        String number = String.format("证书编号：XW111%06d", user.id);
        AppTests.waitFor(() -> number.equals(((TextView) certificate.findViewById(R.id.tv_4)).getText().toString()));
    }

    @Test
    public void certifiedUserSeesTheMedalAndSharesTheCertificate() {
        AppTests.signIn("13805000403");
        finishCourses();
        // The exam is built straight from the prompt's extras, without Coutrse_Id, so the user is
        // certified before the page is first visited.
        Activity exam = Robolectric.buildActivity(ExaminationActivityNew.class, new android.content.Intent()
                .putExtra("Test_Id", "11").putExtra("key_title", "产品经理上岗认证").putExtra("key_auth", 111)
                .putExtra("key_type", "1")).setup().get();
        // The result screen itself isn't used here; only the saved pass matters.
        AuthResultActivityNewTest.answerCertificationExam(exam, true).finish();

        Activity chapter = productManagerChapter();
        assertTrue(((TextView) chapter.findViewById(R.id.tv_name)).getText().toString().endsWith("恭喜你获得勋章"));
        AppTests.tap(chapter.findViewById(R.id.tv_cer));
        // For a certified user, tapping tv_cer shows ll_cer, which stayed GONE in the uncertified
        // test.
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.ll_cer).getVisibility());
        AppTests.tap(chapter.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        List<String> texts = AppTests.texts(share.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("保存本地"));
        // the picture goes to WeChat, which this host has not got
        AppTests.tap(share.findViewById(R.id.ll_weichat));
        AppTests.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // the QR code and label shown for the picture go half a second after the dialog closed
        long now = System.currentTimeMillis();
        // Waiting 600 ms rather than 500 leaves a margin past the half second. Here waitFor serves
        // as a loop over the clock.
        AppTests.waitFor(() -> System.currentTimeMillis() - now > 600);
        assertEquals(View.GONE, chapter.findViewById(R.id.ll_qr).getVisibility());
        assertEquals(View.GONE, chapter.findViewById(R.id.tv_renzheng).getVisibility());
    }
}
