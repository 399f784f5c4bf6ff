package com.vallevo.livestreaming.ui.feedback;

import android.widget.EditText;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Sending feedback (FeedBackActivity): the message joins the user's conversation and stays there. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    private static FeedBackActivity open() {
        return Robolectric.buildActivity(FeedBackActivity.class, FeedBackActivity.newIntent(AppGraph.app())).setup().get();
    }

    @Test
    public void aSentMessageStaysInTheConversation() throws Exception {
        AppGraph.signedInUser("critic");
        FeedBackActivity activity = open();
        EditText content = (EditText) activity.findViewById(R.id.mEtContent);

        content.setText("   ");   // blank: nothing is sent
        activity.findViewById(R.id.mBtnSend).performClick();
        assertEquals("   ", content.getText().toString());

        content.setText("直播间卡顿");
        activity.findViewById(R.id.mBtnSend).performClick();
        assertEquals("", content.getText().toString());
        await("reply listed", () -> texts(activity).contains("直播间卡顿"));

        activity.finish();
        FeedBackActivity again = open();
        await("reply kept", () -> texts(again).contains("直播间卡顿"));
        assertFalse(again.isFinishing());
    }
}
