/*
 * Moves the fragment's three arguments in and out of a Bundle, under keys equal to the field
 * names. The builder writes them when the fragment is created, bind reads them back into the
 * fields, and pack writes the current field values into a given Bundle. The same three key strings
 * appear in all three places, so renaming one breaks the others.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ImUserSettingFragmentAutoBundle {
  public static ImUserSettingFragmentBuilder createFragmentBuilder(long mUid, @NonNull String mImUserId, boolean mFromConversation) {
    return new ImUserSettingFragmentBuilder(mUid, mImUserId, mFromConversation);
  }

  public static void bind(@NonNull ImUserSettingFragment target) {
    bind(target, target.getArguments());
  }

  public static void bind(@NonNull ImUserSettingFragment target, @NonNull Bundle state) {
    // Each key must be present. A missing key stops binding with an IllegalStateException that
    // names it, and fields read before it keep their new values.
    if (!state.containsKey("mUid")) {
      throw new IllegalStateException("mUid is required, but not found in the " + "bundle.");
    }
    target.mUid = (long) state.getLong("mUid");

    if (!state.containsKey("mImUserId")) {
      throw new IllegalStateException("mImUserId is required, but not found in the " + "bundle.");
    }
    target.mImUserId = (String) state.getString("mImUserId");

    if (!state.containsKey("mFromConversation")) {
      throw new IllegalStateException("mFromConversation is required, but not found " + "in the bundle.");
    }
    target.mFromConversation = (boolean) state.getBoolean("mFromConversation");
  }

  public static void pack(@NonNull ImUserSettingFragment source, @NonNull Bundle state) {
    state.putLong("mUid", source.mUid);
    // Only the String can be null, so it is the only value checked before writing; the long and
    // the boolean are written as they are.
    if (source.mImUserId == null) {
      throw new IllegalStateException("mImUserId must not be null.");
    }
    state.putString("mImUserId", source.mImUserId);
    state.putBoolean("mFromConversation", source.mFromConversation);
  }

  public static final class ImUserSettingFragmentBuilder {
    /**
     * The argument Bundle is filled once in the constructor and handed to each fragment this
     * builder produces.
     */
    final Bundle mArguments = new Bundle();

    public ImUserSettingFragmentBuilder(long mUid, @NonNull String mImUserId, boolean mFromConversation) {
      mArguments.putLong("mUid", mUid);
      mArguments.putString("mImUserId", mImUserId);
      mArguments.putBoolean("mFromConversation", mFromConversation);
    }

    @NonNull
    public ImUserSettingFragment build() {
      ImUserSettingFragment fragment = new ImUserSettingFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    /**
     * Puts the same arguments Bundle on a fragment the caller already created, instead of creating
     * a new one.
     */
    public ImUserSettingFragment buildInto(@NonNull ImUserSettingFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}
