package com.vallevo.common.search;

/**
 * An item that a local search can match: the text the query is matched against.
 */
public interface SearchableItem {
    String getSearchKey();
}
