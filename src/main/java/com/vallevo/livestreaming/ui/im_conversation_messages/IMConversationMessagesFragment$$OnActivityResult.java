/*
 * Routes activity results to the fragment's handlers. Request 101 with RESULT_OK passes the raw
 * Intent to onImagePicked, and request 103 with RESULT_OK reads extra_name (default empty) and
 * extra_uid (default 0) into onAddMention.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.app.Activity;
import android.content.Intent;

import onactivityresult.IntentHelper;
import onactivityresult.internal.IOnActivityResult;

public class IMConversationMessagesFragment$$OnActivityResult<T extends IMConversationMessagesFragment> implements IOnActivityResult<T> {

    @Override
    public boolean onResult(T target, int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                target.onImagePicked(data);
                return true;
            }
        } else if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                target.onAddMention(IntentHelper.getExtraString(data, "extra_name", ""), IntentHelper.getExtraLong(data, "extra_uid", 0L));
                return true;
            }
        }
        // Any other request code, or a result that is not OK, is reported as unhandled.
        return false;
    }
}
