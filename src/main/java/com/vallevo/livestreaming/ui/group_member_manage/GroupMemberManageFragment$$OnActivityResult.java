/*
 * Routes activity results to GroupMemberManageFragment: a result with request code 43993 and
 * result code -1 (Activity.RESULT_OK) passes the CHOSEN_RESULT_ID string extra to finishSearch and
 * reports the result as handled; any other result is declined.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.content.Intent;

import onactivityresult.IntentHelper;
import onactivityresult.internal.IOnActivityResult;

public class GroupMemberManageFragment$$OnActivityResult<T extends GroupMemberManageFragment> implements IOnActivityResult<T> {
    @Override
    public boolean onResult(T target, int requestCode, int resultCode, Intent data) {
        if (requestCode == 43993 && resultCode == -1) {
            target.finishSearch(IntentHelper.getExtraString(data,"CHOSEN_RESULT_ID",""));
            return true;
        }
        return false;
    }
}
