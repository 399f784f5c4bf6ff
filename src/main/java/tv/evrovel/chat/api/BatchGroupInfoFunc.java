package tv.evrovel.chat.api;

import com.vallevo.livestreaming.model.group_info.GroupRepo;

import java.util.List;

import rx.functions.Func1;

/**
 * Lambda that looks up group info for a list through the group repository.
 */
final class BatchGroupInfoFunc implements Func1 {

    private final GroupRepo repo;

    private BatchGroupInfoFunc(GroupRepo repo) {
        this.repo = repo;
    }

    public static Func1 create(GroupRepo repo) {
        return new BatchGroupInfoFunc(repo);
    }

    @Override
    public Object call(Object o) {
        // Raw cast: a non-List input throws ClassCastException, and element types are not checked
        // here.
        return repo.batchGroupInfo((List) o);
    }
}
