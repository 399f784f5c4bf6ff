/*
 * Routes activity results to StartLiveFragment: only request code 101 with result code -1, the
 * value of Activity.RESULT_OK, reaches onImagePicked, and the return value reports whether it did.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.content.Intent;

import onactivityresult.internal.IOnActivityResult;

public class StartLiveFragment$$OnActivityResult<T extends StartLiveFragment> implements IOnActivityResult<T> {
  @Override
  public boolean onResult(T target, int requestCode, int resultCode, Intent data) {
    boolean handled = false;
    if (requestCode == 101 && resultCode == -1) {
      target.onImagePicked(data);
      handled = true;
    }
    return handled;
  }
}
