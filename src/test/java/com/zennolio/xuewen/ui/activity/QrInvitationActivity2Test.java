/*
 * Tests inviting friends from QrInvitationActivity2, reached from the 我的 tab. AddressBook stands
 * in for the contacts provider with one contact and one number, so the SMS path has something to
 * pick. One test decodes the QR bitmap with ZXing and compares it to the server's invite link,
 * then taps both chat-share options. The other picks the contact from ContactsActivity and checks
 * the SENDTO intent that follows.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Invite friends with the QR poster, WeChat (not installed here) or an SMS to a contact. */
@RunWith(ServerTestRunner.class)
public class QrInvitationActivity2Test {

    /** The phone's address book: one contact with one number. */
    public static class AddressBook extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers two queries: the contacts list gets one row with id 7 and a name, and the phone
         * lookup gets one number; any other query gets an empty cursor. Row values are positional,
         * so they assume the caller asks for the columns in that order.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                cursor.addRow(new Object[]{7L, "张三"});
            } else if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=7").equals(selection)) {
                cursor.addRow(new Object[]{"13906000999"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported; insert, delete and update change nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by openInvitation, so tests can build the expected link from this user's invite code.
     */
    private Store.User user;

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** 我的 tab → 邀请有礼, once the QR code of the invite link shows. */
    private QrInvitationActivity2 openInvitation(String phone) {
        user = AppTests.signIn(phone);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(3);
        AppTests.waitFor(() -> main.findViewById(R.id.l_my_invite) != null);
        tap(main.findViewById(R.id.l_my_invite));
        QrInvitationActivity2 invitation = (QrInvitationActivity2) AppTests.startNext();
        // The QR drawable appears only after the invite link is known, so the screen is ready once
        // it is set.
        AppTests.waitFor(() -> invitation.iv_qr.getDrawable() != null);
        return invitation;
    }

    /**
     * Each tap opens a new share sheet; the latest dialog is returned, so it is called again
     * before each option.
     */
    private static Dialog shareSheet(QrInvitationActivity2 invitation) {
        tap(invitation.findViewById(R.id.tv_invitation));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void posterCarriesTheInviteLinkAndWeChatIsReportedMissing() throws Exception {
        QrInvitationActivity2 invitation = openInvitation("13806000501");
        // The pixels are copied into an int array, binarized and read by ZXing's QR reader to get
        // the encoded text.
        Bitmap qr = ((BitmapDrawable) invitation.iv_qr.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The link is the server's base plus invite?code= and the user's invite code.
        assertEquals(AppTests.server().base + "invite?code=" + user.invite_code, link);

        // The chat client is not installed on the test device, so both share options only show the
        // same toast.
        tap(shareSheet(invitation).findViewById(R.id.ll_weichat));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(shareSheet(invitation).findViewById(R.id.ll_weichat_friend));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsInviteGoesToTheChosenContact() {
        // Registered under the contacts authority, so ContactsActivity reads AddressBook.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        // Granted up front, so no permission request comes between the tap and the contact list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        QrInvitationActivity2 invitation = openInvitation("13806000502");
        tap(shareSheet(invitation).findViewById(R.id.ll_sems));
        ContactsActivity contacts = (ContactsActivity) AppTests.startNext();
        // The list fills asynchronously; rows exist once it has children.
        AppTests.waitFor(() -> contacts.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) contacts.findViewById(R.id.recyclerView)).getChildCount() > 0);
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        assertTrue(AppTests.texts(list).contains("张三"));
        tap(list.getChildAt(0));
        // The confirm dialog must be accepted before the SMS intent is started.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13906000999", sms.getDataString());
        // The message body ends with the same invite link the QR code holds.
        assertTrue(sms.getStringExtra("sms_body").endsWith(AppTests.server().base + "invite?code=" + user.invite_code));
    }
}
