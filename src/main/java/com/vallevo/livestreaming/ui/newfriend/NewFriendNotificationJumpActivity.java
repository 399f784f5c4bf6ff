package com.vallevo.livestreaming.ui.newfriend;

import android.os.Bundle;

/**
 * Target of the new friend notification: opens {@link NewFriendActivity} and closes itself.
 */
public class NewFriendNotificationJumpActivity extends android.support.v7.app.g_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the target screen before finishing so the notification leaves no empty activity
        // behind.
        startActivity(NewFriendActivity.createIntent(this));
        finish();
    }
}
