/*
 * Packs the arguments of an EditGroupNameFragment into a Bundle and reads them back. The
 * constructor stores content, groupId and title under keys of the same names. newFragment or
 * applyArguments attaches that Bundle to a fragment, and newInstance does both steps at once.
 * injectArguments must then be called on the fragment to copy content into originalName, and title
 * and groupId into the fields of the same names.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditGroupNameFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public EditGroupNameFragmentBuilder(@NonNull String content, @NonNull Long groupId,
      @NonNull String title) {
    mArguments.putString("content", content);
    mArguments.putLong("groupId", groupId);
    mArguments.putString("title", title);
  }

  @NonNull
  public static EditGroupNameFragment newInstance(@NonNull String content,
      @NonNull Long groupId, @NonNull String title) {
    // For example, newInstance("Team", 42L, "Rename") gives a fragment whose injectArguments later
    // sets originalName to Team, title to Rename and groupId to 42.
    return new EditGroupNameFragmentBuilder(content, groupId, title).newFragment();
  }

  public static final void injectArguments(@NonNull EditGroupNameFragment f) {
    Bundle args = f.getArguments();
    // A fragment set up without this builder has no Bundle. Each required key is checked just
    // before it is read, so the first missing one, in the order content, title, groupId, is the
    // one named in the exception.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    f.originalName = args.getString("content");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    f.title = args.getString("title");
    if (!args.containsKey("groupId")) {
      throw new IllegalStateException("required argument groupId is not set");
    }
    f.groupId = args.getLong("groupId");
  }

  @NonNull
  public EditGroupNameFragment newFragment() {
    EditGroupNameFragment fragment = new EditGroupNameFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends EditGroupNameFragment> F applyArguments(@NonNull F f) {
    f.setArguments(mArguments);
    return f;
  }
}
