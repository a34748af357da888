/*
 * Robolectric tests of audio playback around the shared MusicSuperPlayerMannger singleton, run
 * against the stub server. Each test opens audio course 104 and starts playback from the player
 * panel. It then checks one path: the mini player carried to another screen, choosing a lesson
 * from the list, notification actions, the lock-screen service and activity, or the per-minute
 * listening record. Set-up and tear-down release the singleton, so no player or audio carries over
 * from one test to the next.
 */
package com.zennolio.xuewen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.service.LockScreenService;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.HotCourseActivity;
import com.zennolio.xuewen.ui.activity.LockScreenActivity;
import com.zennolio.xuewen.ui.activity.PlayerSteps;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** Audio lessons, the mini player that follows across screens, notification and lock-screen control. */
@RunWith(ServerTestRunner.class)
public class MyMusicViewTest {

    /**
     * The player is a process-wide singleton, so it is released before each test to start as a new
     * process would.
     */
    @Before
    public void setUp() {
        AppTests.freshStart();
        // a new process has no shared player yet
        MusicSuperPlayerMannger.instance().release();
    }

    @After
    public void tearDown() {
        // the user closes the mini player, so no audio follows into later tests
        MusicSuperPlayerMannger shared = music();
        // Closes the mini player if one exists, then releases the shared player.
        if (shared.getMyMusicView() != null) {
            shared.getMyMusicView().deleteMusic();
        }
        shared.release();
    }

    private static MusicSuperPlayerMannger music() {
        return MusicSuperPlayerMannger.instance();
    }

    /** The audio course 104 opened and its first lesson started with the panel's play button. */
    private static ActivityController<CourseMusicPlayerActivity> playAudioCourse() {
        // Opens course 104 and taps the panel's play button, then waits until playback is running
        // and not paused.
        ActivityController<CourseMusicPlayerActivity> screen = PlayerSteps.open(104);
        screen.get().musicView.findViewById(R.id.iv_puse).performClick();
        AppTests.waitFor(() -> music().isPlayingNotPaused());
        return screen;
    }

    private static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The playback notification is posted under id 1001.
        return shadowOf(nm).getNotification(1001);
    }

    @Test
    public void audioLessonPlaysAndTheMiniPlayerFollowsToOtherScreens() {
        AppTests.signIn("13804000101");
        ActivityController<CourseMusicPlayerActivity> screen = playAudioCourse();
        assertTrue(AppTests.texts(screen.get().musicView).contains("高效沟通的艺术"));
        // Destroying the player screen must not stop the audio.
        screen.pause().stop().destroy();

        HotCourseActivity other = Robolectric.buildActivity(HotCourseActivity.class).setup().get();
        // The mini player is moved into the new screen's music container and shows the playing
        // lesson's title.
        MyMusicView mini = other.myMusicView;
        assertEquals(other.getMusicParentView(), mini.getParent());
        assertEquals(View.VISIBLE, mini.getVisibility());
        assertTrue(AppTests.texts(mini).contains("倾听的力量"));

        // The mini player's play/pause button toggles playback.
        mini.findViewById(R.id.iv_music_puse).performClick();
        assertFalse(music().isPlayingNotPaused());
        mini.findViewById(R.id.iv_music_puse).performClick();
        assertTrue(music().isPlayingNotPaused());

        // Tapping the title reopens the player for course 104 with "play" set to "music". The key
        // "colurseId" is spelled as the app uses it.
        mini.findViewById(R.id.l_title).performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("104", back.getStringExtra("colurseId"));
        assertEquals("music", back.getStringExtra("play"));
    }

    @Test
    public void audioLessonChosenFromTheListPlays() {
        AppTests.signIn("13804000105");
        CourseMusicPlayerActivity player = PlayerSteps.open(104).get();
        // The lesson count opens the lesson list popup; row 2 is 化解冲突.
        player.musicView.findViewById(R.id.tv_music_num).performClick();
        PlayerSteps.clickRow(player.myMusicListPopupWindow.getContentView().findViewById(R.id.recyclerView), 2);
        AppTests.waitFor(() -> music().isPlayingNotPaused());
        assertEquals("化解冲突", music().getMyMusicView().getCourseMusic().getNode_titile());
        assertTrue(AppTests.texts(music().getMyMusicView()).contains("化解冲突"));
    }

    @Test
    public void notificationButtonsControlPlayback() throws Exception {
        AppTests.signIn("13804000102");
        playAudioCourse();
        Notification playing = notification();
        assertEquals("倾听的力量", playing.extras.getString(Notification.EXTRA_TITLE));
        // While playing, the first action is 暂停; after pausing it becomes 播放.
        assertEquals("暂停", playing.actions[0].title.toString());

        // Fires the action's pending intent and idles briefly so the pause is handled.
        playing.actions[0].actionIntent.send();
        PlayerSteps.idle(Duration.ofMillis(100));
        assertFalse(music().isPlayingNotPaused());
        Notification paused = notification();
        assertEquals("播放", paused.actions[0].title.toString());

        // The last action moves to the next lesson, 清晰表达, and playback resumes.
        paused.actions[paused.actions.length - 1].actionIntent.send();
        AppTests.waitFor(() -> "清晰表达".equals(notification().extras.getString(Notification.EXTRA_TITLE)));
        assertTrue(music().isPlayingNotPaused());
    }

    @Test
    public void screenOffWhilePlayingOpensTheLockScreenControls() {
        AppTests.signIn("13804000103");
        // Drains services recorded before playback, so the services read next come from starting
        // the audio.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // services started before the audio course opened
        }
        playAudioCourse();
        Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips recorded services until the lock screen service, whose intent carries the "lock"
        // action.
        while (lock != null && !LockScreenService.class.getName().equals(lock.getComponent().getClassName())) {
            lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("lock", lock.getAction());
        // Robolectric records started services without running them, so the test creates the
        // service and delivers the start command itself.
        Robolectric.buildService(LockScreenService.class, lock).create().startCommand(0, 1);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Music is reported active, so turning the screen off counts as happening during playback.
        shadowOf(audio).setIsMusicActive(true);

        // Screen off starts the lock screen activity, which shows the lesson and can pause
        // playback.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        PlayerSteps.idle(Duration.ofMillis(100));
        LockScreenActivity screen = (LockScreenActivity) AppTests.startNext();
        assertTrue(AppTests.texts(screen.getWindow().getDecorView()).contains("倾听的力量"));

        screen.findViewById(R.id.iv_psaue).performClick();
        assertFalse(music().isPlayingNotPaused());
    }

    @Test
    public void listeningRecordsProgressEveryMinute() {
        Store.User user = AppTests.signIn("13804000104");
        playAudioCourse();
        // Runs 62 seconds of playback, just past one minute, so at least one progress report is
        // due.
        PlayerSteps.idle(Duration.ofSeconds(62));
        AppTests.waitFor(() -> AppTests.server().store.record(user.id, 10451) != null);
        // The record for lesson 10451 holds watch_time in milliseconds. After about a minute it
        // must lie between 60000 and 90000.
        long watched = AppTests.server().store.record(user.id, 10451).watch_time;
        assertTrue("watch_time " + watched, watched >= 60000 && watched < 90000);
    }
}
