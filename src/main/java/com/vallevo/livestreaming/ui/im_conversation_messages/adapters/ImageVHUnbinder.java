/*
 * Adds the image holder's shaped drawee view to the common message bindings. The view is looked up
 * as required, and it is cleared after the parent's unbind has run.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.internal.Finder;

import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.vallevo.livestreaming.R;

public class ImageVHUnbinder<T extends ImageDelegate.VH> extends AbstractUnbinder<T> {

    public ImageVHUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mImage = finder.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ShapedDraweeView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), which nulls the stored holder and throws on a repeated call.
        ImageDelegate.VH target = (ImageDelegate.VH) this.target;
        super.unbind();
        target.mImage = null;
    }
}
