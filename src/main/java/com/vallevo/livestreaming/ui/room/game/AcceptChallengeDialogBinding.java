/*
 * Connects an AcceptChallengeDialog's views to its fields and click handlers through ButterKnife's
 * Finder, and undoes that wiring in unbind. The constructor looks up four display views by
 * resource id and three clickable views. Taps on those three are forwarded to the dialog's close,
 * refuseChallenge and acceptChallenge methods. The clickable views are kept in this object's
 * fields so that unbind can detach their listeners later. Call unbind at most once per binding: it
 * clears target, so a second call throws.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class AcceptChallengeDialogBinding<T extends AcceptChallengeDialog> implements Unbinder {
  protected T target;

  private View closeView;

  private View refuseView;

  private View acceptView;

  /**
   * Each findRequired call fails when its id is absent from source, so the layout must contain all
   * seven ids. The quoted string only names the member in that failure message.
   */
  public AcceptChallengeDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mUserAvatar = finder.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", SimpleDraweeView.class);
    target.mUserName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mGameImage = finder.findRequiredViewAsType(source, R.id.game_image, "field 'mGameImage'", ImageView.class);
    target.mGameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'mGameName'", TextView.class);
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers close only
    // once. The same applies to the other two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.action_refuse_challenge, "method 'refuseChallenge'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refuseChallenge();
      }
    });
    view = finder.findRequiredView(source, R.id.action_accept_challenge, "method 'acceptChallenge'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptChallenge();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. This check makes a repeated call fail loudly instead
    // of running into nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserAvatar = null;
    target.mUserName = null;
    target.mGameImage = null;
    target.mGameName = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // the anonymous listeners that capture target.
    closeView.setOnClickListener(null);
    closeView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;

    this.target = null;
  }
}
