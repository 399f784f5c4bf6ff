package com.vallevo.livestreaming.ui.room.live.watch;

import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;

/**
 * Argument keys are the field names as strings. Renaming a field means changing every key here.
 */
public final class LiveWatchFragmentAutoBundle {

  /**
   * Creates a builder for a new {@link LiveWatchFragment} with the
   * arguments required to inject the individual fields.
   */
  public static LiveWatchFragmentAutoBundle.FragmentBuilder createFragmentBuilder(
      BcWatcherFeed mFeed,
      String mConversationId,
      boolean mShowConnectAnimation,
      int mPlayStreamId) {
    return new LiveWatchFragmentAutoBundle.FragmentBuilder(mFeed,
        mConversationId,
        mShowConnectAnimation,
        mPlayStreamId);
  }

  /**
   * Reads the required arguments from the fragment's own arguments
   * into the fields of the {@code into} fragment.
   */
  public static void bind(LiveWatchFragment into) {
    final Bundle bundle = into.getArguments();
    bind(into, bundle);
  }

  /**
   * Reads the required arguments from the {@code bundle} object to
   * the provided {@code into} object.
   */
  public static void bind(LiveWatchFragment into, Bundle bundle) {
    // Every key must be present, primitives included. A missing key throws partway through,
    // leaving into partly filled.
    if (!bundle.containsKey("mFeed")) {
      throw new IllegalStateException("mFeed is required, but not found in the bundle.");
    }
    into.mFeed = bundle.getParcelable("mFeed");
    if (!bundle.containsKey("mConversationId")) {
      throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
    }
    into.mConversationId = bundle.getString("mConversationId");
    if (!bundle.containsKey("mShowConnectAnimation")) {
      throw new IllegalStateException("mShowConnectAnimation is required, but not found in the bundle.");
    }
    into.mShowConnectAnimation = bundle.getBoolean("mShowConnectAnimation");
    if (!bundle.containsKey("mPlayStreamId")) {
      throw new IllegalStateException("mPlayStreamId is required, but not found in the bundle.");
    }
    into.mPlayStreamId = bundle.getInt("mPlayStreamId");
  }

  /**
   * Writes the required arguments from the {@code from} object to
   * the provided {@code bundle} object.
   */
  public static void pack(LiveWatchFragment from, Bundle bundle) {
    // Only the reference fields are checked for null; the primitives are always written.
    if (from.mFeed == null) {
      throw new IllegalStateException("mFeed must not be null.");
    }
    bundle.putParcelable("mFeed", from.mFeed);
    if (from.mConversationId == null) {
      throw new IllegalStateException("mConversationId must not be null.");
    }
    bundle.putString("mConversationId", from.mConversationId);
    bundle.putBoolean("mShowConnectAnimation", from.mShowConnectAnimation);
    bundle.putInt("mPlayStreamId", from.mPlayStreamId);
  }

  public static final class FragmentBuilder {
    final Bundle args;

    /** Creates the auto bundle builder for injecting arguments. */
    public FragmentBuilder(BcWatcherFeed mFeed,
        String mConversationId,
        boolean mShowConnectAnimation,
        int mPlayStreamId) {
      // Unlike pack, the builder does no null checks, so null values are stored as given.
      args = new Bundle();
      args.putParcelable("mFeed", mFeed);
      args.putString("mConversationId", mConversationId);
      args.putBoolean("mShowConnectAnimation", mShowConnectAnimation);
      args.putInt("mPlayStreamId", mPlayStreamId);
    }

    /**
     * Create a {@link LiveWatchFragment} instance with the arguments set via the builder.
     */

    public LiveWatchFragment build() {
      LiveWatchFragment fragment = new LiveWatchFragment();
      fragment.setArguments(args);
      return fragment;
    }

    /**
     * Injects the arguments via the builder into the provided {@code fragment}.
     */

    public LiveWatchFragment into(LiveWatchFragment fragment) {
      fragment.setArguments(args);
      return fragment;
    }
  }
}
