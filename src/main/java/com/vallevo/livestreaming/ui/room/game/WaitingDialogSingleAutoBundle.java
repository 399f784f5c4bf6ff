package com.vallevo.livestreaming.ui.room.game;

import android.os.Bundle;

/**
 * Auto generated code.
 */
public final class WaitingDialogSingleAutoBundle {

    /**
     * Create builder for {@link WaitingDialogSingle }
     */
    public static WaitingDialogSingleFragmentBuilder createFragmentBuilder(long bcId,
            long gameRecordId) {
        return new WaitingDialogSingleFragmentBuilder(
            bcId, 
            gameRecordId);
    }

    /**
     * Reads the target's own arguments into its fields.
     */
    public static void bind(WaitingDialogSingle target) {
        // A fragment with no arguments passes null to bind, which then throws.
        bind(target, target.getArguments());
    }

    /**
     * Reads the bundle into the target's fields; throws if a required one is missing.
     */
    public static void bind(WaitingDialogSingle target, Bundle bundle) {
        // Required field: mBcId
        if (!bundle.containsKey("mBcId")) {
            throw new IllegalStateException("mBcId is required, but not found in the bundle.");
        }
        target.mBcId = bundle.getLong("mBcId");

        // Required field: mGameRecordId
        if (!bundle.containsKey("mGameRecordId")) {
            throw new IllegalStateException("mGameRecordId is required, but not found in the bundle.");
        }
        target.mGameRecordId = bundle.getLong("mGameRecordId");

        // Optional field: mPlayerUid
        if (bundle.containsKey("mPlayerUid")) {
            target.mPlayerUid = bundle.getLong("mPlayerUid");
        }

    }

    /**
     * Writes the target's fields into the bundle.
     */
    public static void pack(WaitingDialogSingle target, Bundle bundle) {
        bundle.putLong("mBcId", target.mBcId);
        bundle.putLong("mGameRecordId", target.mGameRecordId);
        // Always written, so an unset uid is stored as 0 and is still read as "no opponent".
        bundle.putLong("mPlayerUid", target.mPlayerUid);
    }

    public static final class WaitingDialogSingleFragmentBuilder {

        final Bundle args = new Bundle();

        /**
         * Creates builder for {@link WaitingDialogSingle }
         */
        public WaitingDialogSingleFragmentBuilder(long bcId, 
                long gameRecordId) {
            // Set required field: mBcId
            args.putLong("mBcId", bcId);
            // Set required field: mGameRecordId
            args.putLong("mGameRecordId", gameRecordId);
        }

        /**
         * There is no null check here because the value is a primitive; passing 0 means the same
         * as not setting it.
         */
        public WaitingDialogSingleFragmentBuilder playerUid(long playerUid) {
            // Set optional field: mPlayerUid
            args.putLong("mPlayerUid", playerUid);
            return this;
        }

        /**
         * Create new {@link WaitingDialogSingle } instance with set arguments
         */
        public WaitingDialogSingle build() {
            WaitingDialogSingle fragment = new WaitingDialogSingle();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Set the arguments on an existing instance of {@link WaitingDialogSingle }
         */
        public WaitingDialogSingle into(WaitingDialogSingle target) {
            // Overwrites any arguments already set on target.
            target.setArguments(args);
            return target;
        }
    }
}
