/*
 * Reads and writes the activity's three launch values under keys equal to the field names. pack
 * copies the fields into a bundle, bind copies them back and rejects a bundle missing any key, and
 * Builder creates the launch intent.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class RoomEntranceActivityAutoBundle {
    public static void pack(RoomEntranceActivity instance, Bundle state) {
        state.putLong("mUid", instance.mUid);
        state.putLong("mGroupId", instance.mGroupId);
        state.putBoolean("mIsFromNotification", instance.mIsFromNotification);
    }

    /**
     * An intent without extras leaves the fields at their current values instead of failing.
     */
    public static void bind(RoomEntranceActivity arg, Intent intent) {
        if (intent.getExtras() != null) {
            bind(arg, intent.getExtras());
        }
    }

    /**
     * All three keys are required. The first missing key throws IllegalStateException, so with a
     * partial bundle the fields read before it are already assigned.
     */
    public static void bind(RoomEntranceActivity arg, Bundle savedInstanceState) {
        if ((!savedInstanceState.containsKey("mUid"))) {
            throw new IllegalStateException("mUid is required, but not found in the bundle.");
        }
        arg.mUid = savedInstanceState.getLong("mUid");
        if ((!savedInstanceState.containsKey("mGroupId"))) {
            throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
        }
        arg.mGroupId = savedInstanceState.getLong("mGroupId");
        if ((!savedInstanceState.containsKey("mIsFromNotification"))) {
            throw new IllegalStateException("mIsFromNotification is required, but not found in the bundle.");
        }
        arg.mIsFromNotification = savedInstanceState.getBoolean("mIsFromNotification");
    }

    public static RoomEntranceActivityAutoBundle.Builder createIntentBuilder(long uid, long groupId, boolean isFromNotification) {
        return new RoomEntranceActivityAutoBundle.Builder(uid, groupId, isFromNotification);
    }

    public static final class Builder {
        final Bundle mBundle = new Bundle();

        public Builder(long uid, long groupId, boolean isFromNotification) {
            mBundle.putLong("mUid", uid);
            mBundle.putLong("mGroupId", groupId);
            mBundle.putBoolean("mIsFromNotification", isFromNotification);
        }

        /**
         * Targets RoomEntranceActivity explicitly and copies the builder's bundle into the new
         * intent's extras.
         */
        public Intent buildIntent(Context context) {
            Intent intent = new Intent(context, RoomEntranceActivity.class);
            intent.putExtras(mBundle);
            return intent;
        }

        /**
         * Adds the same extras to a caller's intent without changing its target.
         */
        public Intent fillIntent(Intent intent) {
            intent.putExtras(mBundle);
            return intent;
        }
    }
}
