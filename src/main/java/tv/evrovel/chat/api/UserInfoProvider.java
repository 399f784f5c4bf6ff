/*
 * Serves data for a named group from ChatRepository. fetchUsers takes member ids from
 * fetchGroupMemberIds and resolves them through UserRepo.batchUserInfo. countMessages emits
 * getGroupMemberCount's value, deferred through CountCallable until subscription.
 */
package tv.evrovel.chat.api;

import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

import javax.inject.Inject;

import tv.evrovel.im.core.ChatRepository;

/**
 * Reads records from the chat repository and resolves their users through {@link UserRepo}.
 */
public class UserInfoProvider {

    private final ChatRepository messageSource;
    private final UserRepo userRepo;

    @Inject
    UserInfoProvider(ChatRepository source, UserRepo userRepo) {
        this.messageSource = source;
        this.userRepo = userRepo;
    }

    public rx.Observable<List<UserInfoModel>> fetchUsers(String name, boolean flag) {
        // Each long array emitted upstream starts one batch lookup; when several arrays arrive,
        // flatMap may interleave their results.
        return messageSource.fetchGroupMemberIds(name, flag).flatMap(BatchUserInfoFunc.create(userRepo));
    }

    public rx.Observable<Integer> countMessages(String name, boolean flag) {
        return rx.Observable.fromCallable(CountCallable.create(this, name, flag));
    }

    Integer loadCount(String name, boolean flag) throws Exception {
        // Called from CountCallable.call, so exceptions from the repository become errors of the
        // Observable that countMessages returns.
        return messageSource.getGroupMemberCount(name, flag);
    }
}
