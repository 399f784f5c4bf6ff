/*
 * Binds a CreateGameDialog's views and routes five clicks to it. The three coin selectors go into
 * the dialog's FrameLayout fields and call selectGoldCoin1, 2 or 3; the start and close buttons
 * get listeners only, calling startGame and close. unbind removes every listener, then clears the
 * dialog's fields and its own target, after which a second unbind throws.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class CreateGameDialogViewBinding<T extends CreateGameDialog> implements Unbinder {

  protected T target;

  /**
   * These five views are kept only so unbind can remove their listeners; the dialog itself holds
   * just the three coin selectors.
   */
  private View selectGoldCoin1View;

  private View selectGoldCoin2View;

  private View selectGoldCoin3View;

  private View startGameView;

  private View closeView;

  public CreateGameDialogViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found in source, so the layout must contain every
    // bound id.
    view = finder.findRequiredView(source, R.id.select_gold_coin_1, "field 'mSelectGoldCoin1' and method 'selectGoldCoin1'");
    target.mSelectGoldCoin1 = finder.castView(view, R.id.select_gold_coin_1, "field 'mSelectGoldCoin1'", FrameLayout.class);
    selectGoldCoin1View = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, runs, so a fast double tap reaches selectGoldCoin1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGoldCoin1();
      }
    });
    view = finder.findRequiredView(source, R.id.select_gold_coin_2, "field 'mSelectGoldCoin2' and method 'selectGoldCoin2'");
    target.mSelectGoldCoin2 = finder.castView(view, R.id.select_gold_coin_2, "field 'mSelectGoldCoin2'", FrameLayout.class);
    selectGoldCoin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGoldCoin2();
      }
    });
    view = finder.findRequiredView(source, R.id.select_gold_coin_3, "field 'mSelectGoldCoin3' and method 'selectGoldCoin3'");
    target.mSelectGoldCoin3 = finder.castView(view, R.id.select_gold_coin_3, "field 'mSelectGoldCoin3'", FrameLayout.class);
    selectGoldCoin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGoldCoin3();
      }
    });
    // No field receives this view; the binding keeps it only for its listener.
    view = finder.findRequiredView(source, R.id.action_start_game, "method 'startGame'");
    startGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGame();
      }
    });
    view = finder.findRequiredView(source, R.id.action_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the three coin selectors exist as fields on the dialog, so only they are nulled here.
    target.mSelectGoldCoin1 = null;
    target.mSelectGoldCoin2 = null;
    target.mSelectGoldCoin3 = null;

    selectGoldCoin1View.setOnClickListener(null);
    selectGoldCoin1View = null;
    selectGoldCoin2View.setOnClickListener(null);
    selectGoldCoin2View = null;
    selectGoldCoin3View.setOnClickListener(null);
    selectGoldCoin3View = null;
    startGameView.setOnClickListener(null);
    startGameView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
