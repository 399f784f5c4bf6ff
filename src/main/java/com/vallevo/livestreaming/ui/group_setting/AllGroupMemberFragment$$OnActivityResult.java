/*
 * Routes activity results to the fragment. Only request code 43993 with RESULT_OK (-1) calls
 * finishSearch, passing the CHOSEN_RESULT_ID extra or an empty string if that extra is absent.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.content.Intent;

import onactivityresult.IntentHelper;
import onactivityresult.internal.IOnActivityResult;

public class AllGroupMemberFragment$$OnActivityResult<T extends AllGroupMemberFragment> implements IOnActivityResult<T> {
    @Override
    public boolean onResult(T target, int requestCode, int resultCode, Intent data) {
        boolean wasHandled = false;
        if (requestCode == 43993 && resultCode == -1) {
            target.finishSearch(IntentHelper.getExtraString(data, "CHOSEN_RESULT_ID", ""));
            wasHandled = true;
        }
        // Returns false for any other request or result code, so that result stays unhandled.
        return wasHandled;
    }
}
