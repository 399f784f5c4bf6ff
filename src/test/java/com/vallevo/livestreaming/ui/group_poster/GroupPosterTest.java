/*
 * Walks the owner through the group poster. GroupScreens creates the group and signs the owner in,
 * while the member's IM peer listens for notices. The poster screen gets the group and a QR code
 * file for a fresh invitation link. Saving the template shown, then saving an edited poster with a
 * picked background, each must change the server's group, notify the member and finish the screen
 * with QrCodeActivity started. Finally, the owner's conversation shows the poster notice, and its
 * link opens the poster screen again. The peer is closed in finally, whatever the outcome.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.github.piasy.rxqrcode.RxQrCode;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditActivity;
import com.vallevo.livestreaming.ui.group_setting.GroupScreens;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.standin.im.ImPeer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.click;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group poster: the owner picks a template (GroupPosterActivity), or edits one with his own
 * background (GroupPosterEditActivity); the poster image goes to the server and the members are told.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPosterTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @After
    public void logoutIm() {
        await("pending main-thread work", () -> true);
        EMClient.getInstance().logout(true);
    }

    @Test
    public void ownerSavesATemplatePosterThenAnEditedOne() throws Exception {
        GroupScreens g = new GroupScreens("poster group", 0, "member");
        g.signIn(g.owner);
        ImPeer member = g.peer(g.members[0]);
        try {
            // as the conversation's "invite by poster" opens it: the group and its invitation QR code
            String url = AppGraph.call("POST", "group_invitation_codes", false, "group_id=" + g.group.id())
                    .getAsJsonObject().get("url").getAsString();
            // A 300 x 300 QR picture of the invitation URL, passed as a file Uri.
            Uri qrCode = Uri.fromFile(first(RxQrCode.generateQrCodeFile(app(), url, 300, 300)));
            Intent posterScreen = GroupPosterActivityAutoBundle.createIntentBuilder(g.group, qrCode).createIntent(app());

            GroupPosterActivity poster = openPoster(posterScreen);
            // The title bar keeps this button private, so rightButton reaches it by reflection.
            tap(GroupScreens.rightButton(poster.findViewById(R.id.mTitleBar)));   // save the template shown (snow)
            JsonObject saved = g.serverGroup();
            // The template shown first is saved as template_id 1.
            assertEquals(1, saved.get("template_id").getAsInt());
            String firstImage = saved.get("template_generated_bg_url").getAsString();
            // The server returns a URL; it is fetched and its first bytes are checked.
            assertTrue("the poster is a picture", isPicture(firstImage));
            // nextOf skips other kinds of message and gives null once 10 s pass without one.
            assertNotNull("members are told", GroupScreens.nextOf(member, "group_poster_updated"));
            assertShowsQrCode(poster);

            // The first screen finished after saving, so a new one is opened from the same intent.
            poster = openPoster(posterScreen);
            click(poster, R.id.mTvEdit);
            GroupPosterEditActivity edit = GroupScreens.open(GroupPosterEditActivity.class,
                    shadowOf(poster).getNextStartedActivity());
            click(edit, R.id.mChangePosterBg);
            Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
            // Answers the picker's request with a generated PNG path under "outputList", the extra
            // the picker returns.
            shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra("outputList", new ArrayList<>(Collections.singletonList(picture()))));
            tap(GroupScreens.rightButton(edit.findViewById(R.id.mTitleBar)));
            // Saving the edit stores a new image, so the URL changes from the first; it is polled
            // because the save finishes later. The template id stays 1.
            await("edited poster saved", () -> !firstImage.equals(g.serverGroup().get("template_generated_bg_url").getAsString()));
            assertEquals(1, g.serverGroup().get("template_id").getAsInt());
            assertNotNull(GroupScreens.nextOf(member, "group_poster_updated"));
            assertShowsQrCode(edit);

            // the owner's conversation shows the notice, whose link opens the poster screen
            IMConversationMessagesActivity chat = GroupScreens.open(IMConversationMessagesActivity.class,
                    IMConversationMessagesActivityAutoBundle.createIntentBuilder(g.group.im_group_id(), true).createIntent(app()));
            ArrayList<View> links = new ArrayList<>();
            await("poster notice shown", () -> {
                // Each poll idles the main looper 50 ms so the conversation can show its messages;
                // findViewsWithText appends matches into links.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                chat.getWindow().getDecorView().findViewsWithText(links,
                        chat.getString(R.string.group_poster_updated_message_part2), View.FIND_VIEWS_WITH_TEXT);
                return !links.isEmpty();
            });
            TextView notice = (TextView) links.get(0);
            ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
            await("poster screen opened", () -> shadowOf(chat).peekNextStartedActivity() != null);
            assertEquals(GroupPosterActivity.class.getName(),
                    shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        } finally {
            member.close();
        }
    }

    private static GroupPosterActivity openPoster(Intent intent) {
        GroupPosterActivity poster = GroupScreens.open(GroupPosterActivity.class, intent);
        // 200 ms is twice that delay, so the right button then saves a laid-out template.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // the templates are laid out after 100 ms
        return poster;
    }

    private static void assertShowsQrCode(Activity from) {
        assertTrue(from.isFinishing());
        assertEquals(QrCodeActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean isPicture(String url) throws Exception {
        try (okhttp3.Response r = AppGraph.component().retrofit().callFactory()
                .newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            byte[] b = r.body().bytes();
            // Matches the PNG signature ("PNG" at bytes 1 to 3) or the JPEG start (0xFF 0xD8). The
            // & 0xff is needed because Java bytes are signed: 0xFF is stored as -1. Bodies of 8
            // bytes or fewer count as no picture.
            return b.length > 8 && (b[1] == 'P' && b[2] == 'N' && b[3] == 'G' || (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8);
        }
    }

    /** A picture in the phone's storage, as the image picker returns it. */
    private static String picture() throws Exception {
        // Written under a fixed name, so each call overwrites the previous picture.
        File file = new File(app().getExternalFilesDir(null), "beach.png");
        // A 40 x 30 bitmap filled with blue; the quality of 100 has no effect on PNG, which is
        // lossless.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
