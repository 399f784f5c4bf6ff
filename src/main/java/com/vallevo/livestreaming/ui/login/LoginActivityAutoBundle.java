/*
 * Carries LoginActivity's mNeedSetUsername flag through Bundles under the key "mNeedSetUsername".
 * IntentBuilder writes it into a launch Intent, bind reads it from intent extras or a saved-state
 * Bundle, and pack writes it into saved state. All of them must use the same key string.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"CheckStyle", "unused"})
public final class LoginActivityAutoBundle {

    public static IntentBuilder createIntentBuilder(boolean mNeedSetUsername) {
        return new IntentBuilder(mNeedSetUsername);
    }

    public static void bind(final LoginActivity activity, final Intent intent) {
        // An intent without extras leaves the field at its default of false.
        if (intent.getExtras() == null) {
            return;
        }
        bind(activity, intent.getExtras());
    }

    public static void bind(final LoginActivity activity, final Bundle savedInstanceState) {
        // Extras that exist but lack the key cause a throw, so every launch with extras must
        // include the flag.
        if (!savedInstanceState.containsKey("mNeedSetUsername")) {
            throw new IllegalStateException("mNeedSetUsername is required, but not found in the bundle.");
        }
        activity.mNeedSetUsername = savedInstanceState.getBoolean("mNeedSetUsername");

    }

    public static void pack(final LoginActivity activity, final Bundle state) {

        state.putBoolean("mNeedSetUsername", activity.mNeedSetUsername);
    }

    public static final class IntentBuilder {
        /**
         * Filled once in the constructor and copied into each Intent that createIntent or
         * fillIntent produces.
         */
        final Bundle mArguments = new Bundle();

        public IntentBuilder(boolean mNeedSetUsername) {
            mArguments.putBoolean("mNeedSetUsername", mNeedSetUsername);
        }

        public Intent createIntent(Context context) {
            final Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtras(mArguments);
            return intent;
        }

        /**
         * Adds the flag to an existing Intent and keeps its target and other extras.
         */
        public Intent fillIntent(Intent intent) {
            intent.putExtras(mArguments);
            return intent;
        }

    }

}
