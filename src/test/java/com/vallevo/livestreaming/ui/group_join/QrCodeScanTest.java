/*
 * Runs the QR code screen and the scanner under Robolectric with native graphics, so the QR
 * pictures written are real images RxQrCode can decode. QrCodeActivity writes a picture into the
 * app's Pictures folder, and newestCode waits for and decodes the newest one. scanner hands a
 * picture path to ScannerActivity as the album picker's result. scan returns the screen the
 * scanner starts, and scanShows checks the dialog it shows. The group limit and invitation
 * lifetime are set as system properties before the servers start and cleared after they stop.
 */
package com.vallevo.livestreaming.ui.group_join;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.rxqrcode.RxQrCode;
import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationActivity;
import com.vallevo.livestreaming.ui.profile.People;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.profile.People.api;
import static com.vallevo.livestreaming.ui.profile.People.awaitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My QR code (QrCodeActivity) and the scanner (ScannerActivity reading a picture, QrScanHelper): a user's
 * code opens the profile; a group invitation opens the invitation and joins; a full group (standin.groupMaxMembers
 * = 2 here) and an expired invitation (standin.invitationTtlSeconds = 6) end in their dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeScanTest {

    /**
     * Must match the property passed below; the expired test sleeps 6 * 1000 + 500 = 6500 ms to
     * get past it.
     */
    private static final int TTL_SECONDS = 6;

    @BeforeClass
    public static void startServers() throws Exception {
        // The full-group test counts on this limit of 2: the owner plus carol fill the club.
        System.setProperty("standin.groupMaxMembers", "2");
        System.setProperty("standin.invitationTtlSeconds", String.valueOf(TTL_SECONDS));
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
        System.clearProperty("standin.groupMaxMembers");
        System.clearProperty("standin.invitationTtlSeconds");
    }

    @After
    public void logoutIm() {
        // Ends any IM session a test opened, so the next test's sign-in starts without one.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void myQrCodeCarriesMyLinkAndScanningItOpensMyProfile() throws Exception {
        Self alice = AppGraph.signedInUser("alice");
        Self bob = AppGraph.signedInUser("bob");
        People.start(QrCodeActivity.class, QrCodeActivity.showUserQrCode(RuntimeEnvironment.getApplication(), bob.uid()));
        // With before at 0 any picture in the folder counts; the newest by modification time is
        // decoded. code[0] is its path, code[1] the decoded link.
        String[] code = newestCode(0);
        assertEquals("https://share.example/users/" + bob.uid(), code[1]);

        app().loginSuccess(alice);
        // Scanned while alice is signed in, so the result is bob's profile, with his uid in the
        // "mUid" extra.
        Intent next = scan(code[0]);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bob.uid(), next.getLongExtra("mUid", 0));
    }

    @Test
    public void scannedInvitationJoinsTheGroupUntilItIsFull() throws Exception {
        Self carol = AppGraph.signedInUser("carol");
        Self dave = AppGraph.signedInUser("dave");
        Self owner = AppGraph.signedInUser("owner");
        // Created while "owner" is the latest signed-in user, so the owner holds the first of the
        // two places.
        Group club = first(component().groupRepo().createGroup("club", true, 0, ""));
        String clubCode = picture(club);

        // carol joins the club from its invitation page
        app().loginSuccess(carol);
        AppGraph.imLogin();
        Intent page = scan(clubCode);
        assertEquals(PaidGroupInvitationActivity.class.getName(), page.getComponent().getClassName());
        Activity invitation = People.start(PaidGroupInvitationActivity.class, page);
        invitation.findViewById(R.id.group_invitation_confirm).performClick();
        // Polls the server's answer for the invitation code (is_in) rather than the screen, since
        // the join finishes after the tap returns.
        await("joined", () -> api("GET", "group_invitation_codes/" + codeOf(clubCode), null).get("is_in").getAsBoolean());

        // the club (owner + carol) is full: dave's scan ends in the group-full dialog
        app().loginSuccess(dave);
        // Owner and carol reach the limit of 2, so dave gets the group-full text with the group's
        // name put into the formatter.
        scanShows(clubCode, String.format(RuntimeEnvironment.getApplication().getString(R.string.qr_code_group_is_full_formatter), "club"));
    }

    @Test
    public void expiredInvitationShowsTheExpiredDialog() throws Exception {
        Self frank = AppGraph.signedInUser("frank");
        AppGraph.signedInUser("owner");
        String code = picture(first(component().groupRepo().createGroup("old", true, 0, "")));
        app().loginSuccess(frank);
        // A real-time sleep, since the server keeps the invitation's lifetime and idling the
        // looper would not advance it.
        Thread.sleep(TTL_SECONDS * 1000L + 500);
        scanShows(code, RuntimeEnvironment.getApplication().getString(R.string.qr_code_expired));
    }

    /** The group's QR code picture, as the group's QR code screen (QrCodeActivity) shows it to the member. */
    private static String picture(Group group) {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // list() gives null when the folder does not exist yet; that counts as no pictures, so any
        // new one is accepted.
        int before = dir.list() == null ? 0 : dir.list().length;
        People.start(QrCodeActivity.class, QrCodeActivity.showGroupQrCode(RuntimeEnvironment.getApplication(), group));
        return newestCode(before)[0];
    }

    /** The newest picture in the app's Pictures folder once there are more than before and it reads as a QR code. */
    private static String[] newestCode(int before) {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String[] found = new String[2];
        await("QR code picture", () -> {
            File[] files = dir.listFiles();
            // Waits until the folder holds more files than before the QR screen opened.
            if (files == null || files.length <= before) {
                return false;
            }
            File newest = files[0];
            for (File f : files) {
                // With >=, a tie in modification time goes to the later entry in listing order.
                newest = f.lastModified() >= newest.lastModified() ? f : newest;
            }
            try {
                found[1] = first(RxQrCode.scanFromPicture(newest.getAbsolutePath())).getText();
            } catch (RuntimeException stillWriting) {
                // A picture still being written can fail to decode; returning false polls again
                // instead of failing the test.
                return false;
            }
            // The path is stored only after decoding worked, so found holds both entries or
            // neither.
            found[0] = newest.getAbsolutePath();
            return true;
        });
        return found;
    }

    private static String codeOf(String picture) {
        String link = first(RxQrCode.scanFromPicture(picture)).getText();
        // The link becomes the failure message when it has another prefix.
        assertTrue(link, link.startsWith("https://share.grouplink.example/g/"));
        // The code is the last path segment; for example ".../g/abc" gives "abc".
        return link.substring(link.lastIndexOf('/') + 1);
    }

    /** The scanner screen reading the picture as the album picker returns it; the screen it opens. */
    private static Intent scan(String picture) {
        ScannerActivity scanner = scanner(picture);
        // The picture is decoded after the result arrives, so this polls until the scanner starts
        // its next screen.
        await("scan result", () -> shadowOf(scanner).peekNextStartedActivity() != null);
        return shadowOf(scanner).getNextStartedActivity();
    }

    private static void scanShows(String picture, String text) {
        scanner(picture);
        MaterialDialog dialog = awaitDialog("dialog: " + text, null);
        // The content text must equal the expected string exactly; dismissing it keeps it from
        // being found by a later wait.
        assertEquals(text, dialog.getContentView().getText().toString());
        dialog.dismiss();
    }

    private static ScannerActivity scanner(String picture) {
        // newPickIntent makes the scanner open the album picker at start. That request is taken
        // back and answered with RESULT_OK and the path under "outputList", the extra the picker
        // returns.
        ScannerActivity scanner = People.start(ScannerActivity.class, ScannerActivity.newPickIntent(RuntimeEnvironment.getApplication()));
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture);
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", paths));
        return scanner;
    }
}
