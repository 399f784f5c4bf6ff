/*
 * Moves UserInfoDialogFragment's ten launch values into and out of an Android Bundle, using each
 * field's name as its key. FragmentBuilder collects them into a new Bundle and attaches it as the
 * arguments of a new or given fragment. bind reads the values back into the fragment's fields, and
 * pack writes the current field values into a Bundle. The keys must match exactly in all three
 * places, and bind requires every key to be present.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import android.os.Bundle;

public final class UserInfoDialogFragmentAutoBundle {
    /**
     * Every one of the ten values is required; there are no optional arguments.
     */
    public static FragmentBuilder createFragmentBuilder(long mUid, long mRoomId, long mBcid,
            boolean mIsGroupOwner, boolean mIsHimLivePublisher, boolean mAmILivePublisher,
            boolean mShowScreenTransfer, boolean mCanScreenTransfer, boolean mCanJump2UserHome,
            boolean mCouldStartLive) {
        return new FragmentBuilder(mUid, mRoomId, mBcid, mIsGroupOwner, mIsHimLivePublisher,
                mAmILivePublisher, mShowScreenTransfer, mCanScreenTransfer, mCanJump2UserHome,
                mCouldStartLive);
    }

    /**
     * Reads from getArguments(), so the fragment must already have arguments, for example from
     * FragmentBuilder.
     */
    public static void bind(UserInfoDialogFragment target) {
        Bundle args = target.getArguments();
        bind(target, args);
    }

    /**
     * Checks each key with containsKey before reading it, because getLong and getBoolean return 0
     * or false for missing keys, and a missing value would otherwise pass unnoticed. The first
     * missing key throws IllegalStateException naming that key, and any fields read before it keep
     * their new values.
     */
    public static void bind(UserInfoDialogFragment target, Bundle args) {
        if (!args.containsKey("mUid")) {
            throw new IllegalStateException("mUid is required, but not found in the bundle.");
        }
        target.mUid = args.getLong("mUid");
        if (!args.containsKey("mRoomId")) {
            throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
        }
        target.mRoomId = args.getLong("mRoomId");
        if (!args.containsKey("mBcid")) {
            throw new IllegalStateException("mBcid is required, but not found in the bundle.");
        }
        target.mBcid = args.getLong("mBcid");
        if (!args.containsKey("mIsGroupOwner")) {
            throw new IllegalStateException("mIsGroupOwner is required, but not found in the bundle.");
        }
        target.mIsGroupOwner = args.getBoolean("mIsGroupOwner");
        if (!args.containsKey("mIsHimLivePublisher")) {
            throw new IllegalStateException("mIsHimLivePublisher is required, but not found in the bundle.");
        }
        target.mIsHimLivePublisher = args.getBoolean("mIsHimLivePublisher");
        if (!args.containsKey("mAmILivePublisher")) {
            throw new IllegalStateException("mAmILivePublisher is required, but not found in the bundle.");
        }
        target.mAmILivePublisher = args.getBoolean("mAmILivePublisher");
        if (!args.containsKey("mShowScreenTransfer")) {
            throw new IllegalStateException("mShowScreenTransfer is required, but not found in the bundle.");
        }
        target.mShowScreenTransfer = args.getBoolean("mShowScreenTransfer");
        if (!args.containsKey("mCanScreenTransfer")) {
            throw new IllegalStateException("mCanScreenTransfer is required, but not found in the bundle.");
        }
        target.mCanScreenTransfer = args.getBoolean("mCanScreenTransfer");
        if (!args.containsKey("mCanJump2UserHome")) {
            throw new IllegalStateException("mCanJump2UserHome is required, but not found in the bundle.");
        }
        target.mCanJump2UserHome = args.getBoolean("mCanJump2UserHome");
        if (!args.containsKey("mCouldStartLive")) {
            throw new IllegalStateException("mCouldStartLive is required, but not found in the bundle.");
        }
        target.mCouldStartLive = args.getBoolean("mCouldStartLive");
    }

    /**
     * Writes the same ten keys from the fragment's current fields, so bind(target, args) can
     * restore them later.
     */
    public static void pack(UserInfoDialogFragment source, Bundle args) {
        args.putLong("mUid", source.mUid);
        args.putLong("mRoomId", source.mRoomId);
        args.putLong("mBcid", source.mBcid);
        args.putBoolean("mIsGroupOwner", source.mIsGroupOwner);
        args.putBoolean("mIsHimLivePublisher", source.mIsHimLivePublisher);
        args.putBoolean("mAmILivePublisher", source.mAmILivePublisher);
        args.putBoolean("mShowScreenTransfer", source.mShowScreenTransfer);
        args.putBoolean("mCanScreenTransfer", source.mCanScreenTransfer);
        args.putBoolean("mCanJump2UserHome", source.mCanJump2UserHome);
        args.putBoolean("mCouldStartLive", source.mCouldStartLive);
    }

    /**
     * The Bundle is filled once in the constructor. build and buildInto attach this same Bundle
     * object, so repeated calls share one instance.
     */
    public static final class FragmentBuilder {
        final Bundle args = new Bundle();

        public FragmentBuilder(long mUid, long mRoomId, long mBcid, boolean mIsGroupOwner,
                boolean mIsHimLivePublisher, boolean mAmILivePublisher,
                boolean mShowScreenTransfer, boolean mCanScreenTransfer, boolean mCanJump2UserHome,
                boolean mCouldStartLive) {
            args.putLong("mUid", mUid);
            args.putLong("mRoomId", mRoomId);
            args.putLong("mBcid", mBcid);
            args.putBoolean("mIsGroupOwner", mIsGroupOwner);
            args.putBoolean("mIsHimLivePublisher", mIsHimLivePublisher);
            args.putBoolean("mAmILivePublisher", mAmILivePublisher);
            args.putBoolean("mShowScreenTransfer", mShowScreenTransfer);
            args.putBoolean("mCanScreenTransfer", mCanScreenTransfer);
            args.putBoolean("mCanJump2UserHome", mCanJump2UserHome);
            args.putBoolean("mCouldStartLive", mCouldStartLive);
        }

        public UserInfoDialogFragment build() {
            UserInfoDialogFragment fragment = new UserInfoDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Fills an existing fragment instead of creating one, and returns that same instance.
         */
        public UserInfoDialogFragment buildInto(UserInfoDialogFragment fragment) {
            fragment.setArguments(args);
            return fragment;
        }
    }
}
