/*
 * Binds the dialog's pager and indicator fields in its constructor and clears them on unbind. Both
 * lookups are required, so a missing view fails binding, and a second unbind throws an
 * IllegalStateException.
 */
package com.vallevo.livestreaming.ui.emoticon;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class EmotionDialogUnbinder<T extends EmotionDialog> implements Unbinder {
  protected T target;

  public EmotionDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mVpEmotions = finder.findRequiredViewAsType(source, R.id.mVpEmotions, "field 'mVpEmotions'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", IndicatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpEmotions = null;
    target.mIndicator = null;

    // Clearing target is what makes a repeated unbind fail.
    this.target = null;
  }
}
