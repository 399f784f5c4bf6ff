/*
 * Wires the user info dialog's layout into a UserInfoDialogFragment. The constructor looks up each
 * required view by resource id through a Butterknife Finder and stores it into the target's
 * fields. It also attaches debounced click listeners that call the target's reportLive,
 * gotoProfile, sendFriendRequest, screenTransfer and close methods. The five clickable views are
 * kept in this binder's own fields so that unbind can detach their listeners later. The
 * constructor must run before unbind, and unbind may run only once, because it clears target.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

/**
 * T is bounded by UserInfoDialogFragment so the constructor can assign its view fields and call
 * its click methods directly. target becomes null after unbind, which is how a repeated unbind is
 * detected.
 */
public class UserInfoDialogFragmentBinder<T extends UserInfoDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here as well as in the target so that unbind can still reach it
   * after the target's fields are nulled. The close button is the exception: it is held only here.
   */
  private View avatarView;

  private View opReportView;

  private View friendRequestContainerView;

  private View screenTransferContainerView;

  private View closeView;

  public UserInfoDialogFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.mOpReport, "field 'mOpReport' and method 'reportLive'");
    target.mOpReport = finder.castView(view, R.id.mOpReport, "field 'mOpReport'", CheckBox.class);
    opReportView = view;
    // The debouncing listener ignores a repeat click that lands before it re-enables itself, so a
    // quick double tap calls reportLive once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reportLive();
      }
    });
    view = finder.findRequiredView(source, R.id.mAvatar, "field 'mAvatar' and method 'gotoProfile'");
    target.mAvatar = finder.castView(view, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    avatarView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoProfile();
      }
    });
    // mIvGroupOwnerIndicator and mRedPoint are bound as plain View without a cast. The text and
    // icon views go through findRequiredViewAsType, which checks the view's type during the
    // lookup.
    target.mIvGroupOwnerIndicator = finder.findRequiredView(source, R.id.mIvGroupOwnerIndicator, "field 'mIvGroupOwnerIndicator'");
    target.mTvUsername = finder.findRequiredViewAsType(source, R.id.mTvUsername, "field 'mTvUsername'", TextView.class);
    target.mTvYoloId = finder.findRequiredViewAsType(source, R.id.mTvYoloId, "field 'mTvYoloId'", TextView.class);
    target.mTvSignature = finder.findRequiredViewAsType(source, R.id.mTvSignature, "field 'mTvSignature'", TextView.class);
    // The container itself is the click target, not the icon or text inside it, so a tap anywhere
    // on the container calls sendFriendRequest.
    view = finder.findRequiredView(source, R.id.mFriendRequestContainer, "field 'mFriendRequestContainer' and method 'sendFriendRequest'");
    target.mFriendRequestContainer = view;
    friendRequestContainerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendFriendRequest();
      }
    });
    target.mIconFriendRequest = finder.findRequiredViewAsType(source, R.id.mIconFriendRequest, "field 'mIconFriendRequest'", ImageView.class);
    target.mTvSendFriendRequest = finder.findRequiredViewAsType(source, R.id.mTvSendFriendRequest, "field 'mTvSendFriendRequest'", TextView.class);
    view = finder.findRequiredView(source, R.id.mScreenTransferContainer, "field 'mScreenTransferContainer' and method 'screenTransfer'");
    target.mScreenTransferContainer = view;
    screenTransferContainerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenTransfer();
      }
    });
    target.mIconScreenTransfer = finder.findRequiredViewAsType(source, R.id.mIconScreenTransfer, "field 'mIconScreenTransfer'", ImageView.class);
    target.mTvScreenTransfer = finder.findRequiredViewAsType(source, R.id.mTvScreenTransfer, "field 'mTvScreenTransfer'", TextView.class);
    target.mRedPoint = finder.findRequiredView(source, R.id.mRedPoint, "field 'mRedPoint'");
    // The close button gets a listener but no target field, so closeView is the only reference the
    // binder keeps to it.
    view = finder.findRequiredView(source, R.id.mIbClose, "method 'close'");
    closeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here stops a second pass from calling
    // setOnClickListener on the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These are exactly the target fields the constructor assigned. Nulling them lets the fragment
    // release the old layout's views.
    target.mOpReport = null;
    target.mAvatar = null;
    target.mIvGroupOwnerIndicator = null;
    target.mTvUsername = null;
    target.mTvYoloId = null;
    target.mTvSignature = null;
    target.mFriendRequestContainer = null;
    target.mIconFriendRequest = null;
    target.mTvSendFriendRequest = null;
    target.mScreenTransferContainer = null;
    target.mIconScreenTransfer = null;
    target.mTvScreenTransfer = null;
    target.mRedPoint = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so the fragment would otherwise stay reachable from the views.
    opReportView.setOnClickListener(null);
    opReportView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    friendRequestContainerView.setOnClickListener(null);
    friendRequestContainerView = null;
    screenTransferContainerView.setOnClickListener(null);
    screenTransferContainerView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // target is cleared last, which makes the null check above reject any later unbind.
    this.target = null;
  }
}
