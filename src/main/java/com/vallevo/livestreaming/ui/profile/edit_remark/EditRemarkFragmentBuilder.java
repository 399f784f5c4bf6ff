/*
 * Builds EditRemarkFragment instances with their uid and content arguments in a Bundle, and reads
 * those arguments back into the fragment's fields. The keys "uid" and "content" written by the
 * constructor must match the keys that injectArguments reads.
 */
package com.vallevo.livestreaming.ui.profile.edit_remark;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditRemarkFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public EditRemarkFragmentBuilder(@NonNull String content, long uid) {
    mArguments.putString("content", content);
    mArguments.putLong("uid", uid);
  }

  @NonNull
  public static EditRemarkFragment newInstance(@NonNull String content, long uid) {
    return new EditRemarkFragmentBuilder(content, uid)
      .build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks either key, so a
   * fragment created without this builder fails here.
   */
  public static final void injectArguments(@NonNull EditRemarkFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("uid")) {
      throw new IllegalStateException("required argument uid is not set");
    }
    target.uid = args.getLong("uid");
    if (!args.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    target.content = args.getString("content");
  }

  @NonNull
  public EditRemarkFragment build() {
    EditRemarkFragment fragment = new EditRemarkFragment();
    fragment.setArguments(mArguments);

    return fragment;
  }

  /**
   * Sets the same Bundle on an existing fragment, such as a subclass, instead of creating a new
   * one.
   */
  @NonNull
  public <F extends EditRemarkFragment> F attachTo(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
