/*
 * Tests the shake screen reached from the floating DragView on the home page. openFromHome
 * registers an accelerometer and a media info provider before Main2Activity is built. It then taps
 * the icon and waits for the chances label. shakePhone sends one accelerometer event and checks
 * for a 300 ms vibration. The tests check that a win shows the amount the server store recorded as
 * the user's earning, that three spent chances still reach the server but open nothing, and that
 * the ranking page shows its empty text.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.widget.DragView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import stubserver.Store;

/** The home page's shake icon, a shake that wins a red envelope, none once the chances are used, the ranking. */
@RunWith(ServerTestRunner.class)
public class ShakeRedEnvelopeActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static SensorManager sensors() {
        // shakePhone looks the accelerometer up by type through this service, so it relies on
        // openFromHome having added one.
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Home → a tap on the floating 摇红包 icon, once the chances left show; the phone has an accelerometer and plays sounds. */
    private static ShakeRedEnvelopeActivity openFromHome() {
        // Added before any screen is built, so the shake screen can find an accelerometer when it
        // starts.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Every media source reports a 1000 ms duration and no preparation delay, so the shake
        // sounds can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTests.waitFor(() -> main.findViewById(R.id.dragview) != null);
        DragView icon = main.findViewById(R.id.dragview);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point (5, 5), 50 ms apart, with no move in between, so it is a
        // tap and not a drag.
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShakeRedEnvelopeActivity shake = (ShakeRedEnvelopeActivity) AppTests.startNext();
        // The label fills only once the chances count arrives; the tests compare its text right
        // after this returns.
        AppTests.waitFor(() -> ((TextView) shake.findViewById(R.id.tv_shake_count)).getText().length() > 0);
        return shake;
    }

    /** A shake of the phone: the acceleration jumps by more than the threshold. */
    private static void shakePhone() {
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // One event with 12 on each of the x, y and z axes is enough to count as a shake.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {12f, 12f, 12f}).build());
        // The screen vibrates for 300 ms on a shake; this fails right after the event if it did
        // not.
        assertEquals(300, shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE))
                .getMilliseconds());
    }

    @Test
    public void aShakeWinsARedEnvelopeThatCountsAsEarnings() {
        Store.User user = AppTests.signIn("13803000701");
        ShakeRedEnvelopeActivity shake = openFromHome();
        // A newly signed-in user has all 3 chances.
        assertEquals("摇红包剩余3次", ((TextView) shake.findViewById(R.id.tv_shake_count)).getText().toString());

        shakePhone();
        // The hand animation starts on the shake itself, before any server reply.
        assertTrue(shake.findViewById(R.id.iv_shake_hand).getAnimation() != null);
        // The dialog fragment is found by tag, but its view exists only after creation, so both
        // are waited for.
        AppTests.waitFor(() -> shake.getSupportFragmentManager().findFragmentByTag("RedPacketDialogFragment") != null
                && shake.getSupportFragmentManager().findFragmentByTag("RedPacketDialogFragment").getView() != null);
        View envelope = shake.getSupportFragmentManager().findFragmentByTag("RedPacketDialogFragment").getView();
        // The amount comes from this user's earning record in the server store; the dialog shows
        // it with two decimals, e.g. 1.5 becomes 1.50元.
        double won = AppTests.server().store.earnings.stream().filter(e -> e.user_id == user.id).findFirst().get().price;
        assertEquals(String.format("%.2f元", won), ((TextView) envelope.findViewById(R.id.tv_money)).getText().toString());

        // 查看收益: the envelope is listed among the bonuses
        tap(envelope.findViewById(R.id.tv_look));
        ProfitActivity profit = (ProfitActivity) AppTests.startNext();
        // The profit screen lists the same amount with a plus sign, e.g. +1.50元.
        AppTests.waitFor(() -> AppTests.texts(profit.getWindow().getDecorView()).contains(String.format("+%.2f元", won)));
    }

    @Test
    public void noRedEnvelopeOnceTheThreeChancesAreUsed() {
        AppTests.signIn("13803000703");
        // Three envelope requests made through the API use up all the chances before the screen
        // opens, so it shows 0.
        for (int i = 0; i < 3; i++) {
            ApiService.getInstance().getRedEnvelopeAmount().blockingFirst();
        }
        ShakeRedEnvelopeActivity shake = openFromHome();
        assertEquals("摇红包剩余0次", ((TextView) shake.findViewById(R.id.tv_shake_count)).getText().toString());

        // The count is taken before the shake, so the check below shows the shake still sent a
        // request despite having no chances.
        int before = AppTests.server().server.getRequestCount();
        shakePhone();
        assertTrue(shake.findViewById(R.id.iv_shake_hand).getAnimation() != null);

        // the stand-in refuses (暂无抽奖机会): the hand stops, no envelope and no other dialog opens
        AppTests.waitFor(() -> shake.findViewById(R.id.iv_shake_hand).getAnimation() == null);
        // The animation has stopped, and at least one request was made after the shake.
        assertTrue(AppTests.server().server.getRequestCount() > before);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()));
        assertTrue(shake.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("摇红包剩余0次", ((TextView) shake.findViewById(R.id.tv_shake_count)).getText().toString());
    }

    /**
     * Opens the ranking from tv_red_rank before anyone has won.
     */
    @Test
    public void rankingIsEmptyWhileNobodyHasWon() {
        AppTests.signIn("13803000702");
        ShakeRedEnvelopeActivity shake = openFromHome();
        shake.findViewById(R.id.tv_red_rank).performClick();
        RedPacketRankActivity rank = (RedPacketRankActivity) AppTests.startNext();
        assertEquals("红包排行", ((TextView) rank.findViewById(R.id.tv_toolbar_center_title)).getText().toString());
        // The empty state is a text ending in :), and then the recyclerView is either absent or
        // not shown.
        AppTests.waitFor(() -> AppTests.texts(rank.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(":)")));
        assertFalse(rank.findViewById(R.id.recyclerView) != null && rank.findViewById(R.id.recyclerView).isShown());
    }
}
