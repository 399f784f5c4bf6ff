/*
 * Carries the messages fragment's arguments. FragmentBuilder stores the group flag and member
 * count up front, takes the live-check flag and introduction through setters, and attaches the
 * Bundle as the fragment's arguments. bind copies them back onto the fragment's fields, requiring
 * the group flag and member count, and pack writes the fields out under the same keys.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.os.Bundle;

/**
 * Auto bundle for Intent and Bundle.
 */
public final class IMConversationMessagesFragmentAutoBundle {
  public static FragmentBuilder createFragmentBuilder(boolean aIsGroupChat, int aMemberCount) {
    return new FragmentBuilder(aIsGroupChat, aMemberCount);
  }

  public static void bind(IMConversationMessagesFragment target) {
    // Reads from getArguments; for a fragment built without arguments that is null, and bind then
    // throws NullPointerException.
    bind(target, target.getArguments());
  }

  public static void bind(IMConversationMessagesFragment target, Bundle data) {
      if (data.containsKey("mIsGroupChat")) {
          target.mIsGroupChat = data.getBoolean("mIsGroupChat");
      } else {
          throw new IllegalStateException("mIsGroupChat is required, but not found in the bundle.");
      }

      // Required here although the activity treats the count as optional; the activity always
      // passes it, using -1 when it has none.
      if (data.containsKey("mMemberCount")) {
          target.mMemberCount = data.getInt("mMemberCount");
      } else {
          throw new IllegalStateException("mMemberCount is required, but not found in the bundle.");
      }
      // When an optional key is missing, the fragment's own field initialisers stay in place.
      if (data.containsKey("mNeedCheckLiveWhenBoot")) {
          target.mNeedCheckLiveWhenBoot = data.getBoolean("mNeedCheckLiveWhenBoot");
      }
      if (data.containsKey("introduction")) {
          target.introduction = data.getString("introduction");
      }

  }

  public static void pack(IMConversationMessagesFragment source, Bundle target) {
    target.putBoolean("mIsGroupChat", source.mIsGroupChat);

    // Written unconditionally, so a -1 count survives a pack and bind round trip.
    target.putInt("mMemberCount", source.mMemberCount);

    target.putBoolean("mNeedCheckLiveWhenBoot", source.mNeedCheckLiveWhenBoot);

      if (source.introduction != null) {
          target.putString("introduction", source.introduction);
      }

  }

  public static final class FragmentBuilder {
    final Bundle mArguments;

    public FragmentBuilder(boolean aIsGroupChat, int aMemberCount) {
      mArguments = new Bundle();
      mArguments.putBoolean("mIsGroupChat", aIsGroupChat);
      mArguments.putInt("mMemberCount", aMemberCount);
    }

      public FragmentBuilder setNeedCheckLiveWhenBoot(boolean aNeedCheckLiveWhenBoot) {
          mArguments.putBoolean("mNeedCheckLiveWhenBoot", aNeedCheckLiveWhenBoot);
          return this;
      }

      public FragmentBuilder setIntroduction(String introduction) {
          if (introduction != null) {
              mArguments.putString("introduction", introduction);
          }
          return this;
      }

    public IMConversationMessagesFragment build() {
      IMConversationMessagesFragment fragment = new IMConversationMessagesFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    /**
     * Attaches the same arguments to a fragment the caller already created, instead of building a
     * new one.
     */
    public IMConversationMessagesFragment intoFragment(IMConversationMessagesFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}
