/*
 * Click listener that first reports the click to the GrowingIO analytics agent and then asks the
 * image-action holder to retry its upload.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ButtonClickListener implements View.OnClickListener {
  private final LivePublishFragment2.InsertImageAdapter.ImageActionListener holder;

  private ButtonClickListener(LivePublishFragment2.InsertImageAdapter.ImageActionListener holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(LivePublishFragment2.InsertImageAdapter.ImageActionListener holder) {
    return new ButtonClickListener(holder);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent call comes before the retry, so the tap is recorded even if the retry throws.
    VdsAgent.onClick(this, view);
    holder.onRetryUpload();
  }
}
