/*
 * Dagger-style factory that builds SessionManager objects from a BriteDatabase provider. The get
 * and createInstance methods ask the provider on each call, while newInstance takes a database
 * directly.
 */
package com.vallevo.livestreaming.utils;

import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Provider;

public final class SessionManagerFactory implements dagger.internal.Factory {

    private final Provider<BriteDatabase> storeProvider;

    public SessionManagerFactory(Provider<BriteDatabase> storeProvider) {
        // Only checked when Java assertions are enabled.
        assert storeProvider != null;

        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionManager createInstance() {
        // Each call builds a new SessionManager; nothing here keeps one shared instance.
        return new SessionManager(storeProvider.get());
    }

    public static dagger.internal.Factory<SessionManager> create(Provider<BriteDatabase>
                                                         storeProvider) {
        return new SessionManagerFactory(storeProvider);
    }

    public static SessionManager newInstance(
            BriteDatabase store) {
        return new SessionManager(store);
    }
}
