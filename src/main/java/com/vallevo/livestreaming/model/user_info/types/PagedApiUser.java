/*
 * Holds one page of ApiUser results along with the paging fields inherited from Pagination, and
 * supplies its Gson adapter.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.Pagination;

import java.util.List;

abstract public class PagedApiUser extends Pagination {

    public abstract List<ApiUser> users();

    public static TypeAdapter<PagedApiUser> typeAdapter(Gson gson) {
        return new AutoValue_PagedApiUser.GsonTypeAdapter(gson);
    }
}
