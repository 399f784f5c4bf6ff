/*
 * Packs the fragment's template id, QR code Uri and Group into its arguments Bundle and reads them
 * back. FragmentBuilder sets the arguments on a new fragment or on a given one. bind copies them
 * onto the fields and throws IllegalStateException for any missing key. pack writes the current
 * fields and rejects a null Uri or Group.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import android.os.Bundle;

public final class GroupPosterEditFragmentAutoBundle {
  public static FragmentBuilder createFragmentBuilder(int templateId, android.net.Uri groupQrCode, com.vallevo.livestreaming.model.group_info.Group group) {
    return new FragmentBuilder(templateId, groupQrCode, group);
  }

  public static void bind(GroupPosterEditFragment target) {
    // Arguments must already be set, for example by FragmentBuilder; with none, getArguments
    // returns null and the containsKey call throws NullPointerException.
    bind(target, target.getArguments());
  }

  public static void bind(GroupPosterEditFragment target, Bundle source) {
    // Fields are set as each key passes its check, so a failure on mGroup leaves the first two
    // already assigned.
    if (!source.containsKey("mTemplateId")) {
      throw new IllegalStateException("mTemplateId is required, but not found in the bundle.");
    }
    target.mTemplateId = source.getInt("mTemplateId");
    if (!source.containsKey("mGroupQrCode")) {
      throw new IllegalStateException("mGroupQrCode is required, but not found in the bundle.");
    }
    target.mGroupQrCode = source.getParcelable("mGroupQrCode");
    if (!source.containsKey("mGroup")) {
      throw new IllegalStateException("mGroup is required, but not found in the bundle.");
    }
    target.mGroup = source.getParcelable("mGroup");
  }

  public static void pack(GroupPosterEditFragment source, Bundle target) {
    target.putInt("mTemplateId", source.mTemplateId);
    if (source.mGroupQrCode == null) {
      throw new IllegalStateException("mGroupQrCode must not be null.");
    }
    target.putParcelable("mGroupQrCode", source.mGroupQrCode);
    if (source.mGroup == null) {
      throw new IllegalStateException("mGroup must not be null.");
    }
    target.putParcelable("mGroup", source.mGroup);
  }

  public static final class FragmentBuilder {
    final Bundle bundle;

    public FragmentBuilder(int templateId, android.net.Uri groupQrCode, com.vallevo.livestreaming.model.group_info.Group group) {
      bundle = new Bundle();
      bundle.putInt("mTemplateId", templateId);
      bundle.putParcelable("mGroupQrCode", groupQrCode);
      bundle.putParcelable("mGroup", group);
    }

    public GroupPosterEditFragment build() {
      GroupPosterEditFragment fragment = new GroupPosterEditFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Replaces any arguments the given fragment already had with this builder's bundle.
     */
    public GroupPosterEditFragment fillFragment(GroupPosterEditFragment fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
