package com.vallevo.livestreaming.ui.login;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Builder class for {@link AccountSettingFragment} that carries its required arguments.
 */
public final class AccountSettingFragmentBuilder {

  /**
   * One Bundle per builder. Both build() and buildInto() hand this same instance to a fragment, so
   * a single builder should produce only one fragment.
   */
  private final Bundle arguments = new Bundle();

  /**
  * Creates builder for {@link AccountSettingFragment} with all required arguments set
  */
  public AccountSettingFragmentBuilder(@NonNull String avatarUrl, @NonNull String username) {
    // The key strings here must match the ones injectArguments checks; renaming one side makes
    // injection throw.
    arguments.putString("avatarUrl", avatarUrl);
    arguments.putString("username", username);
  }

  /**
  * Creates and returns new instance of {@link AccountSettingFragment} with
  *  all arguments set which are specified in the {@link AccountSettingFragmentBuilder} (e.g. before calling {@link #build()}
  *
  * @return new instance of class {@link AccountSettingFragment } with arguments set
  */
  @NonNull public static AccountSettingFragment newInstance(@NonNull String avatarUrl, @NonNull String username) {
    return new AccountSettingFragmentBuilder(avatarUrl, username).build();
  }

  /**
  * Injects the set arguments from {@link AccountSettingFragmentBuilder#AccountSettingFragmentBuilder(String avatarUrl,String username) } into the given target by
  * reading the fragment's argument {@link android.os.Bundle} and assigning the corresponding
  * fragment's fields. Throws {@link IllegalStateException} if the arguments or a required
  * argument are missing.
  *
  * @param target
  *   The target object {@link AccountSettingFragment} where the arguments shall be injected
  *   into.
  */
  public static final void injectArguments(@NonNull AccountSettingFragment target) {
    // Call this only after the fragment has been given its arguments, because a missing Bundle
    // throws instead of leaving the fields null.
    Bundle arguments = target.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The check is containsKey, not a null check, so a key stored with a null value passes and
    // assigns null.
    if (!arguments.containsKey("avatarUrl")) {
        throw new IllegalStateException("required argument avatarUrl is not set");
      }
      // avatarUrl is assigned before username is checked, so a missing username throws with
      // avatarUrl already set on the target.
      target.avatarUrl = arguments.getString("avatarUrl");
    if (!arguments.containsKey("username")) {
        throw new IllegalStateException("required argument username is not set");
      }
      target.username = arguments.getString("username");
  }

  /**
  * The set arguments of the {@link AccountSettingFragmentBuilder} will be written to the {@link Bundle} of
  * the created {@link AccountSettingFragment }
  *
  * @return a new instance of the {@link AccountSettingFragment } with arguments set
  */
  @NonNull public AccountSettingFragment build() {
    AccountSettingFragment fragment = new AccountSettingFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
  * The set arguments of the {@link AccountSettingFragmentBuilder} will be written to the {@link Bundle} of
  * the given {@link AccountSettingFragment } (e.g. by calling {@link AccountSettingFragment#setArguments(android.os.Bundle)}).
  *
  * @return Returns the given instance of {@link AccountSettingFragment } where the set {@link Bundle}
  * is overridden by the set arguments of the {@link AccountSettingFragmentBuilder}
  */
  @NonNull public <F extends AccountSettingFragment> F buildInto(@NonNull F fragment) {
    // This replaces any Bundle the fragment already had rather than merging into it.
    fragment.setArguments(arguments);
    return fragment;
  }

}
