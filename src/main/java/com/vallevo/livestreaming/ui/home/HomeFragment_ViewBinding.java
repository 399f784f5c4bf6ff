/*
 * Looks up HomeFragment's seven annotated views in the given source and writes them into the
 * fragment's fields. It wires the scan, add and add-friend views to the fragment's click methods
 * through debouncing listeners. Those three views are also kept here, so unbind can detach their
 * listeners after clearing the fragment's fields. unbind works once per binding, and a second call
 * throws.
 */
package com.vallevo.livestreaming.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.vallevo.livestreaming.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View scanView;

  private View addView;

  private View addFriendView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message.
    view = finder.findRequiredView(source, R.id.mIvScan, "field 'mIvScan' and method 'onScanClicked'");
    target.mIvScan = view;
    scanView = view;
    // Butter Knife's debouncing listener drops clicks that follow too quickly, so a double tap
    // opens the scanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mIvAdd, "field 'mIvAdd' and method 'onAddClicked'");
    target.mIvAdd = view;
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    target.mHintToAdd = finder.findRequiredView(source, R.id.mHintToAdd, "field 'mHintToAdd'");
    view = finder.findRequiredView(source, R.id.mIvAddFriend, "field 'mIvAddFriend' and method 'addFriend'");
    target.mIvAddFriend = view;
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend();
      }
    });
    // Typed lookups cast to the field's class, so a layout view of the wrong type fails here
    // rather than at first use.
    target.mTvYolo = finder.findRequiredViewAsType(source, R.id.mTvYolo, "field 'mTvYolo'", TextView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mBottomNavigation = finder.findRequiredViewAsType(source, R.id.mBottomNavigation, "field 'mBottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvScan = null;
    target.mIvAdd = null;
    target.mHintToAdd = null;
    target.mIvAddFriend = null;
    target.mTvYolo = null;
    target.mViewPager = null;
    target.mBottomNavigation = null;

    // Listeners are removed through the references this binding kept, because the fragment's own
    // fields were already cleared above.
    scanView.setOnClickListener(null);
    scanView = null;
    addView.setOnClickListener(null);
    addView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;

    this.target = null;
  }
}
