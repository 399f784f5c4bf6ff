/*
 * Opens GoldKickoutActivity-style notices through GroupKickoutActivity.newIntent and reads the
 * content text for each kind. TYPE_GROUP with the reason "removed" or "destroyed" puts the given
 * name into its sentence, while an empty or null reason gives the general group tip. TYPE_SINGLE
 * and TYPE_PUBLIC_LIVE show their own strings. The servers start once for the class, and each test
 * signs a user in before opening the screens.
 */
package com.vallevo.livestreaming.ui.group_kickout;

import android.content.Intent;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.group_setting.GroupScreens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.click;
import static com.vallevo.livestreaming.ui.group_setting.GroupScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The removal notice (GroupKickoutActivity) as the conversation list (removed from / dismissed
 * group, with the owner's name), the conversation (friendship ended) and the live room (kicked out)
 * start it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupKickoutTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Test
    public void tellsWhyTheUserIsOutAndCloses() {
        AppGraph.signedInUser("left out");
        // "boss" is the name passed in and appears inside the sentence.
        assertEquals("你已被 boss 移出群组", notice(GroupKickoutActivity.newIntent(app(), GroupKickoutActivity.TYPE_GROUP, "removed", "boss")));
        assertEquals("群组已被 boss 解散", notice(GroupKickoutActivity.newIntent(app(), GroupKickoutActivity.TYPE_GROUP, "destroyed", "boss")));
        // An empty reason and name fall back to group_kick_out_tip.
        assertEquals(app().getString(R.string.group_kick_out_tip),
                notice(GroupKickoutActivity.newIntent(app(), GroupKickoutActivity.TYPE_GROUP, "", "")));
        assertEquals(app().getString(R.string.friend_delete_tip),
                notice(GroupKickoutActivity.newIntent(app(), GroupKickoutActivity.TYPE_SINGLE, "", "")));
        GroupKickoutActivity live = GroupScreens.open(GroupKickoutActivity.class,
                GroupKickoutActivity.newIntent(app(), GroupKickoutActivity.TYPE_PUBLIC_LIVE, "", ""));
        assertEquals(app().getString(R.string.broadcast_kick_out_tip), text(live, R.id.mTvContent));
        // The close button finishes the screen, so isFinishing is true right after the tap.
        click(live, R.id.mIbClose);
        assertTrue(live.isFinishing());
    }

    @Test
    public void aGroupNoticeWithoutAReasonShowsTheGeneralTip() {
        AppGraph.signedInUser("left out");
        // A null reason and name behave like empty ones: the general tip is shown.
        assertEquals(app().getString(R.string.group_kick_out_tip),
                notice(GroupKickoutActivity.newIntent(app(), GroupKickoutActivity.TYPE_GROUP, null, null)));
    }

    private static String notice(Intent intent) {
        // Each call opens a new activity and reads mTvContent once setup has run.
        return text(GroupScreens.open(GroupKickoutActivity.class, intent), R.id.mTvContent);
    }
}
