/*
 * Copies UserAvatarFragment's two arguments between a Bundle and its fields under the keys "mUid"
 * and "mAvatarUrl". Builder puts both values into a new Bundle and sets it as arguments on a new
 * fragment or on one passed in. bind reads the values back and throws IllegalStateException when
 * either key is missing. pack writes the current fields into a state bundle and throws when
 * mAvatarUrl is null. All three must use the same key strings.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.os.Bundle;

public final class UserAvatarFragmentAutoBundle {
    public static Builder createFragmentBuilder(long uid, String avatarUrl) {
        return new Builder(uid, avatarUrl);
    }

    public static void bind(UserAvatarFragment target) {
        // Reads from getArguments(), so the fragment must have been given its arguments, for
        // example through Builder, before this runs.
        bind(target, target.getArguments());
    }

    public static void bind(UserAvatarFragment target, Bundle bundle) {
        {
            String key = "mUid";
            // Only the key's presence is checked, so a stored null avatar URL passes and reaches
            // mAvatarUrl.
            if (!bundle.containsKey(key)) {
                throw new IllegalStateException("mUid is required, but not found in the bundle.");
            }
            target.mUid = bundle.getLong(key);
        }
        {
            String key = "mAvatarUrl";
            if (!bundle.containsKey(key)) {
                throw new IllegalStateException(
                        "mAvatarUrl is required, but not found in the bundle.");
            }
            target.mAvatarUrl = bundle.getString(key);
        }
    }

    public static void pack(UserAvatarFragment source, Bundle inState) {
        inState.putLong("mUid", source.mUid);
        // A null URL is rejected here, before anything is written for mAvatarUrl.
        if (source.mAvatarUrl == null) throw new IllegalStateException(
                "mAvatarUrl must not be null.");
        inState.putString("mAvatarUrl", source.mAvatarUrl);
    }

    public static final class Builder {
        final Bundle arguments;

        /**
         * Both keys are always written, so a fragment built this way passes bind's presence
         * checks.
         */
        public Builder(long uid, String avatarUrl) {
            this.arguments = new Bundle();
            this.arguments.putLong("mUid", uid);
            this.arguments.putString("mAvatarUrl", avatarUrl);
        }

        public UserAvatarFragment build() {
            UserAvatarFragment userAvatarFragment = new UserAvatarFragment();
            userAvatarFragment.setArguments(arguments);
            return userAvatarFragment;
        }

        /**
         * Sets the same arguments on an existing fragment instead of creating a new one.
         */
        public UserAvatarFragment into(UserAvatarFragment target) {
            target.setArguments(arguments);
            return target;
        }
    }
}
