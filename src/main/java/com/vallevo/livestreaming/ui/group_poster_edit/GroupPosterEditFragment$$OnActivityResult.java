/*
 * Routes an activity result to GroupPosterEditFragment.onImagePicked when the request code is 101
 * and the result is RESULT_OK, and returns whether it handled the result.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import android.app.Activity;
import android.content.Intent;

import onactivityresult.internal.IOnActivityResult;

public class GroupPosterEditFragment$$OnActivityResult<T extends GroupPosterEditFragment> implements IOnActivityResult<T> {
  public boolean onResult(T target, int requestCode, int resultCode, Intent data) {
     if(requestCode == 101 && resultCode == Activity.RESULT_OK) {
        target.onImagePicked(data);
      return true;
    }
     return false;
  }
}
