package com.vallevo.livestreaming.ui.new_friend.contact;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.model.legacy.user.User;

import java.util.List;
import java.util.Map;

/**
 * Source for phone contacts, their cached snapshot, and the matched user list.
 */
public interface ContactRepository {

    @NonNull
    Map<String, String> loadPhoneContacts() throws EmptyContactsException;

    /**
     * difference between the given contacts and the contacts cache
     *
     * @param contactsAdded filled with contacts missing from the cache
     * @param contactsDeleted filled with cached contacts missing from the given contacts
     */
    void diffContacts(@NonNull Map<String, String> contacts, @NonNull Map<String, String> contactsAdded, @NonNull Map<String, String> contactsDeleted);

    /**
     * cache contacts, or remove the cache if null
     *
     * @param contacts contact cache
     */
    void saveContactsCache(Map<String, String> contacts);


    /**
     * Returns the last saved snapshot, or an empty map when nothing was saved.
     */
    Map<String, String> loadContactsCache();

    List<User> matchContacts(Map<String, String> contacts);

    void saveFriends(List<User> friendShipList);

    /**
     * Returns the cached matched list, or an empty list when nothing was saved.
     */
    @NonNull
    List<User> loadFriends();
}
