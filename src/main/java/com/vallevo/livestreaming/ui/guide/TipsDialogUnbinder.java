/*
 * Looks up TipsDialog's bubble layout and tip text view by id from the given source in its
 * constructor, and nulls both fields on unbind. After the first unbind, target is null, so a
 * second call throws IllegalStateException.
 */
package com.vallevo.livestreaming.ui.guide;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.daasuu.bl.BubbleLayout;
import com.vallevo.livestreaming.R;

public class TipsDialogUnbinder<T extends TipsDialog> implements Unbinder {
  protected T target;

  public TipsDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mBubbleLayout = finder.findRequiredViewAsType(source, R.id.mBubbleLayout, "field 'mBubbleLayout'", BubbleLayout.class);
    target.mTvTipContent = finder.findRequiredViewAsType(source, R.id.mTvTipContent, "field 'mTvTipContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBubbleLayout = null;
    target.mTvTipContent = null;

    // Clearing target is what the null check at the top of unbind relies on to detect a repeated
    // unbind.
    this.target = null;
  }
}
