/*
 * Moves a LiveWatchInteractFragment's feed, conversation id and animation flag to and from a
 * Bundle, using keys named after the fields. FragmentBuilder writes the three values into a new
 * arguments Bundle. It then either creates a fragment or attaches them to an existing one. bind
 * reads them back into the fields, and pack writes the current fields into a given Bundle.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;

public final class LiveWatchInteractFragmentAutoBundle {
  public static FragmentBuilder createFragmentBuilder(BcWatcherFeed mFeed, String mConversationId,
      boolean mShowConnectionAnimation) {
    return new FragmentBuilder(mFeed, mConversationId, mShowConnectionAnimation);
  }

  public static final class FragmentBuilder {
    final Bundle arguments;

    /**
     * The builder stores null values without complaint; only bind and pack enforce their rules.
     */
    public FragmentBuilder(BcWatcherFeed mFeed, String mConversationId, boolean mShowConnectionAnimation) {
      arguments = new Bundle();
      arguments.putParcelable("mFeed", mFeed);
      arguments.putString("mConversationId", mConversationId);
      arguments.putBoolean("mShowConnectionAnimation", mShowConnectionAnimation);
    }

    public LiveWatchInteractFragment build() {
      LiveWatchInteractFragment fragment = new LiveWatchInteractFragment();
      fragment.setArguments(arguments);
      return fragment;
    }

    public LiveWatchInteractFragment into(LiveWatchInteractFragment fragment) {
      fragment.setArguments(arguments);
      return fragment;
    }
  }

  public static void bind(LiveWatchInteractFragment fragment) {
    // getArguments returns null when no arguments were set, and bind would then throw
    // NullPointerException at the first containsKey.
    bind(fragment, fragment.getArguments());
  }

  public static void bind(LiveWatchInteractFragment fragment, Bundle bundle) {
    // Each key is checked for presence, not for its value, so a stored null feed or id passes and
    // is assigned.
    if (!bundle.containsKey("mFeed")) {
      throw new IllegalStateException("mFeed is required, but not found in the bundle.");
    }
    fragment.mFeed = (com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed) bundle.getParcelable("mFeed");
    if (!bundle.containsKey("mConversationId")) {
      throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
    }
    fragment.mConversationId = bundle.getString("mConversationId");
    if (!bundle.containsKey("mShowConnectionAnimation")) {
      throw new IllegalStateException("mShowConnectionAnimation is required, but not found in the bundle.");
    }
    fragment.mShowConnectionAnimation = bundle.getBoolean("mShowConnectionAnimation");
  }

  public static void pack(LiveWatchInteractFragment fragment, Bundle bundle) {
    // pack is stricter than bind and rejects a null feed or id. The checks interleave with the
    // writes, so when only the id is null, the feed has already been written before the exception.
    if (fragment.mFeed == null) {
      throw new IllegalStateException("mFeed must not be null.");
    }
    bundle.putParcelable("mFeed", fragment.mFeed);
    if (fragment.mConversationId == null) {
      throw new IllegalStateException("mConversationId must not be null.");
    }
    bundle.putString("mConversationId", fragment.mConversationId);
    // The boolean has no null case and is always written.
    bundle.putBoolean("mShowConnectionAnimation", fragment.mShowConnectionAnimation);
  }
}
