/*
 * Carries the group for PlaybackListActivity in an intent or bundle under the key "mGroup": the
 * Builder writes it, bind reads it back into the activity, and pack saves it to a state bundle.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.Group;

public final class PlaybackListActivityAutoBundle {

    public static Builder createIntentBuilder(
            Group mGroup) {
        return new Builder(mGroup);
    }

    /**
     * An intent without extras leaves mGroup untouched rather than throwing.
     */
    public static void bind(PlaybackListActivity target, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            PlaybackListActivityAutoBundle.bind(target, bundle);
        }
    }

    public static void bind(PlaybackListActivity target, Bundle parameters) {
        // Only the key's presence is checked, so a stored null would still be assigned.
        if (!(parameters.containsKey("mGroup"))) {
            throw new IllegalStateException("mGroup is required, but not found in the bundle.");
        }
        target.mGroup = ((Group) parameters.getParcelable("mGroup"));
    }

    public static void pack(PlaybackListActivity source, Bundle outState) {
        // Saving refuses a null group, so a later bind on the saved bundle finds the key.
        if (source.mGroup == null) {
            throw new IllegalStateException("mGroup must not be null.");
        }
        outState.putParcelable("mGroup", source.mGroup);
    }

    public static final class Builder {
        final Bundle bundle;

        public Builder(
            Group mGroup) {
            bundle = new Bundle();
            bundle.putParcelable("mGroup", mGroup);
        }

        public Intent createIntent(Context context) {
            Intent intent = new Intent(context, PlaybackListActivity.class);
            intent.putExtras(bundle);
            return intent;
        }

        /**
         * Adds the group to an existing intent, for callers that build the intent themselves.
         */
        public Intent putExtrasInto(Intent intent) {
            intent.putExtras(bundle);
            return intent;
        }

    }
}
