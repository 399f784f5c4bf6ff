package com.vallevo.livestreaming.ui.new_friend;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Only forwards to the new-friends screen and then finishes, so this activity never stays in the
 * back stack.
 */
public class NewFriendNotificationJumpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(NewFriendActivity.newFriends(this));
        finish();
    }
}
