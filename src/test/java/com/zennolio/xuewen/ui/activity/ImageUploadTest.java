/*
 * Tests the upload path behind the avatar. pickAvatar taps the head image, chooses the album
 * option and feeds a picture file. The first test readies credentials on the feedback screen and
 * checks the profile screen's upload reuses them, since ossTokens does not grow, and stores the
 * object under the new picture key. The second test makes one good upload, cuts the network, and
 * checks that the next upload adds no object and leaves the picture as it was.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The image upload helper (UploadUtils) behind the avatar: OSS credentials, the upload, its refusal. */
@RunWith(ServerTestRunner.class)
public class ImageUploadTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    private static UserInfoActivity pickAvatar(UserInfoActivity info, String name) throws Exception {
        AppTests.tap(info.findViewById(R.id.r_head_img));
        AppTests.choose("选择相册");
        AppTests.pickPicture(info, name);
        return info;
    }

    @Test
    public void credentialsFetchedOnceServeTheNextScreensUpload() throws Exception {
        Store.User user = AppTests.signIn("13801000071");
        AppTests.ossReady(Robolectric.buildActivity(FeedBackActivity.class).setup().get());
        // Tokens issued so far; any new fetch by the profile screen would raise this count.
        int issued = AppTests.server().store.ossTokens.size();

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        pickAvatar(info, "cached.jpg");
        // user.picture stays empty until the upload and the profile update both finish, so the
        // wait covers both.
        AppTests.waitFor(() -> !user.picture.isEmpty());
        assertEquals(issued, AppTests.server().store.ossTokens.size());
        // The saved picture is the key of an object actually stored by the upload.
        assertTrue(AppTests.server().store.objects.containsKey(user.picture));
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheUserIsTold() throws Exception {
        Store.User user = AppTests.signIn("13801000072");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        AppTests.ossReady(info);
        // the screen hands UploadUtils its callback after the first upload() returns, so only a
        // later upload can tell of a missing network at once
        pickAvatar(info, "online.jpg");
        AppTests.waitFor(() -> !user.picture.isEmpty());
        String picture = user.picture;
        // Snapshots the stored object count and the picture before the network is cut, for
        // comparison afterwards.
        int stored = AppTests.server().store.objects.size();
        ConnectivityManager cm = (ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the active network as disconnected Wi-Fi, so the connectivity check before the
        // upload fails.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        pickAvatar(info, "offline.jpg");
        AppTests.waitFor(() -> "暂无可用网络,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // No new object is stored and the picture is unchanged.
        assertEquals(stored, AppTests.server().store.objects.size());
        assertEquals(picture, user.picture);
    }
}
