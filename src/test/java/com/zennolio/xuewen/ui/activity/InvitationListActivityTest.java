/*
 * Drives the invitation records screen through Robolectric against the test server. Each test
 * signs users in, creates invitations through ApiService or a company join, then opens the records
 * from the QR invitation screen. The tab helper switches the ViewPager and polls until the page
 * shows text that is not a loading message, so assertions read a settled list or its empty view.
 * The first test depends on its order: the invitee uses the inviter's code and joins a company
 * before the inviter signs in again, so the header count and both tabs reflect that one invitee.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.ui.activity.WalletSteps.signInAgain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.ApiService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.Store;

/** Invitation records, company and personal, with the totals won. */
@RunWith(ServerTestRunner.class)
public class InvitationListActivityTest {

    @Before
    public void setUp() {
        // Resets the app state before each test, so sign-ins and store records from earlier tests
        // do not carry over.
        AppTests.freshStart();
    }

    /** 邀请有礼 → 邀请明细. */
    private static InvitationListActivity openRecords() {
        QrInvitationActivity2 invitation = Robolectric.buildActivity(QrInvitationActivity2.class).setup().get();
        // The toolbar's second right-hand view opens the records; startNext returns the activity
        // it started, cast because only the records screen is expected.
        tap(invitation.findViewById(R.id.tv_toolbar_center_right2));
        return (InvitationListActivity) AppTests.startNext();
    }

    /** The list of a tab once it has answered (rows, or the empty view in place of the list). */
    private static List<String> tab(InvitationListActivity records, int index, Fragment page) {
        ((ViewPager) records.findViewById(R.id.id_stickynavlayout_content)).setCurrentItem(index);
        // The empty view also counts as answered, since its message is non-empty text.
        AppTests.waitFor(() -> page.getView() != null && !AppTests.texts(page.getView()).isEmpty()
                && !AppTests.texts(page.getView()).toString().contains("加载"));
        return AppTests.texts(page.getView());
    }

    @Test
    public void friendWhoEnteredMyCodeIsListedWithTheScholarshipWon() {
        // The returned user keeps the inviter's invite code; the second sign-in makes the invitee
        // current for the access call and the company join.
        Store.User me = AppTests.signIn("13806000801");
        AppTests.signIn("13806000802");
        ApiService.getInstance().getInvitationAccess(me.invite_code).blockingFirst();
        // the company tab lists friends who joined a company
        AppTests.joinCompany("XC2024");
        // Switches the session back to the inviter so the records screen loads the inviter's
        // invitations.
        signInAgain("13806000801");

        InvitationListActivity records = openRecords();
        // The header fills in asynchronously, so the total is only checked once the count shows
        // one friend.
        AppTests.waitFor(() -> "已成功邀请1位好友".equals(records.tvNum.getText().toString()));
        assertEquals("共获得30元奖学金", records.tvTotal.getText().toString());

        tab(records, 0, records.fragment1);
        RecyclerView company = records.fragment1.getView().findViewById(R.id.recyclerView);
        // The registration count appears only after the tap, hence the wait on the list's texts.
        tap(company.getChildAt(0));
        AppTests.waitFor(() -> AppTests.texts(company).contains("新增注册：1"));

        List<String> person = tab(records, 1, records.fragment2);
        // The personal tab shows a masked phone number, so only its prefix and last four digits
        // are matched.
        assertTrue(person.toString(), person.stream().anyMatch(t -> t.startsWith("138") && t.endsWith("0802")));
    }

    @Test
    public void noInviteesShowTheEmptyState() {
        AppTests.signIn("13806000803");
        InvitationListActivity records = openRecords();
        // A user with no invitees gets the same empty message on both tabs.
        assertTrue(tab(records, 0, records.fragment1).contains("您还没有邀请信息，先去邀请好友吧"));
        assertTrue(tab(records, 1, records.fragment2).contains("您还没有邀请信息，先去邀请好友吧"));
    }
}
