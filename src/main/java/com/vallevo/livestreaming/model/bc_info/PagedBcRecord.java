/*
 * AutoValue page of broadcast records read with Gson: the pagination fields inherited from
 * Pagination, plus the entries in bcs.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.Pagination;

import java.util.List;

@AutoValue public abstract class PagedBcRecord extends Pagination {

    public static TypeAdapter<PagedBcRecord> typeAdapter(Gson gson) {
        return new AutoValue_PagedBcRecord.GsonTypeAdapter(gson);
    }

    public abstract List<PageBcRecord> bcs();
}
