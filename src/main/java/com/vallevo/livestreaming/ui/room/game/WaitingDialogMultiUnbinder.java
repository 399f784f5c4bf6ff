/*
 * Binds a WaitingDialogMulti's views through ButterKnife. The close, pick-up and start-game views
 * are stored in dialog fields and also given click handlers calling close, pickUp and startGame;
 * the self avatar, five other-player avatars and the wait hint are stored as fields only. unbind
 * nulls every field and detaches the three listeners, after which the dialog must not touch these
 * views.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.vallevo.livestreaming.R;

public class WaitingDialogMultiUnbinder<T extends WaitingDialogMulti> implements Unbinder {
  protected T target;

  /**
   * Kept as a plain View so unbind can remove the listener after the typed dialog field is already
   * null.
   */
  private View viewActionClose;

  private View viewActionPickUp;

  private View viewActionStartGame;

  public WaitingDialogMultiUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // missing-view message.
    view = finder.findRequiredView(source, R.id.action_close, "field 'mActionClose' and method 'close'");
    // castView throws if the found view is not a TextView, so changing this widget's type in the
    // layout breaks construction.
    target.mActionClose = finder.castView(view, R.id.action_close, "field 'mActionClose'", TextView.class);
    viewActionClose = view;
    // Debounced: repeat clicks are ignored until the re-enable posted by the first click runs, so
    // close fires once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.action_pick_up, "field 'mActionPickUp' and method 'pickUp'");
    target.mActionPickUp = finder.castView(view, R.id.action_pick_up, "field 'mActionPickUp'", ImageView.class);
    viewActionPickUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUp();
      }
    });
    view = finder.findRequiredView(source, R.id.action_start_game, "field 'mActionStartGame' and method 'startGame'");
    target.mActionStartGame = finder.castView(view, R.id.action_start_game, "field 'mActionStartGame'", Button.class);
    viewActionStartGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGame();
      }
    });
    target.mAvatarSelf = finder.findRequiredViewAsType(source, R.id.avatar_self, "field 'mAvatarSelf'", SimpleDraweeView.class);
    // Five fixed slots for other players, typed as ShapedDraweeView, whereas the self avatar is a
    // plain SimpleDraweeView.
    target.mAvatarOther1 = finder.findRequiredViewAsType(source, R.id.avatar_other_1, "field 'mAvatarOther1'", ShapedDraweeView.class);
    target.mAvatarOther2 = finder.findRequiredViewAsType(source, R.id.avatar_other_2, "field 'mAvatarOther2'", ShapedDraweeView.class);
    target.mAvatarOther3 = finder.findRequiredViewAsType(source, R.id.avatar_other_3, "field 'mAvatarOther3'", ShapedDraweeView.class);
    target.mAvatarOther4 = finder.findRequiredViewAsType(source, R.id.avatar_other_4, "field 'mAvatarOther4'", ShapedDraweeView.class);
    target.mAvatarOther5 = finder.findRequiredViewAsType(source, R.id.avatar_other_5, "field 'mAvatarOther5'", ShapedDraweeView.class);
    target.mWaitHint = finder.findRequiredViewAsType(source, R.id.wait_hint, "field 'mWaitHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionClose = null;
    target.mActionPickUp = null;
    target.mActionStartGame = null;
    target.mAvatarSelf = null;
    target.mAvatarOther1 = null;
    target.mAvatarOther2 = null;
    target.mAvatarOther3 = null;
    target.mAvatarOther4 = null;
    target.mAvatarOther5 = null;
    target.mWaitHint = null;

    // Listeners are detached through the unbinder's own view references, which is why this can run
    // after the dialog fields were nulled.
    viewActionClose.setOnClickListener(null);
    viewActionClose = null;
    viewActionPickUp.setOnClickListener(null);
    viewActionPickUp = null;
    viewActionStartGame.setOnClickListener(null);
    viewActionStartGame = null;

    this.target = null;
  }
}
