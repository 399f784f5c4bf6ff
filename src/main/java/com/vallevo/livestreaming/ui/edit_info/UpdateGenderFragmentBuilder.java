/*
 * Stores the required gender int in an argument Bundle under the key "gender" and reads it back.
 * build() or applyArguments() attaches the Bundle to a fragment. The fragment later calls
 * injectArguments() to copy the value into its gender field.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class UpdateGenderFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public UpdateGenderFragmentBuilder(int gender) {
        this.mArguments.putInt("gender", gender);
    }

    public static final void injectArguments(@NonNull UpdateGenderFragment updateGenderFragment) {
        Bundle arguments = updateGenderFragment.getArguments();
        // Fails loudly instead of leaving gender at Bundle.getInt's default of 0. Both a fragment
        // with no Bundle and one whose Bundle lacks the key are rejected.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else if (!arguments.containsKey("gender")) {
            throw new IllegalStateException("required argument gender is not set");
        } else {
            updateGenderFragment.gender = arguments.getInt("gender");
        }
    }

    @NonNull
    public static UpdateGenderFragment newInstance(int gender) {
        return new UpdateGenderFragmentBuilder(gender).build();
    }

    @NonNull
    public UpdateGenderFragment build() {
        UpdateGenderFragment updateGenderFragment = new UpdateGenderFragment();
        // Every fragment built or given arguments by one builder gets the same Bundle object, not
        // a copy.
        updateGenderFragment.setArguments(this.mArguments);
        return updateGenderFragment;
    }

    @NonNull
    public <F extends UpdateGenderFragment> F applyArguments(@NonNull F fragment) {
        fragment.setArguments(this.mArguments);
        return fragment;
    }
}
