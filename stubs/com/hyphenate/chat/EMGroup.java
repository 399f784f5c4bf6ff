/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMGroup): an IM group as the
 * stand-in IM server reports it, with its owner and members (the owner is one of the members).
 */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String owner;
    private final List<String> members;

    private EMGroup(String groupId, String groupName, String owner, List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        this.members = Collections.unmodifiableList(members);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getMembers() {
        return members;
    }

    String name() {
        return groupName;
    }

    static EMGroup fromJson(JsonObject o) {
        List<String> members = new ArrayList<>();
        if (o.has("members")) {
            for (JsonElement e : o.getAsJsonArray("members")) {
                members.add(e.getAsString());
            }
        }
        return new EMGroup(EMMessageBody.string(o, "id"), EMMessageBody.string(o, "name"),
                EMMessageBody.string(o, "owner"), members);
    }
}
