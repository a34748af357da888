/*
 * Robolectric tests of the profile screen against the stub server, one profile field per test.
 * Each test starts from AppTests.freshStart, signs in its own account and changes one field
 * through the screen's own UI: the text editor screen, a choice list, the region wheels or the
 * album. It then checks both the Store.User record the server keeps and the label on the screen.
 * Checks are gated by AppTests.waitFor conditions, so they run only once the saved value or the
 * new label has appeared.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.choose;
import static com.zennolio.xuewen.AppTests.withText;
import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.ui.activity.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.base.xuewen.WheelView;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.util.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Edit my profile, one field at a time, each saved on the server and shown back. */
@RunWith(ServerTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so each one starts from the state AppTests.freshStart sets up
        // rather than from what an earlier test left.
        AppTests.freshStart();
    }

    /**
     * Builds the profile screen directly and runs it through setup(), which creates, starts and
     * resumes it. Tests use it when the route through the Mine tab is not what they check.
     */
    private static UserInfoActivity open() {
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /** Types into UserResumeActivity, started by the row, and hands its result back. */
    private static Activity editText(UserInfoActivity info, int row, String typed) {
        // Tapping an editable row is expected to start UserResumeActivity for a result; the shadow
        // records that request instead of launching anything.
        tap(info.findViewById(row));
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        // The editor is built with the very intent the profile screen sent, so it gets the same
        // extras it would get on a device.
        UserResumeActivity resume = Robolectric.buildActivity(UserResumeActivity.class, request.intent).setup().get();
        ((EditText) resume.findViewById(R.id.ed_user_resume)).setText(typed);
        // The toolbar's right-hand action is the editor's save; it either finishes with a result
        // or refuses and stays open.
        tap(resume.findViewById(R.id.tv_toolbar_center_right2));
        // A result is handed back only when the editor finishes. A refused entry leaves the editor
        // open, so the profile screen receives nothing and keeps its old value.
        if (resume.isFinishing()) {
            // receiveResult delivers the editor's result code and data to the profile screen's
            // onActivityResult, as the system would.
            shadowOf(info).receiveResult(request.intent, shadowOf(resume).getResultCode(), shadowOf(resume).getResultIntent());
        }
        // The editor is returned so callers can tell whether it accepted the text.
        return resume;
    }

    @Test
    public void nicknameAndIntroductionAreSavedFromTheMineTab() {
        // signIn returns the server-side record of the account, which the tests read to confirm
        // what was actually saved.
        Store.User user = AppTests.signIn("13802000101");
        View mine = AppTests.tab(3);
        tap(mine.findViewById(R.id.my_info));
        // The Mine tab's info row opens the profile screen; startNext yields the activity that tap
        // started.
        UserInfoActivity info = (UserInfoActivity) AppTests.startNext();

        editText(info, R.id.r_nick_name, "学霸小王");
        // The label is waited for before the Store is checked, so the assertion on the record does
        // not race the save.
        AppTests.waitFor(() -> "学霸小王".equals(text(info, R.id.tv_nick_name)));
        assertEquals("学霸小王", user.nick_name);

        editText(info, R.id.r_detail, "每天学一点");
        AppTests.waitFor(() -> "每天学一点".equals(text(info, R.id.tv_detail)));
        assertEquals("每天学一点", user.introduction);
    }

    @Test
    public void nicknameEditorRefusesSymbolsAndBlanks() {
        Store.User user = AppTests.signIn("13802000102");
        UserInfoActivity info = open();
        String before = user.nick_name;
        // Text with symbols keeps the editor open and shows the symbol toast.
        assertFalse(editText(info, R.id.r_nick_name, "小王!!").isFinishing());
        assertEquals("昵称只能由中文、字母或数字，不能包含符号", ShadowToast.getTextOfLatestToast());
        // A nickname of spaces only counts as blank and gets the fill-in toast instead.
        assertFalse(editText(info, R.id.r_nick_name, "   ").isFinishing());
        assertEquals("请填写相关信息", ShadowToast.getTextOfLatestToast());
        // Neither refused entry reached the server, so the stored nickname is unchanged.
        assertEquals(before, user.nick_name);
    }

    @Test
    public void genderIsSavedAsChosen() {
        Store.User user = AppTests.signIn("13802000103");
        UserInfoActivity info = open();
        tap(info.findViewById(R.id.r_gender));
        choose("男");
        // Waits until the stored value is no longer 2, then waits for the label, before asserting
        // the exact value.
        AppTests.waitFor(() -> user.sex != 2);
        AppTests.waitFor(() -> "男".equals(text(info, R.id.tv_gender)));
        assertEquals(1, user.sex);
        tap(info.findViewById(R.id.r_gender));
        choose("女");
        // Now the wait is on leaving 1, the value the first choice stored.
        AppTests.waitFor(() -> user.sex != 1);
        AppTests.waitFor(() -> "女".equals(text(info, R.id.tv_gender)));
        assertEquals(0, user.sex);
    }

    @Test
    public void regionIsPickedFromTheAddressPicker() {
        Store.User user = AppTests.signIn("13802000104");
        UserInfoActivity info = open();
        // The address row is tapped only once GetJsonDataUtil.isFlag returns true.
        AppTests.waitFor(GetJsonDataUtil::isFlag);
        tap(info.findViewById(R.id.r_address));
        // The picker's views are looked up under the activity window's decor view.
        ViewGroup decor = (ViewGroup) info.getWindow().getDecorView();
        // The confirm button appearing means the picker's wheels are in place.
        AppTests.waitFor(() -> withText(decor, "确定") != null);
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(decor, wheels);
        // Wheels are used in the order collectWheels finds them. The region text and codes
        // asserted below are what positions 1, 0 and 1 select.
        wheels.get(0).setCurrentItem(1);
        wheels.get(1).setCurrentItem(0);
        wheels.get(2).setCurrentItem(1);
        tap(withText(decor, "确定"));
        // region_name stays empty until the save lands, so this wait marks the round trip.
        AppTests.waitFor(() -> !user.region_name.isEmpty());
        assertEquals("上海市上海市徐汇区", user.region_name);
        assertEquals(310000, user.province);
        assertEquals(310104, user.county);
        AppTests.waitFor(() -> "上海市上海市徐汇区".equals(text(info, R.id.tv_address)));
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws Exception {
        Store.User user = AppTests.signIn("13802000105");
        UserInfoActivity info = open();
        AppTests.ossReady(info);
        tap(info.findViewById(R.id.r_head_img));
        choose("选择相册");
        // pickPicture hands the screen a picture named me.jpg as the album's result.
        AppTests.pickPicture(info, "me.jpg");
        AppTests.waitFor(() -> !user.picture.isEmpty());
        // The stored path is passed as the failure message so a wrong prefix shows the actual
        // value.
        assertTrue(user.picture, user.picture.startsWith("uploads/"));
    }

    /**
     * Pre-order, depth-first walk: a view is added before its children and siblings left to right,
     * so the list follows the order of the layout.
     */
    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
