/*
 * Runs the start-live form: a cover image, a title field and a save checkbox whose choice is kept
 * in preferences. Once views are bound it calls presenter.startBroadcast, and the Start button
 * calls launchStream with the headset state, cover path and trimmed title. The presenter answers
 * through StartLiveView callbacks, which open the publishing room and finish the activity, or hide
 * progress and show a toast; a feed passed to showFeedError is held until the next onResume.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundleField;
import com.yongchun.library.view.ImageSelectorActivity;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.start_live.di.StartLiveComponent;
import com.vallevo.livestreaming.ui.start_live.presenter.StartLivePresenter;
import com.vallevo.livestreaming.ui.start_live.presenter.StartLiveView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import onactivityresult.ActivityResult;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;

public class StartLiveFragment extends BaseFragment<StartLiveView, StartLivePresenter> implements StartLiveView {

  /**
   * Must match the 101 checked in StartLiveFragment$$OnActivityResult, which routes picked images
   * back to onImagePicked.
   */
  private static final int REQUEST_CODE_PICK_IMAGE = 101;

  private static final int MAX_TITLE_LENGTH = 30;

  /**
   * A res: URI whose path is the placeholder drawable's resource id, the form SimpleDraweeView
   * loads as a local resource.
   */
  private static final Uri DEFAULT_COVER_URI = new Uri.Builder().scheme("res")
      .path(String.valueOf(R.drawable.feed_cover_loading_place_holder))
      .build();

  @Inject
  Resources resources;

  @Inject
  EventBus eventBus;

  @BindView(R.id.mTitleBar)
  CenterTitleSideButtonBar mTitleBar;

  @BindView(R.id.mLiveCover)
  SimpleDraweeView mLiveCover;

  @BindView(R.id.mEtTitle)
  EditText mEtTitle;

  @BindView(R.id.mSaveCb)
  CheckBox mSaveCb;

  @AutoBundleField
  long mPeerUid;

  @AutoBundleField
  long mGroupId;

  @Override
  protected void injectDependencies() {
    // bindViews calls the presenter, so it must be assigned here before views are bound.
    StartLiveComponent component = getComponent(StartLiveComponent.class);
    component.inject(this);
    this.presenter = component.getPresenter();
  }

  @Override
  protected void bindViews(View root) {
    super.bindViews(root);

    mTitleBar.setRightButtonOnClickListener(this::onBackClicked);

    if (BitmapUtils.isDefaultAvatar(ValleVoApp.selfAvatar())) {
      this.mLiveCover.setImageURI(DEFAULT_COVER_URI);
    } else {
      this.mLiveCover.setImageURI(Uri.parse(ValleVoApp.selfAvatar()));
    }
    this.mEtTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TITLE_LENGTH)});

    // The stored value is inverted: 1 means unchecked, 0 means checked, and a missing key defaults
    // to 1. Example: checking the box stores 0, so the next visit reads 0 and starts checked.
    if (PreferenceUtils.getInt("CREATE_LIVE_SAVE", 1) == 1) {
      this.mSaveCb.setChecked(false);
    } else {
      this.mSaveCb.setChecked(true);
    }

    // Argument order here is peer uid then group id, the reverse of the bundle builders.
    presenter.startBroadcast(mPeerUid, mGroupId);
  }


  void onBackClicked(View view) {
    getActivity().finish();
  }

  @OnCheckedChanged(R.id.mSaveCb)
  public void onSaveChange(CheckBox cb) {
    PreferenceUtils.putInt("CREATE_LIVE_SAVE", cb.isChecked() ? 0 : 1);
  }

  private BcPublisherFeed pendingFeed;
  private String pendingSource;

  @Override
  public void onResume() {
    super.onResume();
    // Both fields are cleared after use so a later resume does not open the room again.
    if (pendingFeed != null) {
      showFeed(pendingFeed, pendingSource);
      pendingFeed = null;
      pendingSource = null;
    }
  }

  @NonNull
  @Override
  protected EventBus getBus() {
    return eventBus;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_start_live;
  }

  @Override
  public void showFeed(BcPublisherFeed feed, String source) {
    stopProgress(true);
    // Finishing the host keeps this screen out of the back stack once the room opens.
    startActivity(RoomActivity.enterRoom4Publish(getContext(), feed, source, true));
    getActivity().finish();
  }

  @Override
  public void showStartFailed() {
    stopProgress(false);
    ToastUtils.showShortToast(R.string.operation_fail_tip);
  }

  @Override
  public void showStartForbidden() {
    stopProgress(false);
    ToastUtils.showShortToast(R.string.start_live_fobbiden);
  }

  @Override
  public void setLiveButtonEnabled(boolean enabled) {

  }

  @Override
  public void onStartSucceeded() {

  }

  @Override
  public void showFeedError(BcPublisherFeed feed, String source) {
    // shown later in onResume
    this.pendingFeed = feed;
    this.pendingSource = source;
  }

  @Override
  public void finishView() {
    ToastUtils.showShortToast(R.string.share_app_not_install);
    stopProgress(false);
  }

  @OnClick(R.id.mLiveCover)
  void changeCover() {
    // The chosen path comes back through onActivityResult with REQUEST_CODE_PICK_IMAGE.
    Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
    intent.putExtra("SelectMode", 2);
    intent.putExtra("ShowCamera", true);
    intent.putExtra("EnableCrop", true);
    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
  }

  @OnClick(R.id.mBtnStartLive)
  void startLive() {
    AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

    // Progress is shown before launchStream so it is visible while the request runs; the headset
    // state is read at tap time.
    showProgress();

    // coverPath is null if no image was picked, and the trimmed title may be empty.
    presenter.launchStream(getActivity(), mPeerUid, mGroupId, audioManager.isWiredHeadsetOn(),
        coverPath, mEtTitle.getText().toString().trim());
  }

  private String coverPath;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Dispatches to the @OnActivityResult handlers, which call onImagePicked only for request 101
    // with RESULT_OK.
    ActivityResult.onResult(requestCode, resultCode, intent).into(this);
  }

  @OnActivityResult(requestCode = REQUEST_CODE_PICK_IMAGE, resultCodes = Activity.RESULT_OK)
  public void onImagePicked(Intent data) {
    if (data != null) {
      // Only the first path is used; a null intent or a missing or empty list leaves the cover and
      // coverPath unchanged.
      List<String> resultList = (List<String>) data.getSerializableExtra("outputList");
      if (resultList != null && !resultList.isEmpty()) {
        coverPath = resultList.get(0);
        mLiveCover.setImageURI(Uri.fromFile(new File(coverPath)));
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, contentView);
    return contentView;
  }
}
