/*
 * Adapts UserRepo.batchUserInfo to an rx Func1: the argument must be a long array of user ids, and
 * the repository's return value is passed through unchanged.
 */
package tv.evrovel.chat.api;

import com.vallevo.livestreaming.model.user_info.UserRepo;

import rx.functions.Func1;

/**
 * Lambda that binds the user repository to a user-info lookup.
 */
final class BatchUserInfoFunc implements Func1 {

    private final UserRepo repo;

    private BatchUserInfoFunc(UserRepo repo) {
        this.repo = repo;
    }

    public static Func1 create(UserRepo repo) {
        return new BatchUserInfoFunc(repo);
    }

    @Override
    public Object call(Object o) {
        return repo.batchUserInfo((long[]) o);
    }
}
