package com.zennolio.xuewen.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolio.xuewen.common.ApiService;

import stubserver.Store;

/** Finding shown views by their text; a purchase made elsewhere, through the app's own ApiService. */
final class ScreenSearch {
    private ScreenSearch() {
    }

    /**
     * ButterKnife takes a tap only after the previous tap's re-enable has run on the main looper; a looper reset
     * between tests drops that post, which never happens on a phone. Call from @Before.
     */
    static void tapsEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first shown text view with exactly this text, or null. */
    static TextView withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    static View row(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * The signed-in user bought this with a wallet balance the test sets: an order (value_id, type, jobs_type as
     * app_new_order takes them) paid as the order page pays it.
     */
    static void bought(Store.User user, double price, String valueId, String type, String jobsType) {
        user.gold = price;
        String order = ApiService.getInstance().app_new_order(valueId, type, jobsType).blockingFirst()
                .getData().getPurchaserecord().getOrder_id();
        ApiService.getInstance().buyapp_new_order("", order).blockingFirst();
    }
}
