/*
 * ButterKnife view binding for ManageGroupFragment: the constructor looks up the title bar, three
 * controller containers and three SwitchButton controls in the given source and writes them into
 * the fragment's fields. Each SwitchButton also gets a DebouncingOnClickListener that calls the
 * matching fragment method, and the binding keeps its own reference to each switch so unbind can
 * detach those listeners. unbind clears all seven fields and the three listeners, then drops the
 * target; a second unbind throws IllegalStateException.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.vallevo.livestreaming.R;

public class ManageGroupFragmentBinding<T extends ManageGroupFragment> implements Unbinder {
  protected T target;
  private View playbackShareControlView;
  private View startLiveControlView;
  private View inviteControlView;

  /**
   * findRequiredView throws if an id is missing from the source, so a layout without any of these
   * seven views fails here rather than leaving a null field.
   */
  public ManageGroupFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mGroupSettingPlaybackShareController = finder.findRequiredView(source, R.id.mGroupSettingPlaybackShareController, "field 'mGroupSettingPlaybackShareController'");
    View view;
    view = finder.findRequiredView(source, R.id.mPlaybackShareControl, "field 'mPlaybackShareControl' and method 'playbackShareControl'");
    // The view is cast to SwitchButton for the field, while the uncast View is kept for unbinding.
    target.mPlaybackShareControl = finder.castView(view, R.id.mPlaybackShareControl, "field 'mPlaybackShareControl'", SwitchButton.class);
    playbackShareControlView = view;
    // target is declared final so this anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playbackShareControl();
      }
    });
    target.mGroupSettingStartLiveController = finder.findRequiredView(source, R.id.mGroupSettingStartLiveController, "field 'mGroupSettingStartLiveController'");
    view = finder.findRequiredView(source, R.id.mStartLiveControl, "field 'mStartLiveControl' and method 'startLiveControl'");
    target.mStartLiveControl = finder.castView(view, R.id.mStartLiveControl, "field 'mStartLiveControl'", SwitchButton.class);
    startLiveControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLiveControl();
      }
    });
    target.mGroupSettingInviteController = finder.findRequiredView(source, R.id.mGroupSettingInviteController, "field 'mGroupSettingInviteController'");
    view = finder.findRequiredView(source, R.id.mInviteControl, "field 'mInviteControl' and method 'inviteControl'");
    target.mInviteControl = finder.castView(view, R.id.mInviteControl, "field 'mInviteControl'", SwitchButton.class);
    inviteControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteControl();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.mGroupSettingPlaybackShareController = null;
    target.mPlaybackShareControl = null;
    target.mGroupSettingStartLiveController = null;
    target.mStartLiveControl = null;
    target.mGroupSettingInviteController = null;
    target.mInviteControl = null;

    // Listeners are removed so the switches no longer hold the anonymous listeners, which
    // reference the fragment.
    playbackShareControlView.setOnClickListener(null);
    playbackShareControlView = null;
    startLiveControlView.setOnClickListener(null);
    startLiveControlView = null;
    inviteControlView.setOnClickListener(null);
    inviteControlView = null;

    this.target = null;
  }
}
