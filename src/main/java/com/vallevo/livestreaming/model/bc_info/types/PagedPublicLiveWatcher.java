/*
 * Page of public live watchers: the paging fields come from Pagination, and users holds this
 * page's entries, each reduced to a uid.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.Pagination;

import java.util.List;

@AutoValue
public abstract class PagedPublicLiveWatcher extends Pagination {

  public PagedPublicLiveWatcher() {
  }

  public abstract List<PublicLiveWatcher> users();

  public static TypeAdapter<PagedPublicLiveWatcher> typeAdapter(Gson gson) {
    return new AutoValue_PagedPublicLiveWatcher.GsonTypeAdapter(gson);
  }
}
