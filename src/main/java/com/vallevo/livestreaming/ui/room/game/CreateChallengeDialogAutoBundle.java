/*
 * Carries CreateChallengeDialog's game id and mBcId through its fragment arguments, under the keys
 * mGameId and mBcId. Builder writes both keys into a new Bundle and attaches it to a new or given
 * dialog. bind copies them back into the dialog's fields and throws IllegalStateException when a
 * key is absent. pack writes the fields out again and rejects a null game id.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.os.Bundle;

public final class CreateChallengeDialogAutoBundle {

  public static Builder createFragmentBuilder(String mGameId, long mBcId) {
    return new Builder(mGameId, mBcId);
  }

  public static void bind(CreateChallengeDialog target) {
    // Reads from getArguments(), so the dialog must already have arguments, for example from
    // Builder.build.
    bind(target, target.getArguments());
  }

  public static void bind(CreateChallengeDialog target, Bundle source) {
    // Only the key's presence is checked; a key stored with a null value passes and sets mGameId
    // to null.
    if (!source.containsKey("mGameId")) {
      throw new IllegalStateException("mGameId is required, but not found in the bundle.");
    }
    target.mGameId = source.getString("mGameId");
    if (!source.containsKey("mBcId")) {
      throw new IllegalStateException("mBcId is required, but not found in the bundle.");
    }
    target.mBcId = source.getLong("mBcId");
  }

  public static void pack(CreateChallengeDialog source, Bundle target) {
    if (source.mGameId == null) {
      throw new IllegalStateException("mGameId must not be null.");
    }
    target.putString("mGameId", source.mGameId);
    target.putLong("mBcId", source.mBcId);
  }

  public static final class Builder {
    final Bundle mArguments = new Bundle();

    public Builder(String mGameId, long mBcId) {
      mArguments.putString("mGameId", mGameId);
      mArguments.putLong("mBcId", mBcId);
    }

    public CreateChallengeDialog build() {
      CreateChallengeDialog fragment = new CreateChallengeDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    public CreateChallengeDialog into(CreateChallengeDialog fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}
