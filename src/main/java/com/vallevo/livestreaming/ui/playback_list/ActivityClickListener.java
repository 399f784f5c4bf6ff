/*
 * Forwards clicks on a view to the playback list activity's back handler, passing the clicked view
 * along; each click is first reported to the GrowingIO agent and only then handled by the
 * activity.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ActivityClickListener implements View.OnClickListener {
  private final PlaybackListActivity activity;

  private ActivityClickListener(PlaybackListActivity activity) {  
    this.activity = activity;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }

  public static View.OnClickListener create(PlaybackListActivity activity) {  
    return new ActivityClickListener( activity);
  }
}
