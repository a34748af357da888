package com.zennolio.xuewen.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.request.CountPlayCountRequest;
import com.zennolio.xuewen.common.request.RecordRequest;

import org.robolectric.Robolectric;

import stubserver.Store;

/** Finding shown views by their text; what a company member did elsewhere, sent through the app's own ApiService. */
final class ScreenSearch {
    private ScreenSearch() {
    }

    static <T extends Fragment> T fragment(Main2Activity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Main screen, home tab, then the company's college through the header tab named after it. */
    static View openCompanyCollege(String collegeName) {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTests.waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 2);
        View home = fragment(main, HomePageFragment.class).getView();
        AppTests.waitFor(() -> withText(home, collegeName) != null);
        ((View) withText(home, collegeName).getParent()).performClick();
        View college = fragment(main, BusinessSchoolFragment.class).getView();
        AppTests.waitFor(() -> college.isShown() && !home.isShown()
                && ((TextView) college.findViewById(R.id.tv_company)).getText().length() > 0);
        return college;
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

    /**
     * A new signed-in user who joined the company of this code through InvitationAccess; the profile is stored
     * again from AdminUser as InvitationPresenter does.
     */
    static Store.User companyUser(String phone, String code) {
        Store.User user = AppTests.signIn(phone);
        ApiService.getInstance().getInvitationAccess(code).blockingFirst();
        DbUtil.setUserInfoData(ApiService.getInstance().getAdminUser().blockingFirst().getData());
        return user;
    }

    /** Study time of the signed-in user, reported as the player reports it. */
    static void studied(int minutes) {
        ApiService.getInstance().upCountRecord(new CountPlayCountRequest().setUser_id(DbUtil.getUserId())
                .setStudy_time("" + minutes * 60000L)).blockingFirst();
    }

    /** Node n of a seed course watched by the signed-in user, as the player records it. */
    static void watched(int courseId, int node, boolean finished) {
        ApiService.getInstance().uploadRecord(new RecordRequest().setCourse_id(courseId)
                .setCourse_node_id(courseId * 100 + node).setFinished(finished ? 1 : 0).setWatch_time(60)).blockingFirst();
    }
}
