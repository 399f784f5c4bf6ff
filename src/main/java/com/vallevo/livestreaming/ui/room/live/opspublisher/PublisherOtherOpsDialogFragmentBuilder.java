/*
 * Packs the five boolean options of a PublisherOtherOpsDialogFragment into an argument Bundle and
 * later reads them back into the fragment. The constructor, or newPublisherOtherOpsDialogFragment,
 * fills the Bundle, and build or attachArguments sets it on a fragment. injectArguments then
 * copies each value into the fragment's fields. It must run only after the arguments have been
 * set.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class PublisherOtherOpsDialogFragmentBuilder {
  private final Bundle mArguments;

  public PublisherOtherOpsDialogFragmentBuilder(boolean audioChatEnabled, boolean beautifyEnabled, boolean flashEnabled, boolean isFrontCamera, boolean micEnabled) {
    mArguments = new Bundle();
    // These keys must match the ones read in injectArguments. Note that isFrontCamera lands in the
    // field frontCamera, and beautifyEnabled lands in beautifyOn.
    mArguments.putBoolean("audioChatEnabled", audioChatEnabled);
    mArguments.putBoolean("beautifyEnabled", beautifyEnabled);
    mArguments.putBoolean("flashEnabled", flashEnabled);
    mArguments.putBoolean("isFrontCamera", isFrontCamera);
    mArguments.putBoolean("micEnabled", micEnabled);
  }

  public static @NonNull PublisherOtherOpsDialogFragment newPublisherOtherOpsDialogFragment(boolean audioChatEnabled,
      boolean beautifyEnabled, boolean flashEnabled, boolean isFrontCamera,
      boolean micEnabled) {
    return new PublisherOtherOpsDialogFragmentBuilder(audioChatEnabled, beautifyEnabled, flashEnabled, isFrontCamera, micEnabled).build();
  }

  public static final void injectArguments(@NonNull PublisherOtherOpsDialogFragment target) {
    Bundle args = target.getArguments();
    // getArguments returns null when the fragment was never given arguments, so this fails fast
    // with a hint to use the builder.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Each key is checked before it is read because getBoolean returns false for a missing key,
    // which would look the same as a disabled option.
    if (!args.containsKey("flashEnabled")) {
      throw new IllegalStateException("required argument flashEnabled is not set");
    }
    target.flashEnabled = args.getBoolean("flashEnabled");
    if (!args.containsKey("isFrontCamera")) {
      throw new IllegalStateException("required argument isFrontCamera is not set");
    }
    target.frontCamera = args.getBoolean("isFrontCamera");
    if (!args.containsKey("micEnabled")) {
      throw new IllegalStateException("required argument micEnabled is not set");
    }
    target.micEnabled = args.getBoolean("micEnabled");
    if (!args.containsKey("audioChatEnabled")) {
      throw new IllegalStateException("required argument audioChatEnabled is not set");
    }
    target.audioChatEnabled = args.getBoolean("audioChatEnabled");
    if (!args.containsKey("beautifyEnabled")) {
      throw new IllegalStateException("required argument beautifyEnabled is not set");
    }
    target.beautifyOn = args.getBoolean("beautifyEnabled");
  }

  /**
   * Creates a new fragment and sets this builder's Bundle as its arguments.
   */
  public @NonNull PublisherOtherOpsDialogFragment build() {
    PublisherOtherOpsDialogFragment fragment = new PublisherOtherOpsDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the same arguments on a caller-made instance. The type parameter returns the caller's own
   * subclass without a cast.
   */
  public @NonNull <F extends PublisherOtherOpsDialogFragment> F attachArguments(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
