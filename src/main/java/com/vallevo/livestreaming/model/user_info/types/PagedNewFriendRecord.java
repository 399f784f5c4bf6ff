/*
 * Holds one page of new-friend records in their server form, with the Pagination fields, and
 * supplies its Gson adapter. Each entry can be converted with NewFriendRecord.transform.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.Pagination;

import java.util.List;

abstract public class PagedNewFriendRecord extends Pagination {

    public abstract List<ApiNewFriendRecord> new_friend_records();

    public static TypeAdapter<PagedNewFriendRecord> typeAdapter(Gson gson) {
        return new AutoValue_PagedNewFriendRecord.GsonTypeAdapter(gson);
    }

}
