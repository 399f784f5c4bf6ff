package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.vallevo.livestreaming.R;

public class VHUnbinder<T extends LiveDelegate.VH> extends AbstractUnbinder<T> {

    public VHUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvDuration = finder.findRequiredViewAsType(source, R.id.mTvDuration, "field 'mTvDuration'", TextView.class);
        target.mBcTitle = finder.findRequiredViewAsType(source, R.id.bc_title, "field 'mBcTitle'", TextView.class);
        target.mBcPlay = finder.findRequiredViewAsType(source, R.id.bc_play, "field 'mBcPlay'", ImageView.class);
        target.mIvLiveCover = finder.findOptionalViewAsType(source, R.id.mIvLiveCover, "field 'mIvLiveCover'", ShapedDraweeView.class);
    }

    @Override
    public void unbind() {
        LiveDelegate.VH target = (LiveDelegate.VH) this.target;
        super.unbind();
        target.mTvDuration = null;
        target.mBcTitle = null;
        target.mBcPlay = null;
        target.mIvLiveCover = null;
    }
}
