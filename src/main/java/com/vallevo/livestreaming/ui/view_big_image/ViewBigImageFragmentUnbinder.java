/*
 * Binds the fragment's mBigImage field to the R.id.mBigImage view found in source, and routes that
 * view's clicks and long presses to the fragment's onClick and onLongClick. unbind undoes all
 * three and clears its references. A second unbind throws IllegalStateException.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.biv.view.BigImageView;
import com.vallevo.livestreaming.R;

public class ViewBigImageFragmentUnbinder<T extends ViewBigImageFragment> implements Unbinder {
  protected T target;

  private View sourceView;

  public ViewBigImageFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails when the layout has no such view. The message names every binding that depends on it.
    view = finder.findRequiredView(source, R.id.mBigImage, "field 'mBigImage', method 'onClick', and method 'onLongClick'");
    target.mBigImage = finder.castView(view, R.id.mBigImage, "field 'mBigImage'", BigImageView.class);
    sourceView = view;
    // This listener is debounced, so rapid repeated taps result in a single finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The fragment's return value tells the view whether the long press was consumed.
        return target.onLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBigImage = null;

    sourceView.setOnClickListener(null);
    sourceView.setOnLongClickListener(null);
    sourceView = null;

    this.target = null;
  }
}
