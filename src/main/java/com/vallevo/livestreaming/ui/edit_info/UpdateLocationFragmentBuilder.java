package com.vallevo.livestreaming.ui.edit_info;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.vallevo.livestreaming.ui.profile.location.LocationItem;
import com.vallevo.livestreaming.ui.profile.location.LocationItemBundler;

/**
 * Auto Generated Builder-class for {@link com.vallevo.livestreaming.ui.edit_info.UpdateLocationFragment}.
 *
 */
public final class UpdateLocationFragmentBuilder {
  /**
   * All builder calls write into this one Bundle, and build and into both hand over this same
   * object, not a copy.
   */
  private final Bundle args = new Bundle();

  private final static LocationItemBundler argSerializer = new LocationItemBundler();

  public UpdateLocationFragmentBuilder(@NonNull String prefix, boolean showGps) {
    args.putString("prefix", prefix);
    args.putBoolean("showGps", showGps);
  }

  /**
   * Attaches arguments to a new {@link UpdateLocationFragment} instance.
   *
   * @return A new UpdateLocationFragment instance with newly attached arguments
   */
  @NonNull
  public static UpdateLocationFragment newUpdateLocationFragment(@NonNull String prefix, boolean showGps) {
    return new UpdateLocationFragmentBuilder(prefix,showGps).build();
  }

  /**
   * Adds the property selected to the argument list
   *
   * @return This builder
   */
  public UpdateLocationFragmentBuilder withSelected( @NonNull LocationItem selected) {
    // The flag key is set together with the value so that injectArguments reads the optional
    // selected item only when it was really supplied.
    args.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.selected", true); // indicate that the value has been set
    argSerializer.putItem("selected", selected, args);
    return this;
  }

  /**
   * Reads the arguments back into fields; showGps and prefix are required and throw
   * IllegalStateException when missing, while selected is optional.
   */
  public static final void injectArguments(@NonNull UpdateLocationFragment fragment) {
    Bundle args = fragment.getArguments();
    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("showGps")) {
      throw new IllegalStateException("required argument showGps is not set");
    }
    // The showGps argument is stored in the field includeRoot.
    fragment.includeRoot = args.getBoolean("showGps");

    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.selected")) {
      fragment.selectedLocation = argSerializer.getItem("selected", args );
    }

    if (!args.containsKey("prefix")) {
      throw new IllegalStateException("required argument prefix is not set");
    }
    // The prefix argument is stored in the field locationCode.
    fragment.locationCode = args.getString("prefix");
  }

  /**
   * Creates a new instance of the {@link UpdateLocationFragment} with all previously set
   * arguments.
   *
   * @return A new UpdateLocationFragment instance with previously set arguments.
   * @see #into(UpdateLocationFragment)
   */
  @NonNull
  public UpdateLocationFragment build() {
    UpdateLocationFragment fragment = new UpdateLocationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Injects the previously (at this builder) set arguments to the given
   * UpdateLocationFragment. Already existing arguments, that were set before, will be
   * overwritten.
   *
   * @see #build()
   */
  @NonNull
  public <F extends UpdateLocationFragment> F into(@NonNull F fragment) {
    // Replaces any arguments the fragment already had with this builder's Bundle.
    fragment.setArguments(args);
    return fragment;
  }
}
