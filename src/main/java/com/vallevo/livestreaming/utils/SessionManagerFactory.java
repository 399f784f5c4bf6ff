package com.vallevo.livestreaming.utils;

import com.squareup.b.b_2;

import javax.inject.Provider;

public final class SessionManagerFactory implements c.a.e_2 {

    private final Provider<b_2> storeProvider;

    public SessionManagerFactory(Provider<b_2> storeProvider) {
        // The assertion only runs when assertions are enabled; it does nothing in a normal Android
        // runtime.
        assert storeProvider != null;

        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Each call creates a new SessionManager, so this factory does not enforce the singleton scope
     * by itself.
     */
    public SessionManager createInstance() {
        return new SessionManager(storeProvider.get());
    }

    public static c.a.e_2<SessionManager> create(Provider<b_2>
                                                         storeProvider) {
        return new SessionManagerFactory(storeProvider);
    }

    public static SessionManager newInstance(
            b_2 store) {
        return new SessionManager(store);
    }
}
