/*
 * Extends the shared unbinder for the create-group holder. It binds a tip text and invite and
 * share buttons on top of the common message views, and clears them after the common ones.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class CreateGroupVHUnbinder<T extends CreateGroupDelegate.VH> extends AbstractUnbinder<T> {

    public CreateGroupVHUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Required lookups throw when the id is absent, unlike the optional common ones, so the
        // create-group layout must contain all three views.
        target.mTip = finder.findRequiredViewAsType(source, R.id.mTextTip, "field 'mTip'", TextView.class);
        target.mOpInvite = finder.findRequiredViewAsType(source, R.id.ops_invite, "field 'mOpInvite'", Button.class);
        target.mOpShare = finder.findRequiredViewAsType(source, R.id.ops_share, "field 'mOpShare'", Button.class);
    }

    @Override
    public void unbind() {
        // The holder is read before super.unbind() because the parent nulls this.target; if
        // bindings were already cleared, the parent throws and the lines below never run.
        CreateGroupDelegate.VH target = (CreateGroupDelegate.VH) this.target;
        super.unbind();
        target.mTip = null;
        target.mOpInvite = null;
        target.mOpShare = null;
    }
}
