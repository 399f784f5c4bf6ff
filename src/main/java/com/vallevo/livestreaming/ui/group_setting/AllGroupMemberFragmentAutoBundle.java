/*
 * Moves the fragment's three argument fields between a Bundle and the fragment under the keys
 * mGroup, mCouldStartLive and mMemberCount. The builder packs new arguments, bind reads them back
 * into the fields, and pack writes the current field values into a state Bundle. bind can
 * therefore restore from either the arguments or that saved state.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.Group;

public final class AllGroupMemberFragmentAutoBundle {
    public static AllGroupMemberFragmentBuilder createFragmentBuilder(Group mGroup, boolean mCouldStartLive, int mMemberCount) {
        return new AllGroupMemberFragmentBuilder(mGroup, mCouldStartLive, mMemberCount);
    }

    public static void bind(AllGroupMemberFragment fragment) {
        // Reads from getArguments(). A fragment with no arguments gives a null bundle, which fails
        // on the first containsKey below.
        bind(fragment, fragment.getArguments());
    }

    public static void bind(AllGroupMemberFragment fragment, Bundle bundle) {
        // Checks run in field order and stop at the first missing key. A key stored with a null
        // group still passes, so mGroup can end up null.
        if (!bundle.containsKey("mGroup")) {
            throw new IllegalStateException("mGroup is required, but not found in the bundle.");
        }
        fragment.mGroup = (Group) bundle.getParcelable("mGroup");
        if (!bundle.containsKey("mCouldStartLive")) {
            throw new IllegalStateException("mCouldStartLive is required, but not found in the bundle.");
        }
        fragment.mCouldStartLive = bundle.getBoolean("mCouldStartLive");
        if (!bundle.containsKey("mMemberCount")) {
            throw new IllegalStateException("mMemberCount is required, but not found in the bundle.");
        }
        fragment.mMemberCount = bundle.getInt("mMemberCount");
    }

    public static void pack(AllGroupMemberFragment fragment, Bundle state) {
        // Rejects a null group before writing anything, so a failed pack leaves the state Bundle
        // untouched.
        if (fragment.mGroup == null) {
            throw new IllegalStateException("mGroup must not be null.");
        }
        state.putParcelable("mGroup", fragment.mGroup);
        state.putBoolean("mCouldStartLive", fragment.mCouldStartLive);
        state.putInt("mMemberCount", fragment.mMemberCount);
    }

    public static final class AllGroupMemberFragmentBuilder {
        /**
         * One Bundle per builder: build and inject hand this same object to every fragment they
         * are given.
         */
        final Bundle args = new Bundle();

        public AllGroupMemberFragmentBuilder(Group mGroup, boolean mCouldStartLive, int mMemberCount) {
            // Unlike pack, no null check is made on the group here.
            args.putParcelable("mGroup", mGroup);
            args.putBoolean("mCouldStartLive", mCouldStartLive);
            args.putInt("mMemberCount", mMemberCount);
        }

        public AllGroupMemberFragment build() {
            AllGroupMemberFragment result = new AllGroupMemberFragment();
            result.setArguments(this.args);
            return result;
        }

        public AllGroupMemberFragment inject(AllGroupMemberFragment target) {
            target.setArguments(this.args);
            return target;
        }
    }
}
