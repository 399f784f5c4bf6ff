/*
 * Hosts another user's profile screen. It shows a header fragment and a body fragment that
 * switches between friend and non-friend forms, plus full-screen fragments for editing a remark or
 * friend settings. The uid and the couldStartLive flag come from the extras that
 * newInstance4Others writes. initializeInjector builds a ProfileComponent, which is exposed
 * through HasComponent, and injects the event bus. The tag constants let the show methods find
 * existing fragments and choose between add and replace; the remark and setting screens go on the
 * back stack and close when it is popped.
 */
package com.vallevo.livestreaming.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkFragmentBuilder;
import com.vallevo.livestreaming.ui.profile.injection.ProfileComponent;
import com.vallevo.livestreaming.ui.profile.injection.ProfileComponentImpl;
import com.vallevo.livestreaming.ui.profile.other.FriendProfileFragmentBuilder;
import com.vallevo.livestreaming.ui.profile.other.FriendSettingFragmentBuilder;
import com.vallevo.livestreaming.ui.profile.other.NonFriendProfileFragmentAutoBundle;
import com.vallevo.livestreaming.ui.profile.other.OthersProfileHeaderFragmentBuilder;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageActivityAutoBundle;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseYoloActivity
    implements HasComponent<ProfileComponent>, ProfileView {

  /**
   * These tags are the keys for findFragmentByTag and for the remove-by-tag call, so each must
   * stay distinct.
   */
  private static final String othersProfileHeaderFragmentTag = "OthersProfileHeaderFragment";

  private static final String friendProfileFragmentTag = "FriendProfileFragment";

  private static final String nonFriendProfileFragmentTag = "NonFriendProfileFragment";

  private static final String friendSettingFragmentTag = "FriendSettingFragment";

  private static final String editRemarkFragmentTag = "EditRemarkFragment";

  /**
   * Returns the injected bus, which stays null until initializeInjector has run.
   */
  @Nullable
  @Override
  protected EventBus getBus() {
    return eventBus;
  }

  /**
   * Both fields are required extras; ProfileActivityAutoBundle.bind throws IllegalStateException
   * if either key is missing.
   */
  @AutoBundleField long mUid;
  @AutoBundleField boolean mCouldStartLive;

  @Inject
  EventBus eventBus;

  private FragmentManager fragmentManager;

  private ProfileComponent component;

  /**
   * Writes the uid and flag under the keys that bind reads back; who is only the context used to
   * build the intent.
   */
  public static Intent newInstance4Others(Context who, long uid, boolean couldStartLive) {
    return ProfileActivityAutoBundle
        .createIntentBuilder(uid, couldStartLive)
        .build(who);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.others_profile_activity);

    fragmentManager = getSupportFragmentManager();

    // Adds the header on first creation, or after a restore that did not bring the header back.
    // Adding it again when it was already restored would put a second header in the same
    // container.
    if (savedInstanceState == null
        || fragmentManager.findFragmentById(R.id.mFlOthersProfileHeader) == null) {
      safeCommit(SupportFragmentTransactionBuilder.transaction(fragmentManager)
          .add(R.id.mFlOthersProfileHeader,
              OthersProfileHeaderFragmentBuilder.newInstance(true, mUid),
              othersProfileHeaderFragmentTag)
          .build());
    }
  }

  @Override
  protected void initializeInjector() {
    // The component must exist and injection must happen before eventBus or getComponent are used.
    component = ProfileComponentImpl.builder()
        .appComponent(getValleVoAppComponent())
        .build();
    component.injectProfileActivity(this);
  }

  @Override
  public ProfileComponent getComponent() {
    return component;
  }

  /**
   * Collects the header swap, the optional settings removal and the body change into one
   * transaction. Then it replaces the friend body if one is present, or adds the non-friend body
   * otherwise. For example, after showFriendProfile has added the friend fragment, this call
   * replaces it.
   */
  @Override
  public void showNonFriendProfile(NonFriend friend, boolean showHeader, boolean clearSetting) {
    Fragment profileFragment = fragmentManager.findFragmentByTag(friendProfileFragmentTag);
    SupportFragmentTransactionBuilder trasnactionBuilder = SupportFragmentTransactionBuilder.transaction(fragmentManager);

    if (showHeader) {
      trasnactionBuilder.replace(R.id.mFlOthersProfileHeader,
          OthersProfileHeaderFragmentBuilder.newInstance(false, friend.uid()),
          othersProfileHeaderFragmentTag);
    }

    if (clearSetting) {
      trasnactionBuilder.remove(friendSettingFragmentTag);
    }

    // The lookup only finds the friend-body tag, so this branch chooses between replace and add
    // based on the friend fragment alone.
    if (profileFragment != null) {
      safeCommit(trasnactionBuilder.replace(R.id.mFlOthersProfile,
          NonFriendProfileFragmentAutoBundle.createFragmentBuilder(friend).build(),
          nonFriendProfileFragmentTag).build());
    } else {
      safeCommit(trasnactionBuilder
          .add(R.id.mFlOthersProfile,
              NonFriendProfileFragmentAutoBundle.createFragmentBuilder(friend).build(),
              nonFriendProfileFragmentTag)
          .build());
    }
  }

  @Override
  public void showFriendProfile(Friend friend, boolean showHeader) {
    // Mirrors showNonFriendProfile: it looks for the non-friend body to decide whether to add or
    // replace the friend body.
    Fragment profileFragment = fragmentManager.findFragmentByTag(nonFriendProfileFragmentTag);

    SupportFragmentTransactionBuilder transaction = SupportFragmentTransactionBuilder.transaction(fragmentManager);
    if (showHeader) {
      // Unlike the non-friend path, this header is built with setShowSetting(true).
      transaction.replace(R.id.mFlOthersProfileHeader,
          new OthersProfileHeaderFragmentBuilder(false, friend.uid()).setShowSetting(true).build(),
          othersProfileHeaderFragmentTag);
    }

    if (profileFragment == null) {
      safeCommit(transaction.add(R.id.mFlOthersProfile, FriendProfileFragmentBuilder.newInstance(
          mCouldStartLive, friend.uid()),
          friendProfileFragmentTag).build());
    } else {
      safeCommit(transaction.replace(R.id.mFlOthersProfile, FriendProfileFragmentBuilder.newInstance(
          mCouldStartLive, friend.uid()),
          friendProfileFragmentTag).build());
    }
  }

  @Override
  public void editFriendRemark(String name, long uid) {
    // Replaces the whole content_view and records the change on the back stack under its tag, so
    // finishEditFriendRemark or the back key undoes it.
    safeCommit(fragmentManager.beginTransaction()
        .replace(R.id.content_view,
            EditRemarkFragmentBuilder.newInstance(name, uid),
            editRemarkFragmentTag)
        .addToBackStack(editRemarkFragmentTag));
  }

  @Override
  public void finishEditFriendRemark() {
    // Pops only the top entry, so it closes the remark editor only when that editor is the latest
    // back-stack entry.
    fragmentManager.popBackStack();
  }

  @Override
  public void updateFriendSetting(long uid) {
    // Uses the same back-stack pattern as editFriendRemark, and finishUpdateFriendSetting undoes
    // it.
    safeCommit(fragmentManager.beginTransaction()
        .replace(R.id.content_view,
            FriendSettingFragmentBuilder.newInstance(uid), friendSettingFragmentTag)
        .addToBackStack(friendSettingFragmentTag));
  }

  @Override
  public void finishUpdateFriendSetting() {
    fragmentManager.popBackStack();
  }

  @Override
  public void showUserAvatar(long uid, String markUrl) {
    // Opens the full-size image viewer for markUrl; the uid argument is not read.
    startActivity(ViewBigImageActivityAutoBundle
        .createIntentBuilder(Uri.parse(markUrl))
        .build(this));
  }

  @Override
  public void onBackPressed() {
    // The result is set before super runs, because super may finish the activity when no fragment
    // is on the back stack. If a fragment is popped instead, the result is still set for a later
    // finish.
    setResult(RESULT_OK);
    super.onBackPressed();
  }
}
