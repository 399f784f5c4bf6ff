/*
 * Search source over locally stored friends: search() wraps a loader in a deferred Observable, and
 * loadFriends() turns each friend from FriendRepo into a UserSearchItem.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.ui.local_search.SearchItem;
import com.vallevo.livestreaming.ui.local_search.SearchSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FriendSearchSource implements SearchSource {

    private final FriendRepo friendRepo;

    @Inject
    FriendSearchSource(FriendRepo friendRepo) {
        this.friendRepo = friendRepo;
    }

    @Override
    public Observable<List<? extends SearchItem>> search() {
        // fromCallable runs the load on each subscription and emits one list; a thrown exception
        // becomes onError.
        return Observable.fromCallable(FriendLoadCallable.create(this));
    }


    /* package */ List loadFriends() throws Exception {
        // The result keeps the repository's order; an empty friend list gives an empty result.
        List ret = new ArrayList();
        List friends = friendRepo.getLocalFriends();
        int size = friends.size();
        for (int i = 0; i < size; i++) {
            UserSearchItem item = new UserSearchItem(((Friend) friends.get(i)));
            ret.add(item);
        }

        return ret;
    }
}
