/*
 * Robolectric tests of course notes, run against the stub server. A note is written in a dialog
 * opened from the player's 笔记 tab, and the tab lists the course's notes. The tests cover a
 * successful post, refusal on an unbought course and on blank input, and which notes a viewer sees
 * with and without the 我的笔记 filter. Notes can also be seeded for course 107 straight through the
 * API as whichever user is signed in.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.NoteRequest;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.PlayerSteps;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Write a course note from the player and read the course's notes in its 笔记 tab. */
@RunWith(ServerTestRunner.class)
public class CourseNoteFragmentTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /**
     * Finds the notes tab among the player's fragments by type, and fails the test if it is not
     * attached.
     */
    private static CourseNoteFragment notes(CourseMusicPlayerActivity player) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseNoteFragment) {
                return (CourseNoteFragment) f;
            }
        }
        throw new AssertionError("no notes tab");
    }

    /**
     * Posts a note for course 107 as the current user, sending the request as a JSON string. In
     * the last test, status "0" makes a note visible to other users and status "2" keeps it to its
     * author.
     */
    private static void note(String text, String status) {
        ApiService.getInstance().addNotes(new Gson().toJson(new NoteRequest().setCourse_id("107")
                .setNotes_content(text).setStatus(status))).blockingFirst();
    }

    /** The note dialog opened from the notes bar. */
    private static Dialog noteDialog(CourseMusicPlayerActivity player) {
        // The note bar only exists on the 笔记 tab, so the tab is switched before its input is
        // tapped. Tapping the input opens a dialog rather than editing in place.
        PlayerSteps.tab(player, "笔记");
        player.findViewById(R.id.et_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void noteWrittenOnAFreeCourseShowsInTheNotesTab() {
        // The nickname is set so the tab can be checked for the author's name.
        AppTests.signIn("13804000301").nick_name = "小周";
        CourseMusicPlayerActivity player = PlayerSteps.open(101).get();
        Dialog dialog = noteDialog(player);
        assertTrue(AppTests.texts(dialog.getWindow().getDecorView()).contains("写笔记"));

        ((EditText) dialog.findViewById(R.id.et_content)).setText("产品经理要懂用户");
        AppTests.withText(dialog.getWindow().getDecorView(), "发表").performClick();
        CourseNoteFragment tab = notes(player);
        AppTests.waitFor(() -> AppTests.texts(tab.getView()).contains("产品经理要懂用户"));
        assertEquals("笔记保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(AppTests.texts(tab.getView()).contains("小周"));
    }

    @Test
    public void notesAreRefusedOnAnUnboughtCourseAndWhenBlank() {
        AppTests.signIn("13804000302");
        // Course 102 is not bought, so tapping the note bar shows only a toast and opens no
        // dialog.
        CourseMusicPlayerActivity unbought = PlayerSteps.open(102).get();
        PlayerSteps.tab(unbought, "笔记");
        unbought.findViewById(R.id.et_content).performClick();
        assertEquals("您还未购买该课程，不能添加笔记哟", ShadowToast.getTextOfLatestToast());

        // Counts notes across all courses, so a stored note for any course would fail the final
        // check.
        int before = AppTests.server().store.notes.size();
        // A second player is opened on free course 101, where the dialog is allowed.
        Dialog dialog = noteDialog(PlayerSteps.open(101).get());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("  ");
        AppTests.withText(dialog.getWindow().getDecorView(), "发表").performClick();
        PlayerSteps.idle(Duration.ofMillis(500));
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        // On blank input the dialog stays open so the user can keep typing.
        assertTrue(dialog.isShowing());
        assertEquals(before, AppTests.server().store.notes.size());
    }

    @Test
    public void notesTabShowsPublicNotesAndMyOwnAndFiltersToMine() {
        AppTests.signIn("13804000303").nick_name = "小陈";
        // 小陈 writes one public and one private note. 小林 then writes a private note, so 小林 should
        // see the other user's public note and their own private one, but not 小陈's private note.
        note("公开的心得", "0");
        note("只给自己看的", "2");
        AppTests.signIn("13804000304").nick_name = "小林";
        note("我的笔记一则", "2");
        CourseMusicPlayerActivity player = PlayerSteps.open(107).get();
        PlayerSteps.tab(player, "笔记");
        CourseNoteFragment tab = notes(player);
        // 小林's own note appearing shows that the list has loaded.
        AppTests.waitFor(() -> AppTests.texts(tab.getView()).contains("我的笔记一则"));
        List<String> all = AppTests.texts(tab.getView());
        assertTrue(all.toString(), all.contains("公开的心得"));
        assertFalse(all.toString(), all.contains("只给自己看的"));

        // Tapping the type label opens a popup window. The 我的笔记 option is found in the
        // application's latest popup.
        tab.getView().findViewById(R.id.tv_note_type).performClick();
        PlayerSteps.idle(Duration.ofMillis(100));
        AppTests.withText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "我的笔记").performClick();
        // The filter has applied once the other user's public note is gone.
        AppTests.waitFor(() -> !AppTests.texts(tab.getView()).contains("公开的心得"));
        assertTrue(AppTests.texts(tab.getView()).contains("我的笔记一则"));
        // The label now reads 我的笔记, showing that the current filter is shown.
        assertTrue(AppTests.texts(tab.getView()).contains("我的笔记"));
    }
}
