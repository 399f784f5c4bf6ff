/*
 * Butter Knife binding that looks up UserVerifyFragment's views in source, writes them into the
 * fragment's fields and wires three debounced click handlers to bindPhone, uploadImage and submit.
 * The constructor needs the layout holding these ids to exist, since every lookup is required and
 * fails if an id is missing or of the wrong type. unbind reverses this: it clears the fields,
 * detaches the listeners and drops the target, and it may run only once.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class UserVerifyFragmentViewBinding<T extends UserVerifyFragment> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can detach their click listeners after the fragment's own fields are
   * already null.
   */
  private View shadowBindPhoneView;
  private View verifyImageView;
  private View applyVerifyView;

  public UserVerifyFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mEtRealName = finder.findRequiredViewAsType(source, R.id.mEtRealName, "field 'mEtRealName'", EditText.class);
    target.mEtIdNumber = finder.findRequiredViewAsType(source, R.id.mEtIdNumber, "field 'mEtIdNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.mShadowBindPhone, "field 'mShadowBindPhone' and method 'bindPhone'");
    target.mShadowBindPhone = view;
    shadowBindPhoneView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindPhone();
      }
    });
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    target.mBindPhoneHint = finder.findRequiredView(source, R.id.mBindPhoneHint, "field 'mBindPhoneHint'");
    view = finder.findRequiredView(source, R.id.mVerifyImage, "field 'mVerifyImage' and method 'uploadImage'");
    // castView checks that the view found above is a SimpleDraweeView; the same view is both
    // stored in the field and given the uploadImage listener.
    target.mVerifyImage = finder.castView(view, R.id.mVerifyImage, "field 'mVerifyImage'", SimpleDraweeView.class);
    verifyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadImage();
      }
    });
    view = finder.findRequiredView(source, R.id.mBtnApplyVerify, "field 'mBtnApplyVerify' and method 'submit'");
    target.mBtnApplyVerify = finder.castView(view, R.id.mBtnApplyVerify, "field 'mBtnApplyVerify'", Button.class);
    applyVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, before any listener view is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtRealName = null;
    target.mEtIdNumber = null;
    target.mShadowBindPhone = null;
    target.mTvPhone = null;
    target.mBindPhoneHint = null;
    target.mVerifyImage = null;
    target.mBtnApplyVerify = null;

    shadowBindPhoneView.setOnClickListener(null);
    shadowBindPhoneView = null;
    verifyImageView.setOnClickListener(null);
    verifyImageView = null;
    applyVerifyView.setOnClickListener(null);
    applyVerifyView = null;

    this.target = null;
  }
}
