/*
 * Defines the abstract page of money records: the record list is added to the counter accessors
 * inherited from Pagination, alongside a factory for the page's Gson adapter.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.vallevo.livestreaming.model.Pagination;

import java.util.List;

public abstract class PagedMoneyRecords extends Pagination {

  public abstract List<MoneyRecord> money_records();

  /**
   * Gives Gson the adapter that reads and writes the counters together with the list.
   */
  public static TypeAdapter<PagedMoneyRecords> typeAdapter(Gson gson) {
    return new AutoValue_PagedMoneyRecords.GsonTypeAdapter(gson);
  }
}
