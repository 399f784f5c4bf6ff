/*
 * Binds six login-option views from a layout to a LoginFragment and wires each one to a fragment
 * method. For each id in turn, the constructor finds the required view, casts it to its field
 * type, stores it in the fragment and keeps its own reference to the view so unbind can later
 * remove the click listener. unbind undoes all of this and may run only once per binding.
 */
package com.vallevo.livestreaming.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class LoginFragmentViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; null marks the binding as already released.
   */
  protected T target;

  /**
   * Kept apart from the fragment fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View loginWithWeChatView;

  private View loginWithOthersView;

  private View loginWithQqView;

  private View loginWithWeiboView;

  private View loginWithPhoneView;

  private View loginWithOthersCancelView;

  public LoginFragmentViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string only
    // feeds that error message; castView likewise fails if the view is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.mLlLoginWithWeChat, "field 'mLlLoginWithWeChat' and method 'loginWithWeChat'");
    target.mLlLoginWithWeChat = finder.castView(view, R.id.mLlLoginWithWeChat, "field 'mLlLoginWithWeChat'", LinearLayout.class);
    loginWithWeChatView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap normally calls
    // loginWithWeChat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithWeChat();
      }
    });
    // This entry and the cancel entry are bound as TextView; the other four are bound as
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.mTvLoginWithOthers, "field 'mTvLoginWithOthers' and method 'loginWithOthers'");
    target.mTvLoginWithOthers = finder.castView(view, R.id.mTvLoginWithOthers, "field 'mTvLoginWithOthers'", TextView.class);
    loginWithOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithOthers();
      }
    });
    view = finder.findRequiredView(source, R.id.mLlLoginWithQQ, "field 'mLlLoginWithQQ' and method 'loginWithQQ'");
    target.mLlLoginWithQQ = finder.castView(view, R.id.mLlLoginWithQQ, "field 'mLlLoginWithQQ'", LinearLayout.class);
    loginWithQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.mLlLoginWithWeibo, "field 'mLlLoginWithWeibo' and method 'loginWithWeibo'");
    target.mLlLoginWithWeibo = finder.castView(view, R.id.mLlLoginWithWeibo, "field 'mLlLoginWithWeibo'", LinearLayout.class);
    loginWithWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.mLlLoginWithPhone, "field 'mLlLoginWithPhone' and method 'loginWithPhone'");
    target.mLlLoginWithPhone = finder.castView(view, R.id.mLlLoginWithPhone, "field 'mLlLoginWithPhone'", LinearLayout.class);
    loginWithPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.mTvLoginWithOthersCancel, "field 'mTvLoginWithOthersCancel' and method 'loginWithOthersCancel'");
    target.mTvLoginWithOthersCancel = finder.castView(view, R.id.mTvLoginWithOthersCancel, "field 'mTvLoginWithOthersCancel'", TextView.class);
    loginWithOthersCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithOthersCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlLoginWithWeChat = null;
    target.mTvLoginWithOthers = null;
    target.mLlLoginWithQQ = null;
    target.mLlLoginWithWeibo = null;
    target.mLlLoginWithPhone = null;
    target.mTvLoginWithOthersCancel = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    loginWithWeChatView.setOnClickListener(null);
    loginWithWeChatView = null;
    loginWithOthersView.setOnClickListener(null);
    loginWithOthersView = null;
    loginWithQqView.setOnClickListener(null);
    loginWithQqView = null;
    loginWithWeiboView.setOnClickListener(null);
    loginWithWeiboView = null;
    loginWithPhoneView.setOnClickListener(null);
    loginWithPhoneView = null;
    loginWithOthersCancelView.setOnClickListener(null);
    loginWithOthersCancelView = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
