/*
 * Deferred factory for the repository's full item stream: Observable.defer invokes call at each
 * subscription, so loading the asset waits until someone subscribes.
 */
package com.vallevo.livestreaming.ui.profile.location;

import rx.functions.Func0;

final class AllItemsCall implements Func0 {
    private final LocationRepository repository;

    private AllItemsCall(LocationRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object call() {
        return repository.getAllItems();
    }

    public static Func0 of(LocationRepository _repository){
        return new AllItemsCall(_repository);
    }
}
