package com.zennolio.xuewen.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.common.ApiService;

import org.robolectric.Robolectric;

/** What the home tests share: the main screen with its feed loaded, taps, views by text. */
final class HomeSteps {
    private HomeSteps() {
    }

    /** The main screen as the launcher opens it, once the home feed shows its last section. */
    static Main2Activity home() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTests.waitFor(() -> AppTests.texts(main.getWindow().getDecorView()).contains("换一换"));
        return main;
    }

    static <T extends Fragment> T fragment(Main2Activity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown text view with this text. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An invitation code the user entered in another session (POST InvitationAccess), not on this screen. */
    static void joinedElsewhere(String code) {
        ApiService.getInstance().getInvitationAccess(code).blockingFirst();
    }
}
