/*
 * Creates notes through StudySteps on two courses, opens 我的笔记 from the 我的 tab and checks each note
 * is listed with its course title. Deleting clicks the row's right-hand pane view directly, then
 * waits for the success toast before checking the server store and the list. Deleting the only
 * note must leave the empty message in place of the list.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** 我的笔记 on the 我的 tab: the user's notes; the swipe pane deletes one on the server. */
@RunWith(ServerTestRunner.class)
public class MyNoteActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void notesCardListsTheNotesAndDeleteRemovesOne() {
        Store.User user = AppTests.signIn("13805000061");
        StudySteps.note(101, "先定义问题再找方案");
        StudySteps.note(103, "数据要先清洗");
        AppTests.tab(3).findViewById(R.id.my_sign_record).performClick();
        Activity notes = AppTests.startNext();
        assertEquals(MyNoteActivity.class, notes.getClass());
        View screen = notes.getWindow().getDecorView();
        View row = AppTests.row(screen, "数据要先清洗");
        // The row also names the course the note was written on.
        assertTrue(AppTests.texts(row).contains("数据分析实战"));
        AppTests.row(screen, "先定义问题再找方案");

        // The delete view is clicked without any swipe gesture.
        row.findViewById(R.id.right).performClick();
        AppTests.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only this user's notes are counted; one must remain after the delete.
        assertEquals(1, AppTests.server().store.notes.stream().filter(n -> n.user_id == user.id).count());
        assertEquals(null, AppTests.withText(screen, "数据要先清洗"));
    }

    @Test
    public void deletingTheLastNoteShowsTheEmptyState() {
        AppTests.signIn("13805000062");
        StudySteps.note(101, "只有一条");
        // Built directly, without going through the 我的 tab.
        Activity notes = org.robolectric.Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        View row = AppTests.row(notes.getWindow().getDecorView(), "只有一条");
        row.findViewById(R.id.right).performClick();
        AppTests.waitFor(() -> AppTests.texts(notes.getWindow().getDecorView()).contains("您没有更多笔记了"));
    }
}
