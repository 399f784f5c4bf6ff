/*
 * Carries the arguments of OthersProfileHeaderFragment through a Bundle. uid and needLoadUserInfo
 * are required and set in the constructor; showSetting and type are optional and added through
 * chained setters. injectArguments copies them back into the fragment's fields. It throws for a
 * missing required key and leaves a field untouched when an optional key is absent.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class OthersProfileHeaderFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  public OthersProfileHeaderFragmentBuilder(final boolean mNeedLoadUserInfo,
      final long mUid) {
    mArguments.putBoolean("needLoadUserInfo", mNeedLoadUserInfo);
    mArguments.putLong("uid", mUid);
  }

  @NonNull
  public static OthersProfileHeaderFragment newInstance(final boolean mNeedLoadUserInfo,
      final long mUid) {
    return new OthersProfileHeaderFragmentBuilder(mNeedLoadUserInfo, mUid).build();
  }

  /**
   * Returns this so calls chain. For example, new OthersProfileHeaderFragmentBuilder(true,
   * 42L).setType(2).build() stores needLoadUserInfo=true, uid=42 and type=2, with no showSetting
   * key.
   */
  public OthersProfileHeaderFragmentBuilder setShowSetting(final boolean mShowSetting) {
    mArguments.putBoolean("showSetting", mShowSetting);
    return this;
  }

  public OthersProfileHeaderFragmentBuilder setType(final int mType) {
    mArguments.putInt("type", mType);
    return this;
  }

  /**
   * Keys are read in the order uid, showSetting, needLoadUserInfo, type. A Bundle missing
   * needLoadUserInfo has therefore already written uid and showSetting when the exception is
   * thrown. For the bundle in the setter example, the fragment ends with uid 42, needLoadUserInfo
   * true, type 2, and showSetting at whatever value it had before.
   */
  public static final void injectArguments(@NonNull final OthersProfileHeaderFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
          );
    }
    if (!args.containsKey("uid")) {
      throw new IllegalStateException("required argument uid is not set");
    }
    fragment.uid = args.getLong("uid");
    if (args != null) {
      // When the key is absent the field keeps its current value; it is not reset to false.
      if (args.containsKey("showSetting")) {
        fragment.showSetting = args.getBoolean("showSetting");
      }
    }
    if (!args.containsKey("needLoadUserInfo")) {
      throw new IllegalStateException("required argument needLoadUserInfo is not set");
    }
    fragment.needLoadUserInfo = args.getBoolean("needLoadUserInfo");
    if (args != null) {
      // Same rule as showSetting: without the key, type keeps its current value and is not set to
      // zero.
      if (args.containsKey("type")) {
        fragment.type = args.getInt("type");
      }
    }
  }

  @NonNull
  public OthersProfileHeaderFragment build() {
    OthersProfileHeaderFragment fragment = new OthersProfileHeaderFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends OthersProfileHeaderFragment> F buildInto(@NonNull final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
