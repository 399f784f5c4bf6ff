/*
 * Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco 1.0.1's caches use and which
 * the Android 15 classes that Robolectric hosts the app on no longer have.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
