package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.Group;

/**
 * Argument helper for GroupQrCodeFragment; the group is stored under the key "mGroup", and each
 * method must use that same key.
 */
public final class GroupQrCodeFragmentAutoBundle {

    /**
     * Creates a builder for a new {@link GroupQrCodeFragment} fragment w/ arguments.
     */
    public static Builder createFragmentBuilder(Group group) {
        return new Builder(group);
    }

    /**
     * Binds all arguments using the {@link AutoBundleField} annotation.  This will throw an {@link
     * IllegalStateException} if a required field is missing.
     */
    public static void bind(GroupQrCodeFragment target) {
        bind(target, target.getArguments());
    }

    /**
     * Binds all arguments using the {@link AutoBundleField} annotation.  This will throw an {@link
     * IllegalStateException} if a required field is missing.
     */
    public static void bind(GroupQrCodeFragment target, Bundle state) {
        // Missing key fails fast; a present key holding null still binds null.
        if (!state.containsKey("mGroup")) {
            throw new IllegalStateException("mGroup is required, but not found in the bundle.");
        }
        target.mGroup = state.getParcelable("mGroup");
    }

    /**
     * Packs all arguments using the {@link AutoBundleField} annotation.  This will throw a {@link
     * IllegalStateException} if a required field is missing.
     */
    public static void pack(GroupQrCodeFragment source, Bundle outState) {
        // Packing refuses a null group, unlike the builder, which stores whatever it is given.
        if (source.mGroup == null) {
            throw new IllegalStateException("mGroup must not be null.");
        }
        outState.putParcelable("mGroup", source.mGroup);
    }

    public static final class Builder {

        final Bundle mBundle = new Bundle();

        /**
         * Creates a builder for a new {@link GroupQrCodeFragment} fragment w/ arguments.
         */
        public Builder(Group group) {
            // A null group is stored as-is here and only rejected later by pack.
            mBundle.putParcelable("mGroup", group);
        }

        /**
         * Binds the arguments to a new {@link GroupQrCodeFragment}.
         */
        public GroupQrCodeFragment build() {
            GroupQrCodeFragment fragment = new GroupQrCodeFragment();
            // The same bundle is shared with every fragment built from this builder.
            fragment.setArguments(mBundle);
            return fragment;
        }

        /**
         * Binds the arguments to an existing {@link GroupQrCodeFragment} fragment.
         */
        public GroupQrCodeFragment buildInto(GroupQrCodeFragment fragment) {
            fragment.setArguments(mBundle);
            return fragment;
        }


    }
}
