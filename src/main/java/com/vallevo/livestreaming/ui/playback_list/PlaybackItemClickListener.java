/*
 * Ties a row's position and record to a click handler. The handler reports the click to the
 * GrowingIO agent and then calls the adapter's onDeleteClick with that position, that record and
 * the clicked view.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.bc_info.PageBcRecord;

final class PlaybackItemClickListener implements View.OnClickListener {
  private final PlaybackAdapter adapter;
  private final int position;
  private final PageBcRecord record;

  private PlaybackItemClickListener(PlaybackAdapter adapter, int position, PageBcRecord record) {  
    this.adapter = adapter;    
    this.position = position;    
    this.record = record;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onDeleteClick(position,record, view);
  }

  /**
   * Each instance holds one position and one record, both fixed at creation.
   */
  public static View.OnClickListener create(PlaybackAdapter adapter, int position, PageBcRecord record) {  
    return new PlaybackItemClickListener(adapter, position, record);
  }
}
