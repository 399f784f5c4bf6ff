/*
 * Moves CreateGameDialog's game id and mBcId in and out of its fragment arguments, under the keys
 * mGameId and mBcId. Builder fills a fresh Bundle and sets it on a new dialog through build or on
 * a given one through into. bind restores both fields and throws IllegalStateException when either
 * key is missing. pack copies the fields into a Bundle and throws when mGameId is null.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.os.Bundle;

public final class CreateGameDialogAutoBundle {

  public static Builder createFragmentBuilder(String mGameId, long mBcId) {
    return new Builder(mGameId, mBcId);
  }

  public static void bind(CreateGameDialog target) {
    // Uses the fragment's own arguments, which must already be set.
    bind(target, target.getArguments());
  }

  public static void bind(CreateGameDialog target, Bundle source) {
    if (!source.containsKey("mGameId")) {
      throw new IllegalStateException("mGameId is required, but not found in the bundle.");
    }
    target.mGameId = source.getString("mGameId");
    if (!source.containsKey("mBcId")) {
      throw new IllegalStateException("mBcId is required, but not found in the bundle.");
    }
    // getLong would give 0 for a missing key, so the containsKey check above is what makes a
    // missing mBcId fail instead.
    target.mBcId = source.getLong("mBcId");
  }

  public static void pack(CreateGameDialog source, Bundle target) {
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

    public CreateGameDialog build() {
      CreateGameDialog fragment = new CreateGameDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    public CreateGameDialog into(CreateGameDialog fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}
