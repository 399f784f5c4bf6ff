/*
 * Moves the fragment's two ids into and out of its argument bundle under the keys mUid and
 * mGroupId; Builder creates a fragment with those arguments already set.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.os.Bundle;

public final class RoomEntranceFragmentAutoBundle {
    /**
     * Reads from getArguments, so the fragment must already have arguments, as Builder.build gives
     * it.
     */
    public static void bind(RoomEntranceFragment arg) {
        Bundle bundle = arg.getArguments();
        bind(arg, bundle);
    }

    public static void bind(RoomEntranceFragment arg, Bundle bundle) {
        // Both keys are required. A missing key throws IllegalStateException, and if mGroupId is
        // the missing one, mUid has already been assigned.
        if ((!bundle.containsKey("mUid"))) {
            throw new IllegalStateException("mUid is required, but not found in the bundle.");
        }
        arg.mUid = bundle.getLong("mUid");
        if ((!bundle.containsKey("mGroupId"))) {
            throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
        }
        arg.mGroupId = bundle.getLong("mGroupId");
    }

    public static void pack(RoomEntranceFragment arg, Bundle bundle) {
        bundle.putLong("mUid", arg.mUid);
        bundle.putLong("mGroupId", arg.mGroupId);
    }

    public static RoomEntranceFragmentAutoBundle.Builder createFragmentBuilder(long uid, long groupId) {
        return new RoomEntranceFragmentAutoBundle.Builder(uid, groupId);
    }

    public static final class Builder {
        final Bundle mBundle;

        public Builder(long uid, long groupId) {
            mBundle = new Bundle();
            mBundle.putLong("mUid", uid);
            mBundle.putLong("mGroupId", groupId);
        }

        public RoomEntranceFragment build() {
            RoomEntranceFragment fragment = new RoomEntranceFragment();
            fragment.setArguments(mBundle);
            return fragment;
        }

        /**
         * Sets the same arguments on an existing fragment instead of creating a new one.
         */
        public RoomEntranceFragment fillFragment(RoomEntranceFragment arg) {
            arg.setArguments(mBundle);
            return arg;
        }
    }
}
