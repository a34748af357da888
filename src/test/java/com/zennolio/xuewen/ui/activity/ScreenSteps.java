package com.zennolio.xuewen.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the profile, settings and home tests share: the main screen, taps, dialogs, views by text, picked pictures. */
final class ScreenSteps {
    private ScreenSteps() {
    }

    /** The main screen as the launcher opens it, once the home feed shows its last section. */
    static Main2Activity home() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTests.waitFor(() -> AppTests.texts(main.getWindow().getDecorView()).contains("换一换"));
        return main;
    }

    /** The 更多 beside a home section's title. */
    static View moreOf(Activity activity, String section) {
        return ((View) find(activity.getWindow().getDecorView(), section).getParent()).findViewById(R.id.tv_more);
    }

    /** The text of the view of this id in each row of a list, scrolling down through it as the user does. */
    static List<String> scrollThrough(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            final int position = p;
            list.scrollToPosition(position);
            AppTests.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
        }
        list.scrollToPosition(0);
        AppTests.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return out;
    }

    /** Taps the list row (ll_root_view) that shows the text. */
    static void tapRow(View root, String text) {
        View row = find(root, text);
        while (row.getId() != R.id.ll_root_view) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** The main screen on its 我的 tab, as the user selects it. */
    static Main2Activity mineTab() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(3);
        AppTests.waitFor(() -> main.findViewById(R.id.my_info) != null);
        return main;
    }

    /** The real name the user saved in another session (PUT AdminUser), not on this screen. */
    static void realNameSetElsewhere(String name) {
        ApiService.getInstance().putAdminUser(new UserRequest().setName(name)).blockingFirst();
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen holds the OSS credentials it fetched on start (a user takes longer). */
    static void ossReady(Activity activity) {
        AppTests.waitFor(() -> !"".equals(BaseApp.preferenceManager.getParam(activity, "accessKeyId", "")));
    }

    /** Answers the picker the activity started last with a small JPEG, as the system gallery does. */
    static void pickPicture(Activity activity, String name) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the latest bottom choice dialog that shows the text. */
    static void chooseInLatestDialog(String name) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTests.waitFor(() -> find(root, name) != null);
        View row = find(root, name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** The first shown text view with this text. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
