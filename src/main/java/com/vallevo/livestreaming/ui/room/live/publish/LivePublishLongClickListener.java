/*
 * Long-click listener that delegates to the fragment's background long-click handler and returns
 * its result, which tells Android whether the long press was consumed.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

final class LivePublishLongClickListener implements View.OnLongClickListener {
  private final LivePublishFragment fragment;

  private LivePublishLongClickListener(LivePublishFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnLongClickListener create(LivePublishFragment fragment) {
    return new LivePublishLongClickListener(fragment);
  }

  @Override
  public boolean onLongClick(View view) {
    return fragment.onBackgroundLongClick(view);
  }
}
