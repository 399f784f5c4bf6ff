/*
 * Connects a ChatViewManager to its layout. The constructor finds thirteen views by id through the
 * Finder and stores them in the target's fields. It also hooks debounced clicks on the game status
 * image to doShowGameStatus and on the bonus list button to showBonusList. unbind undoes all of it
 * and may run only once per binding.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.chatrecyclerview.ChatRecyclerView;
import com.skyfishjy.library.RippleBackground;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.chat.bonuslayout.HeartLayout;

/**
 * Binds the chat panel's views and its two click targets; the game status image is both a field
 * and a click target.
 */
public class ChatViewManager_ViewBinding<T extends ChatViewManager> implements Unbinder {
  /**
   * unbind clears this, and a null here is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the listener after the target's field has been nulled.
   */
  private View bcGameStatusView;

  /**
   * The bonus list button has no field on the target, so this is the only handle unbind has for
   * removing its listener.
   */
  private View viewBonusListView;

  /**
   * Each findRequired call fails when the id is absent from source and names the field or method
   * from its description string, so a layout that lacks any of these views stops binding at once.
   */
  public ChatViewManager_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mFlRoot = finder.findRequiredViewAsType(source, R.id.mFlRoot, "field 'mFlRoot'", ViewGroup.class);
    target.mContainer = finder.findRequiredView(source, R.id.mChatContainer, "field 'mContainer'");
    target.mTvLastBonusName = finder.findRequiredViewAsType(source, R.id.mTvLastBonusName, "field 'mTvLastBonusName'", TextView.class);
    target.mGameWatchContainer = finder.findRequiredViewAsType(source, R.id.mGameWatchContainer, "field 'mGameWatchContainer'", ViewGroup.class);
    // Fetched once as a plain View, so the same instance is cast into the field and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.mBcGameStatus, "field 'mBcGameStatus' and method 'doShowGameStatus'");
    target.mBcGameStatus = finder.castView(view, R.id.mBcGameStatus, "field 'mBcGameStatus'", ImageView.class);
    bcGameStatusView = view;
    // DebouncingOnClickListener drops a tap that arrives before its reset, which is posted on the
    // main thread, has run, so a fast double tap calls doShowGameStatus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowGameStatus();
      }
    });
    target.mRvCommentList = finder.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'mRvCommentList'", ChatRecyclerView.class);
    target.mRvPriorityMsgList = finder.findRequiredViewAsType(source, R.id.rv_priority_msg_list, "field 'mRvPriorityMsgList'", RecyclerView.class);
    target.mHlMiniLikes = finder.findRequiredViewAsType(source, R.id.hl_mini_likes, "field 'mHlMiniLikes'", HeartLayout.class);
    target.mHlNormalLikes = finder.findRequiredViewAsType(source, R.id.hl_normal_likes, "field 'mHlNormalLikes'", HeartLayout.class);
    target.mFlVoiceMsgOutputHint = finder.findRequiredViewAsType(source, R.id.fl_voice_msg_output_hint, "field 'mFlVoiceMsgOutputHint'", FrameLayout.class);
    target.mIvSpeakerAvatar = finder.findRequiredViewAsType(source, R.id.speaker_avatar, "field 'mIvSpeakerAvatar'", SimpleDraweeView.class);
    target.mRippleBackground = finder.findRequiredViewAsType(source, R.id.ripple_bg, "field 'mRippleBackground'", RippleBackground.class);
    target.mRlInvitingDialogContainer = finder.findRequiredViewAsType(source, R.id.mRlInvitingDialogContainer, "field 'mRlInvitingDialogContainer'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.mBtnViewBonusList, "method 'showBonusList'");
    viewBonusListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBonusList();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlRoot = null;
    target.mContainer = null;
    target.mTvLastBonusName = null;
    target.mGameWatchContainer = null;
    target.mBcGameStatus = null;
    target.mRvCommentList = null;
    target.mRvPriorityMsgList = null;
    target.mHlMiniLikes = null;
    target.mHlNormalLikes = null;
    target.mFlVoiceMsgOutputHint = null;
    target.mIvSpeakerAvatar = null;
    target.mRippleBackground = null;
    target.mRlInvitingDialogContainer = null;

    // Both listeners capture target through their anonymous classes, so they are detached here;
    // otherwise the views would keep calling into a manager whose fields are already null.
    bcGameStatusView.setOnClickListener(null);
    bcGameStatusView = null;
    viewBonusListView.setOnClickListener(null);
    viewBonusListView = null;

    // Nulled last, so the guard above trips only after every field and listener has been cleared.
    this.target = null;
  }
}
