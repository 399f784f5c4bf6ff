package com.vallevo.livestreaming.ui.room.game;

import android.os.Bundle;

/**
 * Auto generated code.
 */
public final class WaitingDialogMultiAutoBundle {

    /**
     * Create builder for {@link WaitingDialogMulti }
     */
    public static WaitingDialogMultiFragmentBuilder createFragmentBuilder(long bcId,
            long gameRecordId) {
        return new WaitingDialogMultiFragmentBuilder(
            bcId, 
            gameRecordId);
    }

    /**
     * Reads the target's own arguments into its fields.
     */
    public static void bind(WaitingDialogMulti target) {
        // Uses the fragment's own arguments; if no arguments were ever set, bundle is null and the
        // next call throws.
        bind(target, target.getArguments());
    }

    /**
     * Reads the bundle into the target's fields; throws if a required one is missing.
     */
    public static void bind(WaitingDialogMulti target, Bundle bundle) {
        // Required field: mBcId
        if (!bundle.containsKey("mBcId")) {
            // Both ids are required, and a dialog built without them fails here the first time it
            // binds.
            throw new IllegalStateException("mBcId is required, but not found in the bundle.");
        }
        target.mBcId = bundle.getLong("mBcId");

        // Required field: mGameRecordId
        if (!bundle.containsKey("mGameRecordId")) {
            throw new IllegalStateException("mGameRecordId is required, but not found in the bundle.");
        }
        target.mGameRecordId = bundle.getLong("mGameRecordId");

        // Optional field: mPlayerUids
        if (bundle.containsKey("mPlayerUids")) {
            target.mPlayerUids = bundle.getLongArray("mPlayerUids");
        }

    }

    /**
     * Writes the target's fields into the bundle.
     */
    public static void pack(WaitingDialogMulti target, Bundle bundle) {
        bundle.putLong("mBcId", target.mBcId);
        bundle.putLong("mGameRecordId", target.mGameRecordId);
        // A null array is left out, so bind leaves the field null rather than storing an empty
        // entry.
        if (target.mPlayerUids != null) {
            bundle.putLongArray("mPlayerUids", target.mPlayerUids);
        }

    }

    /**
     * Builds the argument bundle; the two ids are taken in the constructor because bind treats
     * them as required.
     */
    public static final class WaitingDialogMultiFragmentBuilder {

        final Bundle args = new Bundle();

        /**
         * Creates builder for {@link WaitingDialogMulti }
         */
        public WaitingDialogMultiFragmentBuilder(long bcId, 
                long gameRecordId) {
            // Set required field: mBcId
            args.putLong("mBcId", bcId);
            // Set required field: mGameRecordId
            args.putLong("mGameRecordId", gameRecordId);
        }

        public WaitingDialogMultiFragmentBuilder playerUids(long[] playerUids) {
            // Set optional field: mPlayerUids
            if (playerUids != null) {
                args.putLongArray("mPlayerUids", playerUids);
            }
            return this;
        }

        /**
         * Create new {@link WaitingDialogMulti } instance with set arguments
         */
        public WaitingDialogMulti build() {
            WaitingDialogMulti fragment = new WaitingDialogMulti();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Set the arguments on an existing instance of {@link WaitingDialogMulti }
         */
        public WaitingDialogMulti into(WaitingDialogMulti target) {
            // This replaces any existing arguments on target; setArguments fails once a fragment
            // is attached.
            target.setArguments(args);
            return target;
        }
    }
}
