/*
 * Moves the five screen arguments between Bundles, Intents and GroupMemberManageActivity fields,
 * under fixed keys named after the fields. IntentBuilder writes all five keys. bind reads them
 * back and throws as soon as a key is absent. pack writes the activity's current values into a
 * Bundle, as when saving state. All three must use the same key strings, or a round trip throws.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class GroupMemberManageActivityAutoBundle {
    public static IntentBuilder createIntentBuilder(int type, long groupId, String groupName,
            String imGroupId, int groupMemberCount) {
        return new IntentBuilder(type, groupId, groupName, imGroupId, groupMemberCount);
    }

    public static void bind(GroupMemberManageActivity target, Intent source) {
        // An Intent with no extras is ignored, leaving the fields at their defaults; a Bundle that
        // lacks any key throws below.
        if (source.getExtras() != null)
            bind(target, source.getExtras());
    }

    public static void bind(GroupMemberManageActivity target, Bundle source) {
        Bundle bundle = source;
        // Only the key's presence is checked: a key stored with a null string passes, so
        // mGroupName or mImGroupId can still end up null.
        if (!bundle.containsKey("mType")) {
            throw new IllegalStateException("mType is required, but not found in the bundle.");
        }
        target.mType = bundle.getInt("mType");
        if (!bundle.containsKey("mGroupId")) {
            throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
        }
        target.mGroupId = bundle.getLong("mGroupId");
        if (!bundle.containsKey("mGroupName")) {
            throw new IllegalStateException("mGroupName is required, but not found in the bundle.");
        }
        target.mGroupName = bundle.getString("mGroupName");
        if (!bundle.containsKey("mImGroupId")) {
            throw new IllegalStateException("mImGroupId is required, but not found in the bundle.");
        }
        target.mImGroupId = bundle.getString("mImGroupId");
        if (!bundle.containsKey("mGroupMemberCount")) {
            throw new IllegalStateException("mGroupMemberCount is required, but not found in the bundle.");
        }
        target.mGroupMemberCount = bundle.getInt("mGroupMemberCount");
    }

    public static void pack(GroupMemberManageActivity source, Bundle target) {
        Bundle bundle = target;
        bundle.putInt("mType", source.mType);
        bundle.putLong("mGroupId", source.mGroupId);
        // Unlike bind and IntentBuilder, pack requires both strings to be non-null and throws if
        // either is null.
        if (source.mGroupName == null) {
            throw new IllegalStateException("mGroupName must not be null.");
        }
        bundle.putString("mGroupName", source.mGroupName);
        if (source.mImGroupId == null) {
            throw new IllegalStateException("mImGroupId must not be null.");
        }
        bundle.putString("mImGroupId", source.mImGroupId);
        bundle.putInt("mGroupMemberCount", source.mGroupMemberCount);
    }

    public static final class IntentBuilder {
        /**
         * Filled once in the constructor and reused by every Intent this builder produces.
         */
        private final Bundle bundle = new Bundle();

        public IntentBuilder(int type, long groupId, String groupName, String imGroupId,
                int groupMemberCount) {
            bundle.putInt("mType", type);
            bundle.putLong("mGroupId", groupId);
            bundle.putString("mGroupName", groupName);
            bundle.putString("mImGroupId", imGroupId);
            bundle.putInt("mGroupMemberCount", groupMemberCount);
        }

        public Intent createIntent(Context context) {
            // Targets the activity class explicitly, within the given context's package.
            Intent intent = new Intent(context, GroupMemberManageActivity.class);
            intent.putExtras(bundle);
            return intent;
        }

        /**
         * Adds the same extras to an existing Intent, keeping its target and its other extras;
         * keys that are already present are overwritten.
         */
        public Intent fillIntent(Intent intent) {
            intent.putExtras(bundle);
            return intent;
        }
    }
}
