/*
 * Binds and releases the view fields shared by every IM message view holder. The constructor looks
 * up the avatar, nickname, group-owner tag, send indicator and send-fail icon through a
 * ButterKnife Finder, and unbind() clears them. Subclasses call super first to bind these, then
 * bind their own extra views, and clear those after super.unbind() has run.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wang.avi.AVLoadingIndicatorView;
import com.vallevo.livestreaming.R;

public class AbstractUnbinder<T extends IMMessageDelegate.BaseImVH> implements Unbinder {
    /**
     * Holder being bound; unbind() sets it to null, and that null is how a second unbind() is
     * detected.
     */
    protected T target;

    public AbstractUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Optional lookups leave a field null when the layout lacks that id, so a layout may omit
        // any of these five views.
        target.mAvatar = finder.findOptionalViewAsType(source, R.id.mAvatar, "field \'mAvatar\'", SimpleDraweeView.class);
        target.mTvNickname = finder.findOptionalViewAsType(source, R.id.mTvNickname, "field \'mTvNickname\'", TextView.class);
        target.mGroupOwner = finder.findOptionalViewAsType(source, R.id.mGroupOwner, "field \'mGroupOwner\'", TextView.class);
        target.mSendIndicator = finder.findOptionalViewAsType(source, R.id.mSendIndicator, "field \'mSendIndicator\'", AVLoadingIndicatorView.class);
        target.mSendFail = finder.findOptionalViewAsType(source, R.id.mSendFail, "field \'mSendFail\'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target != null) {
            target.mAvatar = null;
            target.mTvNickname = null;
            target.mGroupOwner = null;
            target.mSendIndicator = null;
            target.mSendFail = null;
            this.target = null;
        } else {
            // A repeated unbind() reaches here; subclasses call super.unbind() before clearing
            // their own fields, so they throw before touching them.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
