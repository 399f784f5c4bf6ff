/*
 * Creates AutoStartHelpDetailFragment instances with their config stored in an arguments bundle,
 * and reads it back into the fragment's field. The constructor writes a marker flag and then the
 * config through AutoStartHelpConfigBundler. injectArguments checks for the bundle and the marker
 * before reading, so a fragment not set up through this builder fails with IllegalStateException.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AutoStartHelpDetailFragmentBuilder {
  /**
   * One bundler instance serves the constructor and injectArguments, so writing and reading use
   * the same conversion.
   */
  private static final AutoStartHelpConfigBundler bundler = new AutoStartHelpConfigBundler();

  private final Bundle mArguments = new Bundle();

  public AutoStartHelpDetailFragmentBuilder(@NonNull AutoStartHelpConfig autoStartHelpConfig) {
    // The boolean under this key only marks that the config was stored; injectArguments tests for
    // the key's presence, not its value.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.autoStartHelpConfig", true);
    bundler.put("autoStartHelpConfig", autoStartHelpConfig, mArguments);
  }

  /**
   * Create a new instance of AutoStartHelpDetailFragment with the arguments supplied
   * to this builder.
   */
  @NonNull
  public static AutoStartHelpDetailFragment newAutoStartHelpDetailFragment(@NonNull AutoStartHelpConfig autoStartHelpConfig) {
    return new AutoStartHelpDetailFragmentBuilder( autoStartHelpConfig).build();
  }

  public static final void injectArguments(@NonNull AutoStartHelpDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.autoStartHelpConfig")) {
      throw new IllegalStateException("required argument autoStartHelpConfig is not set");
    }
    // Reads the config under the same key that the constructor passed to bundler.put.
    fragment.mAutoStartHelpConfig = bundler.get("autoStartHelpConfig", args);
  }

  @NonNull
  public AutoStartHelpDetailFragment build() {
    AutoStartHelpDetailFragment frag = new AutoStartHelpDetailFragment();
    frag.setArguments(mArguments);
    return frag;
  }

  @NonNull
  public <F extends AutoStartHelpDetailFragment> F build(@NonNull F frag) {
    frag.setArguments(mArguments);
    return frag;
  }
}
