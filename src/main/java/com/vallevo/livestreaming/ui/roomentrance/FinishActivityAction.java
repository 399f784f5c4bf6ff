/*
 * Rx Action0 that holds one Activity and finishes it when called, so closing that screen can be
 * handed to an observable as a callback.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.app.Activity;

import rx.functions.Action0;

final class FinishActivityAction implements Action0 {
  private final Activity activity;

  private FinishActivityAction(Activity activity) {  
    this.activity = activity;
  }

  @Override 
  public void call() {  
    activity.finish();
  }

  public static Action0 create(Activity activity) {  
    return new FinishActivityAction(activity);
  }
}
