/*
 * Binds the voice holder's views on top of the common message views. The voice bubble and unread
 * dot are bound as plain views, and the playing indicator and duration text as typed views.
 * unbind() clears them after the parent has cleared its fields.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class VoiceBaseViewBinder<T extends VoiceDelegate.VH> extends AbstractUnbinder<T> {

    public VoiceBaseViewBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredView returns an untyped View, so this field and mUnReadIndicator get no type
        // check; both lookups still throw if the id is missing.
        target.mVoice = finder.findRequiredView(source, R.id.mVoice, "field 'mVoice'");
        target.mPlayingIndicatorView = finder.findRequiredViewAsType(source, R.id.mPlayingIndicator, "field 'mPlayingIndicatorView'", ImageView.class);
        target.mUnReadIndicator = finder.findRequiredView(source, R.id.mUnReadIndicator, "field 'mUnReadIndicator'");
        target.mTvDuration = finder.findRequiredViewAsType(source, R.id.mTvDuration, "field 'mTvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), which nulls this.target and throws if bindings were already
        // cleared, so a second call never reaches the nulling below.
        VoiceDelegate.VH target = (VoiceDelegate.VH) this.target;
        super.unbind();
        target.mVoice = null;
        target.mPlayingIndicatorView = null;
        target.mUnReadIndicator = null;
        target.mTvDuration = null;
    }
}
