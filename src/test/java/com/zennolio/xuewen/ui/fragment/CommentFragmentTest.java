/*
 * Robolectric tests of the course player's 讨论 tab, run against the stub server. Each test signs
 * in, opens a course in the player and switches to that tab. It then posts through the tab's input
 * and checks both what the tab lists and how many comments the server store holds for the course.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.WriteRequest;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.PlayerSteps;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Read and write course comments in the player's 讨论 tab. */
@RunWith(ServerTestRunner.class)
public class CommentFragmentTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /**
     * Finds the comment tab by type among the player's attached fragments. If none is attached, it
     * throws AssertionError, so the test fails with a clear message instead of hitting a null
     * later.
     */
    private static CommentFragment comments(CourseMusicPlayerActivity player) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentFragment) {
                return (CommentFragment) f;
            }
        }
        throw new AssertionError("no comment tab");
    }

    /**
     * Counts the server store's comments for one course. Comparing the count before and after an
     * action shows whether anything reached the server, whatever the screen displays.
     */
    private static int comments(int courseId) {
        int n = 0;
        for (stubserver.Store.Comment c : AppTests.server().store.comments) {
            if (c.course_id == courseId) n++;
        }
        return n;
    }

    @Test
    public void publishedCommentJoinsTheOthersInTheDiscussionTab() {
        // The first user posts through the API directly, so the tab must show a comment by someone
        // other than the viewer signed in next.
        AppTests.signIn("13804000201").nick_name = "小李";
        ApiService.getInstance().publishComment(new WriteRequest().setCourse_id("103").setComment("讲得很透彻")).blockingFirst();
        AppTests.signIn("13804000202").nick_name = "小王";
        CourseMusicPlayerActivity player = PlayerSteps.open(103).get();
        PlayerSteps.tab(player, "讨论");
        CommentFragment tab = comments(player);
        // The tab loads its list asynchronously, so the test waits for the earlier comment to
        // appear before it types anything.
        AppTests.waitFor(() -> AppTests.texts(tab.getView()).contains("讲得很透彻"));

        ((EditText) player.findViewById(R.id.et_content)).setText("期待下一课");
        player.findViewById(R.id.tv_public).performClick();
        AppTests.waitFor(() -> AppTests.texts(tab.getView()).contains("期待下一课"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTests.texts(tab.getView()).contains("小王"));
        assertTrue(AppTests.texts(tab.getView()).contains("小李"));
        // After a successful post, the input is expected to be emptied.
        assertEquals("", ((EditText) player.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void blankCommentIsNotSent() {
        AppTests.signIn("13804000203");
        CourseMusicPlayerActivity player = PlayerSteps.open(105).get();
        PlayerSteps.tab(player, "讨论");
        int before = comments(105);

        ((EditText) player.findViewById(R.id.et_content)).setText("   ");
        player.findViewById(R.id.tv_public).performClick();
        // Gives any request time to reach the server before the stored comments are counted again.
        PlayerSteps.idle(Duration.ofMillis(500));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, comments(105));
    }
}
