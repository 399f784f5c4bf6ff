/*
 * Binds a CreateChallengeDialog's views from a layout source and routes three clicks to it. The
 * constructor looks up each required view by id, stores the typed views in the dialog's fields,
 * and attaches debouncing listeners that call userCoinBound, createGameChallenge and close. It
 * keeps its own references to those three clicked views so unbind can detach them. unbind clears
 * the dialog's view fields and the listeners, and may run only once.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class CreateChallengeDialogViewBinding<T extends CreateChallengeDialog> implements Unbinder {

  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  protected T target;

  private View userCoinBoundView;

  private View actionAcceptGameView;

  private View actionCloseView;

  public CreateChallengeDialogViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mGameImage = finder.findRequiredViewAsType(source, R.id.game_image, "field 'mGameImage'", ImageView.class);
    target.mGameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'mGameName'", TextView.class);
    // The coin balance view is fetched once as a plain View so it serves both as the typed field
    // and as the click target.
    view = finder.findRequiredView(source, R.id.user_coin_bound, "field 'mCoinBalance' and method 'userCoinBound'");
    target.mCoinBalance = finder.castView(view, R.id.user_coin_bound, "field 'mCoinBalance'", TextView.class);
    userCoinBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userCoinBound();
      }
    });
    view = finder.findRequiredView(source, R.id.action_accept_game, "field 'mActionAcceptGame' and method 'createGameChallenge'");
    target.mActionAcceptGame = finder.castView(view, R.id.action_accept_game, "field 'mActionAcceptGame'", TextView.class);
    actionAcceptGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGameChallenge();
      }
    });
    target.mDialogTitle = finder.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    target.mDialogTip = finder.findRequiredViewAsType(source, R.id.dialog_tip, "field 'mDialogTip'", TextView.class);
    // The close button gets a listener only; no field on the dialog holds it.
    view = finder.findRequiredView(source, R.id.action_close, "method 'close'");
    actionCloseView = view;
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
    // A second unbind throws IllegalStateException rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGameImage = null;
    target.mGameName = null;
    target.mCoinBalance = null;
    target.mActionAcceptGame = null;
    target.mDialogTitle = null;
    target.mDialogTip = null;

    userCoinBoundView.setOnClickListener(null);
    userCoinBoundView = null;
    actionAcceptGameView.setOnClickListener(null);
    actionAcceptGameView = null;
    actionCloseView.setOnClickListener(null);
    actionCloseView = null;

    this.target = null;
  }
}
