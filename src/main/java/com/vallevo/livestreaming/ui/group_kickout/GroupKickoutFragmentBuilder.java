package com.vallevo.livestreaming.ui.group_kickout;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Builds the fragment with its type stored in the arguments Bundle, so type survives the fragment
 * being recreated, unlike the values set through setters.
 */
public final class GroupKickoutFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public GroupKickoutFragmentBuilder(int type) {
    arguments.putInt("type", type);
  }

  /**
   * Creates the fragment instance with the given type argument.
   *
   * @return new {@link GroupKickoutFragment} instance
   */
  public static @NonNull GroupKickoutFragment newGroupKickoutFragment(int type) {
    return new GroupKickoutFragmentBuilder(type).build();
  }

  /**
   * Reads the fragment's arguments and sets the fields of the
   * given {@code @FragmentWithArgs GroupKickoutFragment} annotated fragment
   *
   * @param fragment The fragment to inject the arguments into
   * @throws IllegalStateException If any arguments are not set
   */
  public static final void injectArguments(@NonNull GroupKickoutFragment fragment) {
    // Throws if the fragment was made without this builder or without a type; 0 is a valid type,
    // so presence is checked, not the value.
    Bundle args = fragment.getArguments();

    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
     }

    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getInt("type");

  }

  public @NonNull GroupKickoutFragment build() {
    GroupKickoutFragment fragment = new GroupKickoutFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @NonNull
  public <F extends GroupKickoutFragment> F injectInto(@NonNull F fragment) {
    // All fragments filled from one builder share its arguments Bundle.
    fragment.setArguments(arguments);
    return fragment;
  }
}
