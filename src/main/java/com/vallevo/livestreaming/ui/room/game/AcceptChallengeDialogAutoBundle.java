/*
 * Moves AcceptChallengeDialog's four argument fields in and out of a Bundle under keys equal to
 * the field names. FragmentBuilder writes the bundle and sets it as a fragment's arguments, bind
 * copies it back into the fields, and pack writes the current field values into a state bundle.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.os.Bundle;

public final class AcceptChallengeDialogAutoBundle {
  public static FragmentBuilder createFragmentBuilder(long bcId, long gameRecordId, java.lang.String gameId, long uid) {
    return new FragmentBuilder(bcId, gameRecordId, gameId, uid);
  }

  public static void bind(AcceptChallengeDialog target) {
    // Reads from the fragment's arguments; with no arguments set, the containsKey call in the
    // overload throws a NullPointerException.
    AcceptChallengeDialogAutoBundle.bind(target, target.getArguments());
  }

  public static void bind(AcceptChallengeDialog target, Bundle state) {
    // Each key is checked before it is read, because Bundle.getLong returns 0 for a missing key; a
    // missing key throws IllegalStateException naming it.
    if (!state.containsKey("mBcId")) {
      throw new IllegalStateException("mBcId is required, but not found in the bundle.");
    }
    target.mBcId = state.getLong("mBcId");
    if (!state.containsKey("mGameRecordId")) {
      throw new IllegalStateException("mGameRecordId is required, but not found in the bundle.");
    }
    target.mGameRecordId = state.getLong("mGameRecordId");
    if (!state.containsKey("mGameId")) {
      throw new IllegalStateException("mGameId is required, but not found in the bundle.");
    }
    // bind checks only that the key exists, so a null string stored under mGameId still passes.
    target.mGameId = state.getString("mGameId");
    if (!state.containsKey("uid")) {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    target.uid = state.getLong("uid");
  }

  public static void pack(AcceptChallengeDialog source, Bundle state) {
    state.putLong("mBcId", source.mBcId);
    state.putLong("mGameRecordId", source.mGameRecordId);
    // Only mGameId is null-checked here; the other three fields are primitive longs.
    if (source.mGameId == null) {
      throw new IllegalStateException("mGameId must not be null.");
    }
    state.putString("mGameId", source.mGameId);
    state.putLong("uid", source.uid);
  }

  public static final class FragmentBuilder {
    final Bundle bundle;

    public FragmentBuilder(long bcId, long gameRecordId, java.lang.String gameId, long uid) {
      // Keys written here must match the ones bind reads, or bind throws for the missing one.
      this.bundle = new Bundle();
      bundle.putLong("mBcId", bcId);
      bundle.putLong("mGameRecordId", gameRecordId);
      bundle.putString("mGameId", gameId);
      bundle.putLong("uid", uid);
    }

    public AcceptChallengeDialog build() {
      AcceptChallengeDialog fragment = new AcceptChallengeDialog();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Sets the same bundle instance as build, so arguments from one builder are shared by every
     * fragment it produces.
     */
    public AcceptChallengeDialog attachArguments(AcceptChallengeDialog fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
