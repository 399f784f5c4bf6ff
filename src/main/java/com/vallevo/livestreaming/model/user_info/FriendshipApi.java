/*
 * Retrofit interface with one DELETE call that removes a single new-friend record, found by the
 * record id in the path.
 */
package com.vallevo.livestreaming.model.user_info;

import retrofit2.http.DELETE;
import retrofit2.http.Path;

import rx.Observable;

public interface FriendshipApi {

    /**
     * 删除 某个新好友记录
     *
     * @param record_id 要删除的新好友记录的id
     * @return 返回删除结果
     */
    @DELETE("/friendship/new_friends/{record_id}")
    Observable<Object> deleteNewFriendRecord(@Path("record_id") Long record_id);
}
