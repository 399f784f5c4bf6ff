/*
 * Attaches a debouncing click listener to the required R.id.mTvCreatePoster view that calls the
 * holder's createPoster. The view is kept so that unbind can detach the listener and drop the
 * holder.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class OwnerOpsHolderUnbinder<T extends OwnerOpsHolder> implements Unbinder {
  protected T target;

  private View viewCreatePoster;

  public OwnerOpsHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Binding fails here if the layout lacks the view; the string names the target method for that
    // error.
    view = finder.findRequiredView(source, R.id.mTvCreatePoster, "method 'createPoster'");
    viewCreatePoster = view;
    // Debouncing drops a tap that comes before the previous one has been reset, so one quick
    // double tap starts createPoster once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createPoster();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching first means a later tap can no longer reach the released holder.
    viewCreatePoster.setOnClickListener(null);
    viewCreatePoster = null;

    this.target = null;
  }
}
