/*
 * Listener for the group-type switch. Each toggle is reported to VdsAgent with the same arguments
 * and then passed unchanged to CreateGroupFragment.onGroupTypeChanged, which updates the fee area
 * and the Create button.
 */
package com.vallevo.livestreaming.ui.create_group;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreateGroupFragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final CreateGroupFragment fragment;

  private CreateGroupFragmentCheckedListener(CreateGroupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The report comes first, and the fragment then receives the same button and state.
    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
    fragment.onGroupTypeChanged(buttonView, isChecked);
  }

  public static CompoundButton.OnCheckedChangeListener create(CreateGroupFragment fragment) {
    return new CreateGroupFragmentCheckedListener(fragment);
  }
}
