/*
 * Binds the join-group holder's introduction label and introduction text on top of the common
 * message views. unbind() nulls them after the parent has cleared the shared fields.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class JoinGroupVHUnbinder<T extends JoinGroupDelegate.VH> extends AbstractUnbinder<T> {

    public JoinGroupVHUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Required lookups: a missing id throws during binding instead of leaving the field null.
        target.introductionText = finder.findRequiredViewAsType(source, R.id.introduction_text, "field \'introductionText\'", TextView.class);
        target.introduction = finder.findRequiredViewAsType(source, R.id.introduction, "field \'introduction\'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taken before super.unbind() nulls the reference.
        JoinGroupDelegate.VH target = (JoinGroupDelegate.VH) this.target;
        super.unbind();
        target.introductionText = null;
        target.introduction = null;
    }
}
