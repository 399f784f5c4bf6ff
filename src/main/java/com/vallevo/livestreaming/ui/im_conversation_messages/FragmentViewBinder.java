/*
 * Butter Knife binder. The constructor looks up each required view in source through the Finder
 * and stores it in the fragment's fields. It also attaches debounced click handlers that call the
 * fragment's methods, and unbind reverses both steps. The binder keeps its own references to the
 * six clickable views so unbind can detach their listeners after the fragment's fields are
 * cleared. unbind may run only once per binder.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class FragmentViewBinder<T extends IMConversationMessagesFragment> implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and a second unbind detects that null.
   */
  protected T target;

  /**
   * The binder's own view references are needed because five of the six clickable views (opText
   * through opSendText) have no field on the fragment.
   */
  private View announcementView;

  private View opTextView;

  private View opImageView;

  private View opEmotionView;

  private View opPublishView;

  private View opSendTextView;

  public FragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from source, and the quoted description
    // names the field or method in the error.
    target.mContainer = finder.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", FrameLayout.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.leftButton = finder.findRequiredView(source, R.id.title_back, "field 'leftButton'");
    target.setting = finder.findRequiredView(source, R.id.rightButton, "field 'setting'");
    target.mRvMessages = finder.findRequiredViewAsType(source, R.id.mRvMessages, "field 'mRvMessages'", RecyclerView.class);
    target.mOpsContainer = finder.findRequiredView(source, R.id.mOpsContainer, "field 'mOpsContainer'");
    target.mOpSendTextContainer = finder.findRequiredView(source, R.id.mOpSendTextContainer, "field 'mOpSendTextContainer'");
    target.mEtText = finder.findRequiredViewAsType(source, R.id.mEtText, "field 'mEtText'", EditText.class);
    // The announcement view is both a fragment field and a click target, so it is stored twice: in
    // target.annoucement and in announcementView.
    view = finder.findRequiredView(source, R.id.announcement, "field 'annoucement' and method 'startAnnouncement'");
    target.annoucement = view;
    announcementView = view;
    // The debounced listener ignores a rapid repeat tap, so a quick double tap runs
    // startAnnouncement once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startAnnouncement();
      }
    });
    view = finder.findRequiredView(source, R.id.opText, "method 'opText'");
    opTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.opText();
      }
    });
    view = finder.findRequiredView(source, R.id.opImage, "method 'opImage'");
    opImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.opImage();
      }
    });
    view = finder.findRequiredView(source, R.id.opEmotion, "method 'opEmotion'");
    opEmotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.opEmotion();
      }
    });
    view = finder.findRequiredView(source, R.id.opPublish, "method 'opPublish'");
    opPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.opPublish();
      }
    });
    view = finder.findRequiredView(source, R.id.opSendText, "method 'opSendText'");
    opSendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.opSendText();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every reference below is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mContainer = null;
    target.mTitle = null;
    target.leftButton = null;
    target.setting = null;
    target.mRvMessages = null;
    target.mOpsContainer = null;
    target.mOpSendTextContainer = null;
    target.mEtText = null;
    target.annoucement = null;

    // Listeners are removed through the binder's own references, because the fragment never held
    // five of these views. Removing them also drops the anonymous listeners' hold on target.
    announcementView.setOnClickListener(null);
    announcementView = null;
    opTextView.setOnClickListener(null);
    opTextView = null;
    opImageView.setOnClickListener(null);
    opImageView = null;
    opEmotionView.setOnClickListener(null);
    opEmotionView = null;
    opPublishView.setOnClickListener(null);
    opPublishView = null;
    opSendTextView.setOnClickListener(null);
    opSendTextView = null;

    // Cleared last; this is the marker the guard above checks.
    this.target = null;
  }
}
