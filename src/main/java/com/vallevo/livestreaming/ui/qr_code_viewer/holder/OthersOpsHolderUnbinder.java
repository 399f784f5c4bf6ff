/*
 * Wires the five share buttons of OthersOpsHolder. The constructor finds each required view and
 * gives it a debouncing click listener that calls the matching holder method. It keeps each view
 * so that unbind can detach the listeners. A view missing from the layout stops binding at that
 * lookup.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class OthersOpsHolderUnbinder<T extends OthersOpsHolder> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the views that got listeners, so unbind can clear them without new
   * lookups; they are valid only between the constructor and unbind.
   */
  private View viewWeChat;

  private View viewWeChatMoments;

  private View viewWeibo;

  private View viewQQ;

  private View viewQzone;

  public OthersOpsHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the handler method in the error ButterKnife raises when the
    // required view is missing.
    view = finder.findRequiredView(source, R.id.mIvWeChat, "method 'shareWithWeChat'");
    viewWeChat = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been reset on
    // the main thread, so a quick double tap sends one share instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.target, so a click still reaches
        // the holder even after unbind has nulled the field.
        target.shareWithWeChat();
      }
    });
    view = finder.findRequiredView(source, R.id.mIvWeChatMoments, "method 'shareWithWeChatMoments'");
    viewWeChatMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithWeChatMoments();
      }
    });
    view = finder.findRequiredView(source, R.id.mIvWeibo, "method 'shareWithWeibo'");
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.mIvQQ, "method 'shareWithQQ'");
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.mIvQzone, "method 'shareWithQzone'");
    viewQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithQzone();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before any view field is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners stops the views from calling into the holder after unbind.
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewWeChatMoments.setOnClickListener(null);
    viewWeChatMoments = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;

    this.target = null;
  }
}
