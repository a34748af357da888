package com.zennolio.xuewen.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.UserRequest;

import java.util.ArrayList;
import java.util.List;

/** What the profile, settings and home tests share besides AppTests: home sections, list rows, texts by id. */
final class ScreenSteps {
    private ScreenSteps() {
    }

    /** The 更多 beside a home section's title. */
    static View moreOf(Activity activity, String section) {
        return ((View) AppTests.withText(activity.getWindow().getDecorView(), section).getParent()).findViewById(R.id.tv_more);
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
        View row = AppTests.withText(root, text);
        while (row.getId() != R.id.ll_root_view) {
            row = (View) row.getParent();
        }
        AppTests.tap(row);
    }

    /** The real name the user saved in another session (PUT AdminUser), not on this screen. */
    static void realNameSetElsewhere(String name) {
        ApiService.getInstance().putAdminUser(new UserRequest().setName(name)).blockingFirst();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
