/*
 * Routes activity results to MentionUserActivity. For request code 43993 with result code -1
 * (Activity.RESULT_OK), it reads the chosen id and name extras, each defaulting to an empty
 * string, and passes them to finishSearch.
 */
package com.vallevo.livestreaming.ui.mention_user;

import android.content.Intent;

import onactivityresult.IntentHelper;
import onactivityresult.internal.IOnActivityResult;

public class MentionUserActivity$$OnActivityResult<T extends MentionUserActivity>
    implements IOnActivityResult<T> {

  @java.lang.Override
  public boolean onResult(final T target, final int requestCode, final int resultCode,
      final Intent intent) {
    switch (requestCode) {
      case 43993:
        if (resultCode == -1) {
          target.finishSearch(
              IntentHelper.getExtraString(intent, "CHOSEN_RESULT_ID", ""),
              IntentHelper.getExtraString(intent, "CHOSEN_RESULT_NAME", "")
          );
          return true;
        }
        break;
    }
    // Any other request code, or a non-OK result for 43993, ends here unhandled.
    return false;
  }
}
