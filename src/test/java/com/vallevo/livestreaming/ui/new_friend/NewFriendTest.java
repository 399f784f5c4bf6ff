/*
 * Exercises NewFriendActivity in its two modes against the servers AppGraph starts. One is the
 * incoming friend-request list, where one row is accepted and another deleted. The other is the
 * add-friend hub, whose rows open other screens and whose contacts step matches the phone's
 * contacts against registered accounts. Users are set up through People, which posts requests as
 * another user and then restores the session. The phone's contacts come from the Contacts provider
 * below, filled through its static rows before it is registered.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.profile.People;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.livestreaming.ui.search.SearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.profile.People.api;
import static com.vallevo.livestreaming.ui.profile.People.awaitDialog;
import static com.vallevo.livestreaming.ui.profile.People.awaitFragment;
import static com.vallevo.livestreaming.ui.profile.People.isFriend;
import static com.vallevo.livestreaming.ui.profile.People.positive;
import static com.vallevo.livestreaming.ui.profile.People.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new-friend screens (NewFriendActivity): the list of friend requests (accept, delete) and the
 * add-friend hub (my QR code, scan, search, and the phone-contacts match), against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewFriendTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Test
    public void acceptsOneRequestAndDeletesAnother() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        Self carol = AppGraph.signedInUser("carol");
        // The last signedInUser call leaves alice signed in, so both requests below target her
        // uid.
        AppGraph.signedInUser("alice");
        // People.request posts as bob, then switches the session back to alice.
        People.request(bob, ValleVoApp.selfUid(), "bob asks");
        People.request(carol, ValleVoApp.selfUid(), "carol asks");

        NewFriendActivity screen = People.start(NewFriendActivity.class,
                NewFriendActivity.newFriends(RuntimeEnvironment.getApplication()));
        // Waits until the list fragment, found by its class-name tag, has a view.
        Fragment list = awaitFragment(screen, NewFriendFragment.class.getName());
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.mRvContent);
        View bobRow = row(rows, "bob asks");
        TextView status = (TextView) bobRow.findViewById(R.id.tv_friendship_status);
        // A pending request shows the accept label on its status.
        assertEquals(screen.getString(R.string.text_accept), status.getText().toString());
        status.performClick();
        // The accept is confirmed on the server, not only on screen.
        await("accepted", () -> isFriend(bob.uid()));
        assertEquals(screen.getString(R.string.friendship_request_has_accepted),
                ((TextView) row(rows, "bob").findViewById(R.id.tv_friendship_status)).getText().toString());

        // Deleting starts with a long press on the row container and a confirming dialog.
        row(rows, "carol asks").findViewById(R.id.rl_container).performLongClick();
        positive(awaitDialog("delete record", null));
        // Only bob's row remains in the adapter.
        assertEquals(1, rows.getAdapter().getItemCount());
        String records = api("GET", "friendship/new_friends?page=1&count=20", null).toString();
        // The deleted request is gone from the server's list as well, while the accepted one
        // stays.
        assertFalse(records, records.contains("carol asks"));
        assertTrue(records.contains("bob asks"));
        assertFalse(isFriend(carol.uid()));
    }

    @Test
    public void addFriendHubMatchesPhoneContactsAndSendsARequest() throws Exception {
        String davePhone = "+86" + AppGraph.newPhone();
        Self dave = AppGraph.signUp(davePhone, "dave-pass");
        AppGraph.signedInUser("erin");
        // One contact's number belongs to dave; the other matches no account and should still be
        // listed.
        Contacts.rows = new String[][]{{"Dave Contact", davePhone}, {"Nobody Registered", "+86 137 0000 0001"}};
        // Registers Contacts under the contacts authority, so the app's contact queries reach it;
        // rows must be filled first.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        NewFriendActivity screen = People.start(NewFriendActivity.class,
                NewFriendActivity.addFriend(RuntimeEnvironment.getApplication()));
        Fragment hub = awaitFragment(screen, AddFriendFragment.class.getName());
        // The hub shows the signed-in user's yolo_id.
        assertTrue(People.shows(hub.getView(), ValleVoApp.selfInfo().yolo_id()));
        People.click((View) hub.getView().findViewById(R.id.mIvMyQrCode).getParent());   // the "my QR code" row
        assertEquals(QrCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // People.click lets the looper run after each tap, so each started activity can be checked
        // in turn.
        People.click(hub.getView().findViewById(R.id.mShadowQR));
        assertEquals(ScannerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        People.click(hub.getView().findViewById(R.id.mShadowSearch));
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        People.click(hub.getView().findViewById(R.id.mShadowContact));
        // The contacts fragment is looked up with its class name as the tag.
        Fragment contacts = awaitFragment(screen, "com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendFragment");
        // The consent dialog has to be accepted before the contacts are read.
        positive(awaitDialog("contacts consent", null));

        RecyclerView rows = (RecyclerView) contacts.getView().findViewById(R.id.rv_friend_list);
        View daveRow = row(rows, "Dave Contact");
        row(rows, "Nobody Registered");
        // Tapping dave's status opens the verify-message dialog; confirming with the default text
        // sends the request.
        daveRow.findViewById(R.id.tv_friendship_status).performClick();
        positive(awaitDialog("verify message", null));
        JsonObject sent = api("GET", "users/" + dave.uid(), null).getAsJsonObject("from_me_friendship_request");
        assertTrue(sent.get("message").getAsString().startsWith(screen.getString(R.string.friend_request_default_message_prefix)));
        // Consent is recorded on the server as an auth record.
        assertTrue(api("GET", "contact_auth_records/has_authed", null).get("has_authed").getAsBoolean());
    }

    /** The phone's contacts (the system contacts provider, as the test fills it). */
    public static class Contacts extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance; each query reads whatever the
         * test put here last.
         */
        static String[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns all rows with the name and number columns, whatever the uri,
            // projection, selection or order.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes do nothing; the provider only serves queries.
            return null;
        }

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
}
