/*
 * Creates AutoStartHelpFragment with an empty arguments bundle; the fragment takes no arguments,
 * so injectArguments has nothing to read.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AutoStartHelpFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(@NonNull AutoStartHelpFragment fragment) {
  }

  @NonNull
  public AutoStartHelpFragment build() {
    AutoStartHelpFragment frag = new AutoStartHelpFragment();
    frag.setArguments(mArguments);
    return frag;
  }

  @NonNull
  public <F extends AutoStartHelpFragment> F build(@NonNull F frag) {
    frag.setArguments(mArguments);
    return frag;
  }
}
