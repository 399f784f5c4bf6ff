/*
 * Connects an AcceptGameDialog's views to its fields and click handlers, and releases them in
 * unbind. The coin balance text and the accept button are each stored in a dialog field and also
 * given a listener; these forward to userCoinBound and acceptGame. The close view gets only a
 * listener, which calls close. The three tapped views are also kept here so unbind can remove
 * their listeners. A second unbind throws.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class AcceptGameDialogBinding<T extends AcceptGameDialog> implements Unbinder {
  protected T target;

  private View coinBoundView;

  private View acceptGameView;

  private View closeView;

  public AcceptGameDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mGameImage = finder.findRequiredViewAsType(source, R.id.game_image, "field 'mGameImage'", ImageView.class);
    target.mGameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'mGameName'", TextView.class);
    // The view is looked up once and then cast with castView, so one lookup serves both the field
    // and the listener. If the widget is not a TextView, the failure message names the field.
    view = finder.findRequiredView(source, R.id.user_coin_bound, "field 'mCoinBalance' and method 'userCoinBound'");
    target.mCoinBalance = finder.castView(view, R.id.user_coin_bound, "field 'mCoinBalance'", TextView.class);
    coinBoundView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls userCoinBound
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userCoinBound();
      }
    });
    view = finder.findRequiredView(source, R.id.action_accept_game, "field 'mActionAcceptGame' and method 'acceptGame'");
    target.mActionAcceptGame = finder.castView(view, R.id.action_accept_game, "field 'mActionAcceptGame'", TextView.class);
    acceptGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptGame();
      }
    });
    view = finder.findRequiredView(source, R.id.action_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. This check makes a repeated call fail loudly instead
    // of running into nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGameImage = null;
    target.mGameName = null;
    target.mCoinBalance = null;
    target.mActionAcceptGame = null;

    // The listeners are detached before the references are dropped, so the views no longer hold
    // the anonymous listeners that capture target.
    coinBoundView.setOnClickListener(null);
    coinBoundView = null;
    acceptGameView.setOnClickListener(null);
    acceptGameView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
