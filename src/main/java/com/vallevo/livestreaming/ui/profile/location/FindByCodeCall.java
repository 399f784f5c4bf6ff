/*
 * Deferred lookup by code: LocationRepository.findByCode wraps this in Observable.defer, so
 * filterByCode, which may load the asset, runs at subscription time rather than when findByCode is
 * called.
 */
package com.vallevo.livestreaming.ui.profile.location;

import rx.functions.Func0;

final class FindByCodeCall implements Func0 {
    private final LocationRepository repository;
    private final String code;

    private FindByCodeCall(LocationRepository repository, String code) {
        this.repository = repository;
        this.code = code;
    }
    
    @Override
    public Object call() {
        return repository.filterByCode(code);
    }


    public static Func0 of(LocationRepository _repository, String code){
        return new FindByCodeCall(_repository, code);
    }
}
