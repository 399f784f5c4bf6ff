/*
 * Binds GoldCoinActivity's views for ButterKnife. It looks up the balance text and title bar, then
 * wires the four top-up views to topUp1 through topUp4 with debouncing click listeners. It keeps
 * its own references to those four views so unbind can remove their listeners, and unbind also
 * nulls the activity's view fields. Bindings can be cleared once; a second unbind throws.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class GoldCoinActivity_Unbinder<T extends GoldCoinActivity> implements Unbinder {
  protected T target;

  private View topUpAction1View;

  private View topUpAction2View;

  private View topUpAction3View;

  private View topUpAction4View;

  public GoldCoinActivity_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or has another view type.
    target.mBalance = finder.findRequiredViewAsType(source, R.id.gold_coin_balance, "field 'mBalance'", TextView.class);
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    view = finder.findRequiredView(source, R.id.top_up_action_1, "method 'topUp1'");
    topUpAction1View = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls topUp1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.topUp1();
      }
    });
    view = finder.findRequiredView(source, R.id.top_up_action_2, "method 'topUp2'");
    topUpAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.topUp2();
      }
    });
    view = finder.findRequiredView(source, R.id.top_up_action_3, "method 'topUp3'");
    topUpAction3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.topUp3();
      }
    });
    view = finder.findRequiredView(source, R.id.top_up_action_4, "method 'topUp4'");
    topUpAction4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.topUp4();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check catch a second unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBalance = null;
    target.mTitleBar = null;

    // Listeners are removed from the views this unbinder holds, since the activity has no fields
    // for them.
    topUpAction1View.setOnClickListener(null);
    topUpAction1View = null;
    topUpAction2View.setOnClickListener(null);
    topUpAction2View = null;
    topUpAction3View.setOnClickListener(null);
    topUpAction3View = null;
    topUpAction4View.setOnClickListener(null);
    topUpAction4View = null;

    // Clearing target is what makes a later unbind fail the check above.
    this.target = null;
  }
}
