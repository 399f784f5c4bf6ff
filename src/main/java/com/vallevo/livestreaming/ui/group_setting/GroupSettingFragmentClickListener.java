/*
 * Click listener bound to one GroupSettingFragment. Each click is first reported to
 * VdsAgent.onClick with this listener and the view, and is then passed to the fragment's
 * onBackClicked.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GroupSettingFragmentClickListener implements View.OnClickListener {
  private final GroupSettingFragment fragment;

  private GroupSettingFragmentClickListener(GroupSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupSettingFragment fragment) {
    return new GroupSettingFragmentClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onBackClicked(view);
  }
}
