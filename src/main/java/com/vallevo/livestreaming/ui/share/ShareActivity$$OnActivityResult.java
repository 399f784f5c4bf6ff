/*
 * Dispatches activity results to ShareActivity. Only request code 43993 with RESULT_OK is handled:
 * four extras are read from data and passed to onSearchResult. Every other combination returns
 * false without touching the activity.
 */
package com.vallevo.livestreaming.ui.share;

import android.app.Activity;
import android.content.Intent;

import onactivityresult.IntentHelper;
import onactivityresult.internal.IOnActivityResult;

public class ShareActivity$$OnActivityResult<T extends ShareActivity> implements IOnActivityResult<T> {
  @Override
  public boolean onResult(T target, int requestCode, int resultCode, Intent data) {
    boolean handled = false;
    switch (requestCode) {
      case 43993: {
        if (resultCode == Activity.RESULT_OK) {
          // A missing extra falls back to 0 for the type or to an empty string for the others. A
          // result without a type therefore reaches onSearchResult as a non-group target.
          int type = IntentHelper.getExtraInt(data, "CHOSEN_RESULT_TYPE", 0);
          String id = IntentHelper.getExtraString(data, "CHOSEN_RESULT_ID", "");
          String avatar = IntentHelper.getExtraString(data, "CHOSEN_RESULT_AVATAR", "");
          String name = IntentHelper.getExtraString(data, "CHOSEN_RESULT_NAME", "");
          target.onSearchResult(type, id, avatar, name);
          handled = true;
        }
      break;
      }
      default:
      break;
    }
    return handled;
  }
}
