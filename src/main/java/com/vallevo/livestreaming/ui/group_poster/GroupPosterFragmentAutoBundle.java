/*
 * Moves the group and its QR code Uri between GroupPosterFragment fields and its arguments Bundle
 * under the keys mGroup and mGroupQrCode. FragmentBuilder sets the arguments, bind reads them
 * back, and pack writes the fields out.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.net.Uri;
import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.Group;

public final class GroupPosterFragmentAutoBundle {
  public static FragmentBuilder createFragmentBuilder(Group mGroup, Uri mGroupQrCode) {
    return new FragmentBuilder(mGroup, mGroupQrCode);
  }

  public static void bind(GroupPosterFragment target) {
    // Reads getArguments directly; a fragment created without FragmentBuilder has null arguments,
    // and bind then fails on containsKey.
    bind(target, target.getArguments());
  }

  public static void bind(GroupPosterFragment target, Bundle state) {
    // Both keys are required, but only presence is checked, so a stored null is assigned as is.
    if (!state.containsKey("mGroup")) {
      throw new IllegalStateException("mGroup is required, but not found in the bundle.");
    }
    target.mGroup = (Group) state.getParcelable("mGroup");
    if (!state.containsKey("mGroupQrCode")) {
      throw new IllegalStateException("mGroupQrCode is required, but not found in the bundle.");
    }
    target.mGroupQrCode = (Uri) state.getParcelable("mGroupQrCode");
  }

  public static void pack(GroupPosterFragment source, Bundle state) {
    if (source.mGroup == null) {
      throw new IllegalStateException("mGroup must not be null.");
    }
    state.putParcelable("mGroup", source.mGroup);
    if (source.mGroupQrCode == null) {
      throw new IllegalStateException("mGroupQrCode must not be null.");
    }
    state.putParcelable("mGroupQrCode", source.mGroupQrCode);
  }

  public static final class FragmentBuilder {
    final Bundle bundler = new Bundle();

    /**
     * Values are stored without null checks, and the builder's one bundle becomes the arguments of
     * every fragment it creates or fills.
     */
    public FragmentBuilder(Group mGroup, Uri mGroupQrCode) {
      bundler.putParcelable("mGroup", mGroup);
      bundler.putParcelable("mGroupQrCode", mGroupQrCode);
    }

    public GroupPosterFragment createFragment() {
      GroupPosterFragment fragment = new GroupPosterFragment();
      fragment.setArguments(bundler);
      return fragment;
    }

    public GroupPosterFragment fillFragment(GroupPosterFragment fragment) {
      fragment.setArguments(bundler);
      return fragment;
    }
  }
}
