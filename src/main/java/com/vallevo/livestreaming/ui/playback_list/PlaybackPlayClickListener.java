/*
 * Ties one record to a click handler that reports the click to the GrowingIO agent and then calls
 * the adapter's onShareClick with that record and the clicked view. Unlike the listener that calls
 * onDeleteClick, it keeps no position.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.bc_info.PageBcRecord;

final class PlaybackPlayClickListener implements View.OnClickListener {
  private final PlaybackAdapter adapter;
  private final PageBcRecord record;

  private PlaybackPlayClickListener(PlaybackAdapter adapter, PageBcRecord record) {  
    this.adapter = adapter;    
    this.record = record;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onShareClick(record, view);
  }

  public static View.OnClickListener create(PlaybackAdapter adapter, PageBcRecord record) {  
    return new PlaybackPlayClickListener(adapter, record);
  }
}
