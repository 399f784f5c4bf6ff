/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMGroupManager): the groups of the
 * logged-in account. The stand-in IM server (stubs/com/vallevo/standin/im/ImServer) holds the
 * groups; this keeps the account's copy of them (the SDK keeps it in its local database), fetches
 * them from the server, and tells the group change listeners when the server reports that the
 * account was added to or removed from a group, or that a group was dismissed.
 */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, Map<String, EMGroup>> caches = new HashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** The account's groups are all held in memory: there is nothing more to load. */
    public void loadAllGroups() {
        cache(client.getCurrentUser());
    }

    /** The account's groups as last known, without asking the server. */
    public List<EMGroup> getAllGroups() {
        synchronized (caches) {
            return new ArrayList<>(cache(client.getCurrentUser()).values());
        }
    }

    /** The group as last known, without asking the server; null if unknown. */
    public EMGroup getGroup(String groupId) {
        synchronized (caches) {
            return cache(client.getCurrentUser()).get(groupId);
        }
    }

    /** Asks the server for the groups the account is in, and keeps them. */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        EMSession session = client.requireSession();
        JsonObject request = new JsonObject();
        request.addProperty("op", "joinedGroups");
        JsonObject reply = session.call(request);
        List<EMGroup> groups = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonArray("groups")) {
            groups.add(EMGroup.fromJson(e.getAsJsonObject()));
        }
        synchronized (caches) {
            Map<String, EMGroup> cache = cache(session.user);
            cache.clear();
            for (EMGroup group : groups) {
                cache.put(group.getGroupId(), group);
            }
        }
        return groups;
    }

    /** Asks the server for the group (600 if there is none); kept when the account is a member. */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMSession session = client.requireSession();
        JsonObject request = new JsonObject();
        request.addProperty("op", "group");
        request.addProperty("groupId", groupId);
        EMGroup group = EMGroup.fromJson(session.call(request).getAsJsonObject("group"));
        synchronized (caches) {
            if (group.getMembers().contains(session.user)) {
                cache(session.user).put(group.getGroupId(), group);
            } else {
                cache(session.user).remove(group.getGroupId());
            }
        }
        return group;
    }

    public void asyncGetGroupFromServer(final String groupId, final EMValueCallBack<EMGroup> callback) {
        client.worker.execute(() -> {
            EMGroup group;
            try {
                group = getGroupFromServer(groupId);
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getDescription());
                return;
            }
            callback.onSuccess(group);
        });
    }

    /** A group change from the server for user: kept, and told to the listeners. */
    void onGroupEvent(String user, JsonObject event) {
        String kind = EMMessageBody.string(event, "kind");
        EMGroup group = EMGroup.fromJson(event.getAsJsonObject("group"));
        synchronized (caches) {
            Map<String, EMGroup> cache = cache(user);
            if ("removed".equals(kind) || "destroyed".equals(kind)) {
                cache.remove(group.getGroupId());
            } else {
                cache.put(group.getGroupId(), group);
            }
        }
        for (EMGroupChangeListener listener : listeners) {
            if ("added".equals(kind)) {
                listener.onAutoAcceptInvitationFromGroup(group.getGroupId(), EMMessageBody.string(event, "inviter"), "");
            } else if ("removed".equals(kind)) {
                listener.onUserRemoved(group.getGroupId(), group.name());
            } else if ("destroyed".equals(kind)) {
                listener.onGroupDestroyed(group.getGroupId(), group.name());
            }
        }
    }

    private Map<String, EMGroup> cache(String user) {
        synchronized (caches) {
            String key = user == null ? "" : user;
            Map<String, EMGroup> cache = caches.get(key);
            if (cache == null) {
                cache = new LinkedHashMap<>();
                caches.put(key, cache);
            }
            return cache;
        }
    }
}
