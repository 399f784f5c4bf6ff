/*
 * Connects an AddFriendViewHolder to its layout through a butterknife Finder. The constructor
 * stores three looked-up views on the holder and attaches debounced click listeners to seven
 * views, each forwarding to one holder method. The binding keeps its own references to the
 * clickable views so that unbind can detach every listener and drop each reference. The
 * constructor must run before unbind. Unbind may run only once, because target is null afterwards
 * and a second call throws IllegalStateException.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class AddFriendViewHolderBinding<T extends AddFriendViewHolder> implements Unbinder {
  /**
   * Holder that receives the views and clicks. It is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * These fields hold the views that were given listeners, and are kept only so unbind can clear
   * those listeners. mEditYoloIdHint is also stored on the holder itself.
   */
  private View viewEditYoloIdHint;

  private View viewShadowSearch;

  private View viewShadowContact;

  private View viewShadowWeixin;

  private View viewShadowQQ;

  private View viewShadowQR;

  private View viewIbBarCode;

  public AddFriendViewHolderBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails the whole bind when the id is missing from source, and the quoted
    // text names the field or method in the error message.
    target.mTvMyYoloId = finder.findRequiredViewAsType(source, R.id.mTvMyYoloId, "field 'mTvMyYoloId'", TextView.class);
    view = finder.findRequiredView(source, R.id.mEditYoloIdHint, "field 'mEditYoloIdHint' and method 'editYOLOID'");
    target.mEditYoloIdHint = view;
    viewEditYoloIdHint = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs, so
    // a quick double tap calls editYOLOID once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editYOLOID();
      }
    });
    // This view is only assigned to a field and gets no listener, so unbind just nulls it.
    target.mHintToUploadContact = finder.findRequiredView(source, R.id.mHintToUploadContact, "field 'mHintToUploadContact'");
    // The search view and every view after it are bound for clicks only and are not stored on the
    // holder.
    view = finder.findRequiredView(source, R.id.mShadowSearch, "method 'search'");
    viewShadowSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.mShadowContact, "method 'addContactFriend'");
    viewShadowContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addContactFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.mShadowWeixin, "method 'addWeiXinFriend'");
    viewShadowWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addWeiXinFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.mShadowQQ, "method 'addQQFriend'");
    viewShadowQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addQQFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.mShadowQR, "method 'startScan'");
    viewShadowQR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startScan();
      }
    });
    view = finder.findRequiredView(source, R.id.mIbBarCode, "method 'viewMyQrCode'");
    viewIbBarCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewMyQrCode();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the null check and the field clearing act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMyYoloId = null;
    target.mEditYoloIdHint = null;
    target.mHintToUploadContact = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // anonymous listener that captures target.
    viewEditYoloIdHint.setOnClickListener(null);
    viewEditYoloIdHint = null;
    viewShadowSearch.setOnClickListener(null);
    viewShadowSearch = null;
    viewShadowContact.setOnClickListener(null);
    viewShadowContact = null;
    viewShadowWeixin.setOnClickListener(null);
    viewShadowWeixin = null;
    viewShadowQQ.setOnClickListener(null);
    viewShadowQQ = null;
    viewShadowQR.setOnClickListener(null);
    viewShadowQR = null;
    viewIbBarCode.setOnClickListener(null);
    viewIbBarCode = null;

    // Target is cleared last, which marks this binding as released.
    this.target = null;
  }
}
