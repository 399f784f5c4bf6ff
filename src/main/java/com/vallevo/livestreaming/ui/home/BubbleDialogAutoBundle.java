/*
 * Carries BubbleDialog's unread count through a Bundle under the key "mUnread". Builder sets it as
 * fragment arguments, bind copies it back and throws IllegalStateException if the key is missing,
 * and pack writes the field into saved state.
 */
package com.vallevo.livestreaming.ui.home;

import android.os.Bundle;

public final class BubbleDialogAutoBundle {
  public static Builder createFragmentBuilder(int mUnread) {
    return new Builder(mUnread);
  }

  public static void bind(BubbleDialog fragment) {
    // Uses the fragment's arguments, which Builder.build or Builder.into must have set.
    bind(fragment, fragment.getArguments());
  }

  public static void bind(BubbleDialog fragment, Bundle bundle) {
    if (!bundle.containsKey("mUnread")) {
      throw new IllegalStateException("mUnread is required, but not found in the bundle.");
    }
    fragment.mUnread = bundle.getInt("mUnread");
  }

  public static void pack(BubbleDialog fragment, Bundle state) {
    state.putInt("mUnread", fragment.mUnread);
  }

  public static final class Builder {
    final Bundle bundle = new Bundle();
    public Builder(int mUnread) {
      bundle.putInt("mUnread", mUnread);
    }

    public BubbleDialog build() {
      BubbleDialog fragment = new BubbleDialog();
      fragment.setArguments(bundle);
      return fragment;
    }

    public BubbleDialog into(BubbleDialog fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
