/*
 * Holds one WebSocketService and, for each Observable given to call, returns whatever that
 * service's retryWhenNoNetwork produces for it, typed as Object; create makes a new holder per
 * service.
 */
package com.vallevo.livestreaming.ws;

import rx.functions.Func1;

final class ServiceCallFunc implements Func1<rx.Observable, Object> {
    private final WebSocketService service;

    private ServiceCallFunc(WebSocketService service) {
        this.service = service;
    }

    public static Func1<rx.Observable, Object> create(WebSocketService service) {
        return new ServiceCallFunc(service);
    }

    @Override
    public Object call(final rx.Observable observable) {
        return service.retryWhenNoNetwork(observable);
    }
}
