package com.zalnevex.autobundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry point for the generated *AutoBundle helpers: each call is handed to the
 * {@link AutoBundleBindingDispatcher}, which picks the helper by the target's type.
 */
public final class AutoBundle {

    /**
     * One dispatcher serves every bind and pack call.
     */
    private static final AutoBundleBindingDispatcher DISPATCHER = new AutoBundleBindingDispatcher();

    private AutoBundle() {
        // no instance
    }

    /**
     * An activity is bound from its launching intent; fragments and dialogs read their own
     * arguments.
     */
    public static void bind(Object target) {
        if (target instanceof Activity) {
            // An activity is bound from getIntent(), so extras arriving later through a new intent
            // need the Intent overload.
            DISPATCHER.bind(target, ((Activity) target).getIntent());
        } else {
            DISPATCHER.bind(target);
        }
    }

    public static void bind(Object target, Intent intent) {
        // A null intent or bundle makes the call do nothing.
        if (intent != null) {
            DISPATCHER.bind(target, intent);
        }
    }

    public static void bind(Object target, Bundle bundle) {
        if (bundle != null) {
            DISPATCHER.bind(target, bundle);
        }
    }

    /**
     * The reverse of bind: writes the target's marked fields into the bundle.
     */
    public static void pack(Object target, Bundle bundle) {
        DISPATCHER.pack(target, bundle);
    }
}
