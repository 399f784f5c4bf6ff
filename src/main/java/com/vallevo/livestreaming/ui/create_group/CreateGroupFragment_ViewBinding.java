/*
 * Finds each required view in the source by id, assigns it to the fragment's fields and routes
 * Create clicks to createGroup. unbind reverses all of this once: it clears every field and
 * removes the click listener, so the views stop referring to the fragment.
 */
package com.vallevo.livestreaming.ui.create_group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.vallevo.livestreaming.R;

public class CreateGroupFragment_ViewBinding<T extends CreateGroupFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener even after target.mBtnCreate has been cleared.
   */
  private View createButtonView;

  public CreateGroupFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mEditGroupName = finder.findRequiredViewAsType(source, R.id.mEditGroupName, "field 'mEditGroupName'", EditText.class);
    target.mSwitchGroupType = finder.findRequiredViewAsType(source, R.id.mSwitchGroupType, "field 'mSwitchGroupType'", SwitchButton.class);
    target.mEditFee = finder.findRequiredViewAsType(source, R.id.mEditFee, "field 'mEditFee'", EditText.class);
    target.mGroupFeeArea = finder.findRequiredViewAsType(source, R.id.mGroupFeeArea, "field 'mGroupFeeArea'", LinearLayout.class);
    // The button is looked up as a plain View first, because the same view also receives the click
    // listener.
    View view = finder.findRequiredView(source, R.id.mBtnCreate, "field 'mBtnCreate' and method 'createGroup'");
    target.mBtnCreate = finder.castView(view, R.id.mBtnCreate, "field 'mBtnCreate'", Button.class);
    createButtonView = view;
    // Rapid repeated taps are filtered by the debouncing listener before createGroup runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createGroup();
      }
    });
    target.mTextFeeUnit = finder.findRequiredViewAsType(source, R.id.mTextFeeUnit, "field 'mTextFeeUnit'", TextView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.edit_content, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEditGroupName = null;
    target.mSwitchGroupType = null;
    target.mEditFee = null;
    target.mGroupFeeArea = null;
    target.mBtnCreate = null;
    target.mTextFeeUnit = null;
    target.editText = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    createButtonView.setOnClickListener(null);
    createButtonView = null;

    this.target = null;
  }
}
