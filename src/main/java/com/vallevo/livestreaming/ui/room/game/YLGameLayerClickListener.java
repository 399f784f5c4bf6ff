/*
 * OnClickListener bound to a YLGameLayer and an Action0. On each click it first reports the click
 * to VdsAgent. It then passes the layer, the action and the clicked view to YLGameLayer's static
 * showCloseDialog.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;
import android.view.View.OnClickListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class YLGameLayerClickListener implements OnClickListener {
  private final YLGameLayer layer;

  private final rx.functions.Action0 listener;

  private YLGameLayerClickListener(YLGameLayer layer, rx.functions.Action0 listener) {
    this.layer = layer;
    this.listener = listener;
  }

  public static OnClickListener create(YLGameLayer layer, rx.functions.Action0 listener) {
    return new YLGameLayerClickListener(layer, listener);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent receives the click before showCloseDialog runs.
    VdsAgent.onClick(this, view);
    YLGameLayer.showCloseDialog(layer, listener, view);
  }
}
