/*
 * One searchable entry: keyword matching plus id, avatar, name and type.
 */
package com.vallevo.livestreaming.ui.local_search;

public interface SearchItem {
    boolean matches(String keyword);

    String getId();

    String getAvatarUrl();

    String getName();

    int getType();
}
