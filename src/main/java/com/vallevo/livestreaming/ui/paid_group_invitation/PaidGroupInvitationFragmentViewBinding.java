/*
 * Butter Knife binding that, when constructed, finds the two required ViewStubs by id in the
 * source and stores them on the fragment. On unbind it clears both fields and drops the target, so
 * each binding can be unbound once.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class PaidGroupInvitationFragmentViewBinding<T extends PaidGroupInvitationFragment> implements Unbinder {
  protected T target;

  public PaidGroupInvitationFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewStubSelf = finder.findRequiredViewAsType(source, R.id.mViewStubSelf, "field 'mViewStubSelf'", ViewStub.class);
    target.mViewStubOthers = finder.findRequiredViewAsType(source, R.id.mViewStubOthers, "field 'mViewStubOthers'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.mViewStubSelf = null;
    target.mViewStubOthers = null;

    this.target = null;
  }
}
