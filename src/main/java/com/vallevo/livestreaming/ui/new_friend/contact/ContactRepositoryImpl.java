/*
 * Reads the phone's contacts, caches both the contacts and the matched friends as JSON in
 * preferences, and matches phone numbers against the server in batches. loadPhoneContacts produces
 * a phone-to-name map, and diffContacts compares such a map with the cached one. matchContacts
 * sends the numbers to ContactApi, turns each into either a server User or a placeholder, then
 * sorts and caches the list for loadFriends. getInstance shares one instance.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.promegu.xlog.base.XLog;
import com.vallevo.common.utils.h.PhoneNumberUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.UserSorter;
import com.vallevo.livestreaming.ui.login.Country;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContactRepositoryImpl implements ContactRepository {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance.
     */
    private static volatile ContactRepositoryImpl instance = null;
    private static final String CONTACTS_CACHE_KEY = "pref_key_contacts";
    private static final String FRIENDS_CACHE_KEY = "pref_key_contact_friends_list";


    /**
     * The arguments matter only on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static ContactRepositoryImpl getInstance(Gson gson, ContactApi contactApi, EventBus eventBus) {
        if (instance == null) {
            synchronized (ContactRepositoryImpl.class) {
                if (instance == null) {
                    instance = new ContactRepositoryImpl(gson, contactApi, eventBus);
                }
            }
        }
        return instance;
    }

    private final Gson gson;
    private final ContactApi contactApi;
    private final EventBus eventBus;

    private ContactRepositoryImpl(Gson gson, ContactApi contactApi, EventBus eventBus) {
        this.gson = gson;
        this.contactApi = contactApi;
        this.eventBus = eventBus;
    }

    @Override
    @XLog
    @NonNull
    public Map<String, String> loadPhoneContacts() throws EmptyContactsException {
        ContentResolver cr = ValleVoApp.getContext().getContentResolver();
        Map<String, String> contacts = new HashMap<>();

        // The user's own formatted number, used to drop the user from their own contacts.
        String selfPhone = ValleVoApp.selfInfo().formatted_phone();
        Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        // A null cursor or one with no rows is closed and then EmptyContactsException is thrown.
        // If rows exist but all are filtered out, the result is an empty map with no exception.
        if (phoneCursor != null && phoneCursor.getCount() != 0) {

            while (phoneCursor.moveToNext()) {
                String username = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds
                        .Phone.DISPLAY_NAME));
                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds
                        .Phone.NUMBER));
                // Numbers are normalised for the local country so different notations of one
                // number give one key; an empty result drops the row.
                phoneNumber = PhoneNumberUtils.formatMobile(phoneNumber, Country.getLocalCountry().getIsoCode());
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // The first display name seen for a number is kept, and later duplicates are
                    // ignored.
                    if (!TextUtils.equals(selfPhone, phoneNumber) && !contacts.containsKey(phoneNumber)) {
                        contacts.put(phoneNumber, username);
                    }
                }
            }
            phoneCursor.close();
        } else {
            if(phoneCursor != null) {
                phoneCursor.close();
            }
            throw new EmptyContactsException();
        }


        return contacts;
    }

    @Override
    public void diffContacts(@NonNull Map<String, String> contacts, @NonNull Map<String, String> added, @NonNull Map<String, String>
            removed) {
        // Only keys are compared, and both output maps are cleared first. Example: cache {A,B} and
        // contacts {B,C} give added {C} and removed {A}. A renamed contact under the same number
        // appears in neither map.
        Map<String, String> cache = loadContactsCache();
        added.clear();
        removed.clear();
        for (String phone : contacts.keySet()) {
            if (!cache.containsKey(phone)) {
                added.put(phone, contacts.get(phone));
            }
        }
        for (String phone : cache.keySet()) {
            if (!contacts.containsKey(phone)) {
                removed.put(phone, cache.get(phone));
            }
        }
    }

    @Override
    public void saveContactsCache(Map<String, String> contacts) {
        // Stored as JSON under CONTACTS_CACHE_KEY; null removes the entry, so the next load sees
        // an empty map.
        if(contacts != null) {
            PreferenceUtils.putString(CONTACTS_CACHE_KEY, gson.toJson(contacts));
        } else {
            PreferenceUtils.remove(CONTACTS_CACHE_KEY);
        }
    }

    @Override
    public Map<String, String> loadContactsCache() {
        // A missing cache defaults to "{}", which parses to an empty map.
        return gson.fromJson(PreferenceUtils.getString(CONTACTS_CACHE_KEY, "{}"), new TypeToken<Map<String, String>>()
        {}.getType());
    }

    @Override
    public List<User> matchContacts(Map<String, String> contacts) {
        // Keys are the phone numbers; the values, the contact names, become remarks.
        String[] keys = new String[contacts.size()];
        keys = contacts.keySet().toArray(keys);

        List<User> friendShipList = new ArrayList<>();


        // Numbers go to the server at most 50 per call. groups is the ceiling of total/50: the
        // first groups-1 batches are full and the last holds the rest. Example: 120 numbers give
        // groups 3, two full batches of 50 and a final batch of 20 from keys[100..119]. With 0
        // numbers there are no calls, and an empty list is cached.
        final int loopCounts = 50;
        final int total = keys.length;

        final int groups = (int) Math.ceil(total / (double)loopCounts);
        // Holds the current batch's numbers that are still unmatched. Each returned user removes
        // its phone, and whatever remains becomes a placeholder.
        Set<String> buffer = new HashSet<>();
        if (groups > 0) {
            if(groups > 1) {
                String[] group = new String[loopCounts];
                for (int j = 0 ; j < groups - 1 ; j++) {
                    // One array is reused for every full batch; each copy fills all 50 slots.
                    System.arraycopy(keys, j * loopCounts, group , 0, loopCounts);
                    buffer.clear();
                    buffer.addAll(Arrays.asList(group));

                    // Blocks the calling thread until the API emits; single() fails unless exactly
                    // one list is emitted.
                    List<User> friends = contactApi.matchContact(group).toBlocking().single();
                    if (friends != null && !friends.isEmpty()) {
                        for (User f : friends) {
                            // A matched user gets the contact's name as remark, looked up by the
                            // phone the server returned.
                            f.setFriend_remark(contacts.get(f.getPhone()));
                            friendShipList.add(f);
                            buffer.remove(f.getPhone());
                        }
                    }
                    for (String phone : buffer) {
                        // Each unmatched number becomes a user with uid -1 that keeps the phone
                        // and the contact name.
                        User user = new User(-1L);
                        user.setFriend_remark(contacts.get(phone));
                        user.setPhone(phone);
                        friendShipList.add(user);
                    }
                }
            }
            // When total is positive this is always between 1 and 50, so the last batch also runs
            // when groups is 1.
            int remains = total - (groups - 1) * loopCounts;
            if (remains > 0) {
                String[] group = new String[remains];
                System.arraycopy(keys, total - remains, group , 0, remains);
                buffer.clear();
                buffer.addAll(Arrays.asList(group));
                List<User> friends = contactApi.matchContact(group).toBlocking().single();
                if (friends != null && !friends.isEmpty()) {
                    for (User f : friends) {
                        f.setFriend_remark(contacts.get(f.getPhone()));
                        friendShipList.add(f);
                        buffer.remove(f.getPhone());
                    }
                }
                for (String phone : buffer) {
                    User user = new User(-1L);
                    user.setFriend_remark(contacts.get(phone));
                    user.setPhone(phone);
                    friendShipList.add(user);
                }
            }
        }

        // The combined list is sorted and cached before it is returned.
        saveFriends(friendShipList);
        return friendShipList;
    }

    @Override
    public void saveFriends(List<User> friendShipList) {
        // The list is sorted by name and stored as JSON. loadFriends reads it back, or returns an
        // empty list when nothing is stored.
        UserSorter.sortByName(friendShipList);
        PreferenceUtils.putString(FRIENDS_CACHE_KEY, gson.toJson(friendShipList));
    }

    @NonNull
    @Override
    public List<User> loadFriends() {
        return gson.fromJson(PreferenceUtils.getString(FRIENDS_CACHE_KEY, "[]"), new TypeToken<List<User>>(){}.getType());
    }
}
