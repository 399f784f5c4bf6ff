/*
 * Exercises the one-to-one conversation screen with a second IM connection, ImPeer, acting as the
 * other user. Each test signs in two users, logs the app into IM and opens the screen through
 * ImScreens.open. The screen is then driven by clicks, picker results, long presses and event-bus
 * posts. Results are checked both on screen and in what the peer receives, using nextMessage with
 * a timeout, or in the server and local chat store. ImScreens.frames and await poll for
 * asynchronous UI, and each test closes its peer in a finally block; closeAll runs after every
 * test.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonObject;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.emoticon.EmotionDialog;
import com.github.piasy.biv.view.BigImageView;
import com.vallevo.livestreaming.ui.im_user_setting.ImUserSettingActivity;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.notify.TopDownDialogFragment;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageActivity;
import com.yongchun.library.view.ImageSelectorActivity;
import com.vallevo.standin.ApiServer;
import com.vallevo.standin.im.ImPeer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import tv.evrovel.im.core.ChatRepository;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.befriend;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.frames;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.hold;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.open;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.shows;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.start;
import static com.vallevo.livestreaming.ui.im_conversation_messages.ImScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The conversation screen (IMConversationMessagesActivity with its fragment and presenter, built
 * from the app's graph as the activity builds it): history, sending, and the long-press actions.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest {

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
        // Closes whatever ImScreens opened so screens and sessions do not leak between tests.
        ImScreens.closeAll();
    }

    @Test
    public void opensASingleChatWithItsHistoryAndSendsAText() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        // alice is signed in last, so she is the app's user and bob is the remote side of every
        // chat here.
        Self alice = AppGraph.signedInUser("alice");
        befriend(alice, bob);
        ChatRepository chat = AppGraph.imLogin();
        String bobId = String.valueOf(bob.uid());
        // The peer is a separate IM login as bob with his own IM password, independent of the
        // app's IM session.
        ImPeer peer = ImPeer.login(ApiServer.get().im().getAddress(), bobId, bob.im_password());
        try {
            peer.sendText(String.valueOf(alice.uid()), false, "hello alice");
            // Waits until bob's text is stored locally, so the screen opened next has history to
            // show.
            await("bob's text", () -> first(chat.loadConversation(bobId)) != null);

            IMConversationMessagesFragment screen = open(bobId, false);
            shows(screen, "hello alice");

            EditText input = screen.getView().findViewById(R.id.mEtText);
            input.setText("hi bob");
            screen.getView().findViewById(R.id.opSendText).performClick();
            // nextMessage waits up to the given timeout and can return null, hence the
            // assertNotNull before reading the body.
            JsonObject delivered = peer.nextMessage(10000);
            assertNotNull("bob gets the text", delivered);
            assertEquals("hi bob", delivered.getAsJsonObject("body").get("message").getAsString());
            shows(screen, "hi bob");
            // The input box must be emptied after a successful send.
            assertEquals("", input.getText().toString());
        } finally {
            peer.close();
        }
    }

    @Test
    public void sendsAnEmoticonAnImageAndAVoiceMessageAndShowsThePictureBig() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        Self alice = AppGraph.signedInUser("alice");
        befriend(alice, bob);
        AppGraph.imLogin();
        String bobId = String.valueOf(bob.uid());
        ImPeer peer = ImPeer.login(ApiServer.get().im().getAddress(), bobId, bob.im_password());
        try {
            IMConversationMessagesFragment screen = open(bobId, false);

            // emoticon panel: the server's emoticons, one tapped
            screen.getView().findViewById(R.id.opEmotion).performClick();
            // emoticon returns null until the panel's first item is shown, so this polls until the
            // server's emoticons are laid out.
            frames("emoticons shown", () -> emoticon(screen) != null);
            emoticon(screen).performClick();
            JsonObject emoticon = peer.nextMessage(10000);
            assertEquals("emoticon", emoticon.getAsJsonObject("attrs").get("yl_type").getAsString());

            // image picker result: the first chosen picture goes out as an image message
            screen.getView().findViewById(R.id.opImage).performClick();
            ShadowActivity host = shadowOf(screen.getActivity());
            // The picker is started for a result, so the intent is taken from the for-result
            // queue, which receiveResult needs to match.
            Intent picker = host.getNextStartedActivityForResult().intent;
            assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
            File picture = picture();
            // The result carries the chosen paths under "outputList" as an ArrayList, and only the
            // first one is expected to be sent.
            host.receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra("outputList", new ArrayList<>(Collections.singletonList(picture.getPath()))));
            JsonObject image = peer.nextMessage(10000);
            assertEquals("IMAGE", image.get("type").getAsString());
            // the sent picture opens big; a long press saves it into the gallery
            View list = screen.getView().findViewById(R.id.mRvMessages);
            // Waits for the sent image's item to be bound in the message list before clicking it.
            frames("picture in the list", () -> list.findViewById(R.id.mImage) != null);
            list.findViewById(R.id.mImage).performClick();
            // The big-image screen is built from the intent that the click queued, so it gets
            // exactly what the list passed.
            Activity big = start(ViewBigImageActivity.class, host.getNextStartedActivity());
            View bigImage = big.findViewById(R.id.mBigImage);
            // The long press is only offered a save after the image file has been loaded into the
            // view.
            frames("picture shown big", () -> ((BigImageView) bigImage).getCurrentImageFile() != null);
            bigImage.performLongClick();
            frames("save offered", () -> ShadowDialog.getLatestDialog() != null);
            // The save entry is found by its text inside the dialog's window.
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片");
            frames("saved", () -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));

            // a voice clip: 按住说话 held for 2.6 s
            hold(screen.getView().findViewById(R.id.mTvPress2Say), 2600);
            JsonObject clip = peer.nextMessage(10000);
            assertEquals("VOICE", clip.get("type").getAsString());
            // Holding for 2600 ms must be reported as length 2, so the part of a second beyond 2 s
            // is dropped and not rounded up.
            assertEquals(2, clip.getAsJsonObject("body").get("length").getAsInt());
        } finally {
            peer.close();
        }
    }

    @Test
    public void theChatSettingsBlockTheFriendAndClearTheHistory() throws Exception {
        Self bob = AppGraph.signedInUser("bob");
        Self alice = AppGraph.signedInUser("alice");
        befriend(alice, bob);
        ChatRepository chat = AppGraph.imLogin();
        String bobId = String.valueOf(bob.uid());
        ImPeer peer = ImPeer.login(ApiServer.get().im().getAddress(), bobId, bob.im_password());
        try {
            peer.sendText(String.valueOf(alice.uid()), false, "hello alice");
            IMConversationMessagesFragment screen = open(bobId, false);
            shows(screen, "hello alice");
            // The title bar's right button opens the chat settings for this conversation.
            screen.getView().findViewById(R.id.rightButton).performClick();
            Intent settingsIntent = shadowOf(screen.getActivity()).getNextStartedActivity();
            Activity settings = start(ImUserSettingActivity.class, settingsIntent);
            CompoundButton notify = settings.findViewById(R.id.mSwitchNotify);
            // The switch stays disabled until the settings are loaded, so isEnabled is used as the
            // loaded signal.
            frames("settings loaded", notify::isEnabled);
            assertTrue("messages on", notify.isChecked());
            // Only bob's one text is in the history at this point.
            assertEquals("opening the settings keeps the history", 1, first(chat.loadConversation(bobId)).getAllMessages().size());

            // Turning this switch off blocks the chat: the peer is told through a message whose
            // body action is single_chat_setting_updated, and the server's settings report
            // has_block_single_chat.
            notify.performClick();
            JsonObject told = peer.nextMessage(10000);
            assertEquals("single_chat_setting_updated", told.getAsJsonObject("body").get("action").getAsString());
            assertTrue(AppGraph.call("GET", "users/" + bob.uid() + "/settings", false, null)
                    .getAsJsonObject().get("has_block_single_chat").getAsBoolean());

            settings.findViewById(R.id.mSwitchTop).performClick();
            // A second instance is built from the same intent, so the pinned state must come from
            // storage and not from the first screen's view.
            CompoundButton top = (CompoundButton) start(ImUserSettingActivity.class, settingsIntent).findViewById(R.id.mSwitchTop);
            frames("settings reopened", top::isEnabled);
            assertTrue("the chat stays pinned", top.isChecked());

            settings.findViewById(R.id.mClearHistory).performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // Clearing leaves exactly one message whose yl_type is "fake"; the default "text"
            // makes a message without that attribute fail the check.
            frames("history cleared", () -> "fake".equals(first(chat.loadConversation(bobId)).getLastMessage()
                    .getStringAttribute("yl_type", "text")));
            assertEquals(1, first(chat.loadConversation(bobId)).getAllMessages().size());
        } finally {
            peer.close();
        }
    }

    @Test
    public void liveNoticesOfOthersShowAsATopBanner() {
        Self bob = AppGraph.signedInUser("bob");
        AppGraph.signedInUser("alice");
        AppGraph.imLogin();
        IMConversationMessagesFragment screen = open(String.valueOf(bob.uid()), false);
        // the push receiver posts these; bob's own notice is not repeated in his chat
        component().eventBus().post(TopDownArgs.ofUidConversation("bob is live", bob.uid(), 1));
        component().eventBus().post(TopDownArgs.ofUidConversation("carol is live", bob.uid() + 1000, 2));
        frames("banner", () -> screen.getFragmentManager().findFragmentByTag("TopDownDialogFragment") != null);
        // Exactly one banner fragment exists, and its text is carol's, so bob's own notice was
        // dropped rather than queued behind it.
        assertEquals(1, screen.getFragmentManager().getFragments().stream().filter(f -> f instanceof TopDownDialogFragment).count());
        assertEquals("carol is live", ((TextView) screen.getFragmentManager().findFragmentByTag("TopDownDialogFragment")
                .getView().findViewById(R.id.mTvContent)).getText().toString());
    }

    /**
     * Looks only at the first EmotionDialog that has a view, and returns its item only while it is
     * shown; null tells frames to keep polling.
     */
    private static View emoticon(IMConversationMessagesFragment screen) {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (f instanceof EmotionDialog && f.getView() != null) {
                View item = f.getView().findViewById(R.id.mRlRoot);
                return item != null && item.isShown() ? item : null;
            }
        }
        return null;
    }

    private static File picture() throws Exception {
        // A real 40 by 30 PNG is written, so code that decodes the picked file gets a valid image.
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
