/*
 * Deferred name resolution: the repository's resolveName passes this to Observable.defer, which
 * calls resolveNameSync with the three stored level codes only when subscribed, so the asset load
 * and the lookup happen then. The codes are captured at construction.
 */
package com.vallevo.livestreaming.ui.profile.location;

import rx.functions.Func0;

final class ResolveNameCall implements Func0 {
    private final LocationRepository repository;
    private final String level1;
    private final String level2;
    private final String level3;

    private ResolveNameCall(LocationRepository repository, String level1, String level2, String level3) {
        this.repository = repository;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
    }

    @Override
    public Object call() {
        return repository.resolveNameSync(level1, level2, level3);
    }
    public static Func0 of(LocationRepository locationRepository, String level1, String level2, String level3){
        return new ResolveNameCall(locationRepository, level1, level2, level3);
    }

}
