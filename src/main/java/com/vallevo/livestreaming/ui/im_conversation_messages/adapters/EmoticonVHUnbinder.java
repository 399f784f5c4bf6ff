/*
 * Binds the emoticon holder's two drawee views, the emoticon and its result image, after the
 * common message views. It releases them after the parent has cleared the shared fields.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class EmoticonVHUnbinder<T extends EmoticonDelegate.VH> extends AbstractUnbinder<T> {

    public EmoticonVHUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Both lookups are required, so a layout missing either id fails with an exception at bind
        // time.
        target.mEmoticon = finder.findRequiredViewAsType(source, R.id.mEmoticon, "field 'mEmoticon'", SimpleDraweeView.class);
        target.mEmoticonResult = finder.findRequiredViewAsType(source, R.id.mEmoticonResult, "field 'mEmoticonResult'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() nulls the stored holder.
        EmoticonDelegate.VH target = (EmoticonDelegate.VH) this.target;
        super.unbind();
        target.mEmoticon = null;
        target.mEmoticonResult = null;
    }
}
