/*
 * Creates LoginWithPhoneCheckPasswordFragment instances carrying a required phone number in their
 * argument Bundle under the key "phoneNumber", and reads that value back into the fragment's
 * phoneNumber field. newInstance and build create the fragment and attach the arguments;
 * injectArguments is the reading side.
 */
package com.vallevo.livestreaming.ui.login;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LoginWithPhoneCheckPasswordFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LoginWithPhoneCheckPasswordFragmentBuilder(final @NonNull String phoneNumber) {
    mArguments.putString("phoneNumber", phoneNumber);
  }

  public static @NonNull LoginWithPhoneCheckPasswordFragment newInstance(final @NonNull String phoneNumber) {
    return new LoginWithPhoneCheckPasswordFragmentBuilder(phoneNumber).build();
  }

  public static final void injectArguments(final @NonNull LoginWithPhoneCheckPasswordFragment _fragment) {
    final Bundle args = _fragment.getArguments();
    // A missing Bundle and a missing key both throw IllegalStateException; a key present with a
    // null value passes and sets phoneNumber to null.
    if(args == null) {
        throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? " );
    }
    if(args.containsKey("phoneNumber")) {
      _fragment.phoneNumber = args.getString("phoneNumber");
    } else {
          throw new IllegalStateException("required argument phoneNumber is not set");
    }
  }

  /**
   * Create new {@link LoginWithPhoneCheckPasswordFragment}.
   *
   */
  public @NonNull LoginWithPhoneCheckPasswordFragment build() {
    return attachArguments(new LoginWithPhoneCheckPasswordFragment());
  }

  /**
   * Attach the arguments supplied to this Builder to the given Fragment.
   */
  public @NonNull <F extends LoginWithPhoneCheckPasswordFragment> F attachArguments(final @NonNull F _fragment) {
    _fragment.setArguments(mArguments);
    return _fragment;
  }
}
