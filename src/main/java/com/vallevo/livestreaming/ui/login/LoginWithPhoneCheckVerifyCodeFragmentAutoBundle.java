/*
 * Carries the fragment's two arguments, the phone number and the purpose code, through a Bundle
 * whose keys equal the field names. FragmentBuilder fills a Bundle once; build puts it on a new
 * fragment, and attachTo replaces an existing fragment's arguments. bind copies the values back
 * into the fields, and pack writes them into saved state, so the keys in all of these must stay
 * the same.
 */
package com.vallevo.livestreaming.ui.login;

import android.os.Bundle;

public final class LoginWithPhoneCheckVerifyCodeFragmentAutoBundle {
  public static final class FragmentBuilder {
    final Bundle mArguments;

    public FragmentBuilder(String phoneNumber, int checkCodePurpose) {
      mArguments = new Bundle();
      mArguments.putString("mPhoneNumber", phoneNumber);
      mArguments.putInt("mCheckCodePurpose", checkCodePurpose);
    }

    public LoginWithPhoneCheckVerifyCodeFragment build() {
      LoginWithPhoneCheckVerifyCodeFragment ret = new LoginWithPhoneCheckVerifyCodeFragment();
      ret.setArguments(mArguments);
      return ret;
    }

    public LoginWithPhoneCheckVerifyCodeFragment attachTo(
        LoginWithPhoneCheckVerifyCodeFragment target) {
      target.setArguments(mArguments);
      return target;
    }
  }

  public static FragmentBuilder createFragmentBuilder(String phoneNumber, int checkCodePurpose) {
    return new FragmentBuilder(phoneNumber, checkCodePurpose);
  }

  public static void bind(LoginWithPhoneCheckVerifyCodeFragment target) {
    bind(target, target.getArguments());
  }

  /**
   * Both keys must be present, or IllegalStateException is thrown. A key holding null passes, so
   * the phone field can end up null. The one-argument form reads getArguments, which is null on a
   * fragment never given arguments.
   */
  public static void bind(LoginWithPhoneCheckVerifyCodeFragment target, Bundle state) {
    if (!state.containsKey("mPhoneNumber")) {
      throw new IllegalStateException("mPhoneNumber is required, but not found in the bundle.");
    }
    target.mPhoneNumber = state.getString("mPhoneNumber");
    if (!state.containsKey("mCheckCodePurpose")) {
      throw new IllegalStateException("mCheckCodePurpose is required, but not found in the bundle.");
    }
    target.mCheckCodePurpose = state.getInt("mCheckCodePurpose");
  }

  /**
   * Refuses a null phone number, so state is written only for a fragment whose number was set.
   */
  public static void pack(LoginWithPhoneCheckVerifyCodeFragment source, Bundle state) {
    if (source.mPhoneNumber == null) {
      throw new IllegalStateException("mPhoneNumber must not be null.");
    }
    state.putString("mPhoneNumber", source.mPhoneNumber);
    state.putInt("mCheckCodePurpose", source.mCheckCodePurpose);
  }
}
