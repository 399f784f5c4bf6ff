/*
 * Moves the popup's four values between a Bundle and the fields of TopDownDialogFragment, under
 * keys named after those fields. The builder fills a Bundle for a new or a given fragment, bind
 * copies it back into the fields, and pack writes the fields out.
 */
package com.vallevo.livestreaming.ui.notify;

import android.os.Bundle;

public final class TopDownDialogFragmentAutoBundle {

    public static TopDownFragmentBuilder createFragmentBuilder(String content, long uid, long groupId, long bcId) {
        return new TopDownFragmentBuilder(content, uid, groupId, bcId);
    }

    public static void bind(TopDownDialogFragment target) {
        // Reads the fragment's arguments, so they must already have been set, for example by
        // build, before this call.
        bind(target, target.getArguments());
    }

    /**
     * Throws IllegalStateException at the first key missing from source; a content key that is
     * present but null passes and leaves mContent null.
     */
    public static void bind(TopDownDialogFragment target, Bundle source) {
        if (!source.containsKey("mContent")) {
            throw new IllegalStateException("mContent is required, but not found in the bundle.");
        }
        target.mContent = source.getString("mContent");
        if (!source.containsKey("mUid")) {
            throw new IllegalStateException("mUid is required, but not found in the bundle.");
        }
        target.mUid = source.getLong("mUid");
        if (!source.containsKey("mGroupId")) {
            throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
        }
        target.mGroupId = source.getLong("mGroupId");
        if (!source.containsKey("mBcId")) {
            throw new IllegalStateException("mBcId is required, but not found in the bundle.");
        }
        target.mBcId = source.getLong("mBcId");
    }

    public static void pack(TopDownDialogFragment source, Bundle target) {
        // Unlike bind, pack refuses a null content.
        if (source.mContent == null) {
            throw new IllegalStateException("mContent must not be null.");
        }
        target.putString("mContent", source.mContent);
        target.putLong("mUid", source.mUid);
        target.putLong("mGroupId", source.mGroupId);
        target.putLong("mBcId", source.mBcId);
    }

    public static final class TopDownFragmentBuilder {

        /**
         * One Bundle per builder: calling build or buildInto more than once hands that same Bundle
         * to each fragment.
         */
        final Bundle arguments = new Bundle();

        public TopDownFragmentBuilder(String mContent, long mUid, long mGroupId, long mBcId) {
            arguments.putString("mContent", mContent);
            arguments.putLong("mUid", mUid);
            arguments.putLong("mGroupId", mGroupId);
            arguments.putLong("mBcId", mBcId);
        }

        public TopDownDialogFragment build() {
            TopDownDialogFragment fragment = new TopDownDialogFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Sets the arguments on an existing fragment instead of creating one.
         */
        public TopDownDialogFragment buildInto(TopDownDialogFragment target) {
            target.setArguments(arguments);
            return target;
        }
    }
}
