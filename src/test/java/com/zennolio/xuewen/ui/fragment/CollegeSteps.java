package com.zennolio.xuewen.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;

import org.robolectric.Robolectric;

import stubserver.Store;

/** What the company-college tests share besides AppTests: the college page reached from home, a company member. */
final class CollegeSteps {
    private CollegeSteps() {
    }

    /** Main screen, home tab, then the company's college through the header tab named after it. */
    static View openCompanyCollege(String collegeName) {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTests.waitFor(() -> AppTests.find(main.getSupportFragmentManager().getFragments(), HomePageFragment.class) != null);
        View home = AppTests.fragment(main, HomePageFragment.class).getView();
        AppTests.waitFor(() -> AppTests.withText(home, collegeName) != null);
        ((View) AppTests.withText(home, collegeName).getParent()).performClick();
        View college = AppTests.fragment(main, BusinessSchoolFragment.class).getView();
        AppTests.waitFor(() -> college.isShown() && !home.isShown()
                && ((TextView) college.findViewById(R.id.tv_company)).getText().length() > 0);
        return college;
    }

    /** A new signed-in user who joined the company of this code through InvitationAccess. */
    static Store.User companyUser(String phone, String code) {
        Store.User user = AppTests.signIn(phone);
        AppTests.joinCompany(code);
        return user;
    }
}
