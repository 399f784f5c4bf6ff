/*
 * Binds GroupSettingFragment's views from a layout source, wires nine clickable views to fragment
 * methods, and undoes all of it in unbind. The constructor looks up each view by id through the
 * Finder and assigns it to the matching fragment field. For each clickable view it also keeps the
 * view in a private field and sets a DebouncingOnClickListener that calls one fragment method.
 * unbind is meant to run once after the constructor: it nulls the fragment fields, clears each
 * stored view's listener and drops the target, so a second call throws.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.vallevo.livestreaming.R;

public class GroupSettingFragment_ViewBinding<T extends GroupSettingFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * These view fields exist only so that unbind can remove the click listeners it set; nothing
   * else reads them.
   */
  private View view2131755819;

  private View view2131755824;

  private View view2131755828;

  private View view2131755838;

  private View view2131755833;

  private View view2131755826;

  private View view2131755835;

  private View view2131755841;

  private View view2131755844;

  public GroupSettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so that the same view object is assigned,
    // stored and given a listener.
    View view;
    // Required lookups fail if the id is missing from the source, and the description string names
    // the field or method in the error.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mGroupSettingAllMemberContainer = finder.findRequiredView(source, R.id.mGroupSettingAllMemberContainer, "field 'mGroupSettingAllMemberContainer'");
    target.mTvMemberCount = finder.findRequiredViewAsType(source, R.id.mTvMemberCount, "field 'mTvMemberCount'", TextView.class);
    target.mRvGroupMembers = finder.findRequiredViewAsType(source, R.id.mRvGroupMembers, "field 'mRvGroupMembers'", RecyclerView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mGroupSettingPriceContainer = finder.findRequiredView(source, R.id.mGroupSettingPriceContainer, "field 'mGroupSettingPriceContainer'");
    target.mTvPrice = finder.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    // This view becomes both a fragment field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.mGroupSettingManageContainer, "field 'mGroupSettingManageContainer' and method 'manageGroup'");
    target.mGroupSettingManageContainer = view;
    view2131755824 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not call
    // manageGroup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.mMuteNormalMessageControl, "field 'mMuteNormalMessageControl' and method 'muteNormalMessage'");
    // castView checks the found view is a SwitchButton before assigning it; the click listener is
    // set on the same view object.
    target.mMuteNormalMessageControl = finder.castView(view, R.id.mMuteNormalMessageControl, "field 'mMuteNormalMessageControl'", SwitchButton.class);
    view2131755828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteNormalMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.mMuteLiveMessageControl, "field 'mMuteLiveMessageControl' and method 'muteLiveMessage'");
    target.mMuteLiveMessageControl = finder.castView(view, R.id.mMuteLiveMessageControl, "field 'mMuteLiveMessageControl'", SwitchButton.class);
    view2131755838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteLiveMessage();
      }
    });
    target.introductionText = finder.findRequiredViewAsType(source, R.id.introduction_text, "field 'introductionText'", TextView.class);
    target.emptyIntroduction = finder.findRequiredViewAsType(source, R.id.empty_introduction, "field 'emptyIntroduction'", TextView.class);
    target.introductionIcon = finder.findRequiredViewAsType(source, R.id.introduction_icon, "field 'introductionIcon'", ImageView.class);
    // The layout id is introduction, while the fragment field is introductionContainer; the click
    // calls introduction().
    view = finder.findRequiredView(source, R.id.introduction, "field 'introductionContainer' and method 'introduction'");
    target.introductionContainer = view;
    view2131755833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introduction();
      }
    });
    // From here on the views are bound only for clicks, so the fragment gets no field for them,
    // and unbind nulls no field for them.
    view = finder.findRequiredView(source, R.id.mGroupPlayback, "method 'seeGroupPlayback'");
    view2131755819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeGroupPlayback();
      }
    });
    view = finder.findRequiredView(source, R.id.mGroupQrCode, "method 'seeGroupQrCode'");
    view2131755826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeGroupQrCode();
      }
    });
    view = finder.findRequiredView(source, R.id.mGroupSettingNameContainer, "method 'editGroupName'");
    view2131755835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editGroupName();
      }
    });
    view = finder.findRequiredView(source, R.id.mGroupSettingClearHistoryMessageContainer, "method 'clearHistoryMessage'");
    view2131755841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistoryMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.mTvDeleteAndExit, "method 'exitGroup'");
    view2131755844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitGroup();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, or an unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mGroupSettingAllMemberContainer = null;
    target.mTvMemberCount = null;
    target.mRvGroupMembers = null;
    target.mTvName = null;
    target.mGroupSettingPriceContainer = null;
    target.mTvPrice = null;
    target.mGroupSettingManageContainer = null;
    target.mMuteNormalMessageControl = null;
    target.mMuteLiveMessageControl = null;
    target.introductionText = null;
    target.emptyIntroduction = null;
    target.introductionIcon = null;
    target.introductionContainer = null;

    // Removing each listener drops the anonymous class's reference to the fragment held by the
    // view.
    view2131755824.setOnClickListener(null);
    view2131755824 = null;
    view2131755828.setOnClickListener(null);
    view2131755828 = null;
    view2131755838.setOnClickListener(null);
    view2131755838 = null;
    view2131755833.setOnClickListener(null);
    view2131755833 = null;
    view2131755819.setOnClickListener(null);
    view2131755819 = null;
    view2131755826.setOnClickListener(null);
    view2131755826 = null;
    view2131755835.setOnClickListener(null);
    view2131755835 = null;
    view2131755841.setOnClickListener(null);
    view2131755841 = null;
    view2131755844.setOnClickListener(null);
    view2131755844 = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
