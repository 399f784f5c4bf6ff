/*
 * Caches one Retrofit service proxy per interface, so repeated lookups reuse it instead of calling
 * create again.
 */
package com.vallevo.livestreaming.model.utils;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit.RestAdapter;

public final class YoloRestApiFactory {

  private static final Map<String, Object> REST_API_INSTANCES = new HashMap<>();

  private YoloRestApiFactory() {
  }

  public static synchronized <T> T getRestApi(RestAdapter yoloRestAdapter, @NonNull Class<T> cls) {
    // Once an interface is cached, the adapter passed on later calls is ignored.
    T service = (T) REST_API_INSTANCES.get(cls.getCanonicalName());
    if (service == null) {
      service = yoloRestAdapter.create(cls);
      REST_API_INSTANCES.put(cls.getCanonicalName(), service);
    }
    return service;
  }
}
