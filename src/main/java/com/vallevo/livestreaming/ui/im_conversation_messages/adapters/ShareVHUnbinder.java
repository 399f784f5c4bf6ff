package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class ShareVHUnbinder<T extends LiveDelegate.ShareVH> extends VHUnbinder<T> {

    public ShareVHUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mBcUserName = finder.findRequiredViewAsType(source, R.id.bc_user_name, "field 'mBcUserName'", TextView.class);
        target.mBcSource = finder.findRequiredViewAsType(source, R.id.bc_source, "field 'mBcSource'", TextView.class);
        target.mBcCover = finder.findRequiredViewAsType(source, R.id.bc_cover, "field 'mBcCover'", SimpleDraweeView.class);
        target.mShareInfoContainer = finder.findRequiredView(source, R.id.mShareInfoContainer, "field 'mShareInfoContainer'");
    }

    @Override
    public void unbind() {
        LiveDelegate.ShareVH target = (LiveDelegate.ShareVH) this.target;
        super.unbind();
        target.mBcUserName = null;
        target.mBcSource = null;
        target.mBcCover = null;
        target.mShareInfoContainer = null;
    }
}
