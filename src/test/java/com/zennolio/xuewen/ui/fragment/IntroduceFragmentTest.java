/*
 * Robolectric tests of the course player's introduction tab and its exam button, run against the
 * stub server. A free course shows its title, lesson count and author, and its exam button starts
 * the exam screen with the test and course ids. An unbought course only shows a toast, and a
 * course without a test hides the button.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.ExaminationActivityNew;
import com.zennolio.xuewen.ui.activity.PlayerSteps;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The course introduction tab, the course's final exam from the player. */
@RunWith(ServerTestRunner.class)
public class IntroduceFragmentTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void introductionOfAFreeCourseShowsItAndOpensItsExam() {
        AppTests.signIn("13804000401");
        CourseMusicPlayerActivity player = PlayerSteps.open(101).get();
        // Reads the texts of the sticky nav layout's content area, which holds the introduction.
        List<String> texts = AppTests.texts(player.findViewById(R.id.id_stickynavlayout_content));
        assertTrue(texts.toString(), texts.contains("产品经理入门"));
        assertTrue(texts.toString(), texts.contains("3课时"));
        assertTrue(texts.toString(), texts.contains("学问研究院"));

        player.findViewById(R.id.tv_exam).performClick();
        Intent exam = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExaminationActivityNew.class.getName(), exam.getComponent().getClassName());
        // The extra keys "Test_Id" and "Coutrse_Id" are spelled as the app uses them.
        assertEquals("1", exam.getStringExtra("Test_Id"));
        assertEquals("101", exam.getStringExtra("Coutrse_Id"));
    }

    @Test
    public void examIsRefusedBeforeBuyingAndHiddenWithoutATest() {
        AppTests.signIn("13804000402");
        CourseMusicPlayerActivity unbought = PlayerSteps.open(103).get();
        // Course 103 is not bought, so tapping the exam button only shows a toast and starts no
        // activity.
        unbought.findViewById(R.id.tv_exam).performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        CourseMusicPlayerActivity noTest = PlayerSteps.open(107).get();
        // Course 107 is used here as a course without a test, so its exam button is hidden.
        assertEquals(View.GONE, noTest.findViewById(R.id.tv_exam).getVisibility());
    }
}
