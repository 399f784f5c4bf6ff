/*
 * Checks the model layer's repositories and the app's Gson against running servers and the app's
 * SQLite database under Robolectric. The servers start once for the class and stop after the last
 * test, so server state carries from one test to the next and each test signs in the users and
 * creates the groups it needs. Repository tests check both what a call returns and what it leaves
 * in the UserInfo, FriendInfo and GroupInfo tables, using cachedUsername and count to read those
 * tables directly. The Gson test fetches raw JSON through get, basic or AppGraph.call and passes
 * it to reads, which parses it with the app's Gson and, through member, compares each named path
 * of the JSON with the matching accessor or field of the parsed object.
 */
package com.vallevo.livestreaming;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.HashResult;
import com.vallevo.livestreaming.model.auth.YLToken;
import com.vallevo.livestreaming.model.common.CommonUnread;
import com.vallevo.livestreaming.model.common.VersionInfo;
import com.vallevo.livestreaming.model.group_info.ApiGroupStatus;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;
import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.group_info.GroupSetting;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.ApiUser;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.model.user_info.types.PagedApiUser;
import com.vallevo.livestreaming.model.user_info.types.PagedNewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.model.user_info.types.UserCoin;
import com.vallevo.livestreaming.model.user_info.types.UserExistenceResult;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The model layer's repositories keep their rules on real data (the program's graph, its
 * SQLite tables, the API stand-in), and its Gson adapters read the JSON the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelRepositoryTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Test
    public void userRepoCachesUsersInTheUserInfoTable() {
        Self alice = AppGraph.signedInUser("alice");
        Self bob = AppGraph.signedInUser("bob");
        // Signing in "me" after alice and bob makes "me" the session user, so alice is looked up
        // as someone else and the test expects her back as a NonFriend.
        AppGraph.signedInUser("me");
        BriteDatabase db = component().briteDatabase();
        // Deleting both rows first makes the first lookup miss the table whatever an earlier test
        // stored, so the server path runs.
        db.delete("UserInfo", "uid IN (?, ?)", String.valueOf(alice.uid()), String.valueOf(bob.uid()));
        UserRepo users = AppGraph.userRepo();

        // Not cached: fetched from the server, then kept in UserInfo.
        UserInfoModel fetched = first(users.otherUserInfo(alice.uid(), false));
        assertTrue(fetched instanceof NonFriend);
        assertEquals("alice", fetched.username());
        // Reading the row directly shows that the fetch also wrote UserInfo, not just returned the
        // user.
        assertEquals("alice", cachedUsername(alice.uid()));

        // Cached: the local row answers first.
        ContentValues renamed = new ContentValues();
        renamed.put("username", "alice (cached)");
        // Only the local row changes while the server still says "alice", so an "alice (cached)"
        // result can come only from the table.
        db.update("UserInfo", renamed, "uid = ?", String.valueOf(alice.uid()));
        assertEquals("alice (cached)", first(users.otherUserInfo(alice.uid(), false)).username());

        // Batch: local and remote users together, in the order asked, the fetched one cached.
        List<UserInfoModel> batch = first(users.batchUserInfo(bob.uid(), alice.uid()));
        assertEquals(2, batch.size());
        // Bob's row was deleted, so his name comes from the server, while alice's renamed row wins
        // over the server; the list keeps argument order, bob first.
        assertEquals("bob", batch.get(0).username());
        assertEquals("alice (cached)", batch.get(1).username());
        assertEquals("bob", cachedUsername(bob.uid()));
    }

    @Test
    public void friendRepoCachesAFriendInTheFriendInfoTable() {
        Self alice = AppGraph.signedInUser("alice");
        Self bob = AppGraph.signedInUser("bob");
        FriendRepo friends = AppGraph.friendRepo();
        // Bob was signed in last, so he sends the request to alice; alice then logs in to accept
        // it, and acceptRequest is given bob's uid as the sender.
        FriendRequest request = first(friends.sendRequest(alice.uid(), "hi alice"));
        app().loginSuccess(alice);
        first(friends.acceptRequest(request.id(), bob.uid()));

        BriteDatabase db = component().briteDatabase();
        // The where clause "1" matches every row, so FriendInfo is emptied; with bob's UserInfo
        // row also gone, getFriends must load from the server, and the checks after it show what
        // that load writes to both tables.
        db.delete("FriendInfo", "1");
        db.delete("UserInfo", "uid = ?", String.valueOf(bob.uid()));
        List<Friend> list = first(friends.getFriends());
        assertEquals(1, list.size());
        assertEquals(bob.uid(), list.get(0).uid());
        // count returns the number of matching rows, so 1 means the fetched friend was stored
        // exactly once.
        assertEquals(1, count("SELECT uid FROM FriendInfo WHERE uid = ?", bob.uid()));
        assertEquals("bob", cachedUsername(bob.uid()));
        assertEquals(1, friends.getLocalFriends().size());

        // While the server's friend-list hash matches the table, the table is served.
        ContentValues remark = new ContentValues();
        remark.put("friend_remark", "Bobby");
        db.update("FriendInfo", remark, "uid = ?", String.valueOf(bob.uid()));
        assertEquals("Bobby", first(friends.getFriends()).get(0).friendInfo().friend_remark());
        // The remark written only to the table also reaches otherUserInfo for bob, and
        // usernameOrRemark returns it in place of "bob".
        assertEquals("Bobby", UserRepo.usernameOrRemark(first(AppGraph.userRepo().otherUserInfo(bob.uid(), false))));
    }

    @Test
    public void anEmptyFriendListMatchesTheServersHashOfNoFriends() {
        AppGraph.signedInUser("loner");
        // A new user with no friends gets false, meaning no friend-list update is needed for an
        // empty list.
        assertFalse(first(AppGraph.friendRepo().checkFriendListUpdate()));
    }

    @Test
    public void groupRepoBatchLookupUsesTheCacheAndFetchesTheRest() {
        AppGraph.signedInUser("owner");
        GroupRepo groups = component().groupRepo();
        // Both groups exist on the server; removing the second's local row and renaming the
        // first's set up one cache hit and one miss.
        Group cached = first(groups.createGroup("first", true, 0, ""));
        Group remote = first(groups.createGroup("second", true, 0, "about us"));
        groups.deleteLocalGroup(remote.im_group_id());
        ContentValues renamed = new ContentValues();
        renamed.put("name", "first (cached)");
        component().briteDatabase().update("GroupInfo", renamed, "im_group_id = ?", cached.im_group_id());

        // nameOf finds each group by its IM group id, so the checks do not depend on the order of
        // the list.
        List<Group> batch = first(groups.batchGroupInfo(Arrays.asList(cached.im_group_id(), remote.im_group_id())));
        assertEquals(2, batch.size());
        assertEquals("first (cached)", nameOf(batch, cached.im_group_id()));
        assertEquals("second", nameOf(batch, remote.im_group_id()));
        // The group fetched from the server is written back to GroupInfo once.
        assertEquals(1, count("SELECT id FROM GroupInfo WHERE im_group_id = ?", remote.im_group_id()));
        // An empty id list yields an empty result.
        assertTrue(first(groups.batchGroupInfo(Arrays.<String>asList())).isEmpty());
    }

    @Test
    public void gsonAdaptersReadTheServersJson() throws Exception {
        Self alice = AppGraph.signedInUser("alice");
        Self bob = AppGraph.signedInUser("bob");
        Group group = first(component().groupRepo().createGroup("gson group", true, 0, ""));
        FriendRequest request = first(AppGraph.friendRepo().sendRequest(alice.uid(), "hi"));
        // Bob was signed in last, so the request goes from bob to alice; the following calls run
        // as alice after loginSuccess.
        assertEquals(alice.uid(), request.friend_uid());
        app().loginSuccess(alice);

        // Each path names a value that must read the same in the raw JSON and in the parsed
        // object.
        reads(ApiUser.class, get("users/" + bob.uid()), "uid", "username", "yolo_id");
        reads(YLToken.class, get("tokens"), "token");
        reads(VersionInfo.class, basic("common/latest_version?platform=android&version=9.9"), "force_update", "latest");
        reads(CommonUnread.class, get("common/count"), "new_friend_unread_count", "system_message_unread_count");
        // A numeric segment indexes an array: "new_friend_records/0/id" reads the id of the first
        // record.
        reads(PagedNewFriendRecord.class, get("friendship/new_friends?page=1&count=20"),
                "new_friend_records/0/id", "new_friend_records/0/message", "new_friend_records/0/user/uid");
        // Accepting here makes bob alice's friend, so the friendship list read next has an entry
        // at index 0 and the hash reflects it.
        first(AppGraph.friendRepo().acceptRequest(request.id(), bob.uid()));
        reads(PagedApiUser.class, get("friendship?page=1&count=20"), "users/0/uid", "users/0/username");
        reads(HashResult.class, get("friendship/hash"), "hash");
        reads(UserCoin.class, get("users/" + alice.uid() + "/coins"), "amount");
        reads(AmountResult.class, get("accounts/" + alice.uid() + "/balance"), "amount");
        reads(UserExistenceResult.class, basic("users/phone_exists?phone=" + alice.phone()), "exist", "has_password");

        // The group was created while bob was signed in, so its endpoints are read as bob.
        app().loginSuccess(bob);
        // "%5B%5D" is the URL-encoded "[]", and the TypeToken captures List<Group> so Gson builds
        // a list that reads indexes with "0".
        reads(new TypeToken<List<Group>>() { }.getType(), get("groups/batch_info?group_ids%5B%5D=" + group.id()),
                "0/id", "0/name", "0/owner_uid", "0/im_group_id");
        reads(GroupSetting.class, get("groups/" + group.id() + "/settings"), "has_block_group_chat");
        reads(ApiGroupStatus.class, get("groups/" + group.id() + "/status"), "id");
        // The POST creates an invitation code; its JSON is both checked and used to look the code
        // up.
        JsonElement code = AppGraph.call("POST", "group_invitation_codes", false, "group_id=" + group.id());
        reads(GroupInvitationCode.class, code, "code", "url");
        reads(GroupInvitationInfo.class, get("group_invitation_codes/" + code.getAsJsonObject().get("code").getAsString()),
                "is_in", "members_count", "group/id", "group/name");
    }

    /**
     * Returns the username of the first matching row, or null when there is none; the cursor is
     * closed in finally either way.
     */
    private static String cachedUsername(long uid) {
        Cursor c = component().briteDatabase().query("SELECT username FROM UserInfo WHERE uid = ?", String.valueOf(uid));
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * The argument is bound through String.valueOf, so a long uid and a String id bind alike; the
     * result is the row count.
     */
    private static int count(String sql, Object arg) {
        Cursor c = component().briteDatabase().query(sql, String.valueOf(arg));
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    /**
     * Linear search by IM group id; null when no group matches.
     */
    private static String nameOf(List<Group> groups, String imGroupId) {
        for (Group g : groups) {
            if (imGroupId.equals(g.im_group_id())) {
                return g.name();
            }
        }
        return null;
    }

    /** Parses the server's JSON with the app's Gson; each path's value must be the one the server sent. */
    private static void reads(Type type, JsonElement json, String... paths) throws Exception {
        Gson gson = component().gson();
        Object parsed = gson.fromJson(json, type);
        // The message names the type, so a failed parse says which class it was.
        assertNotNull(type.toString(), parsed);
        for (String path : paths) {
            JsonElement raw = json;
            Object value = parsed;
            // Raw and parsed values are walked in step: for "users/0/uid" the JSON goes object
            // "users", array element 0, field "uid", while the parsed side goes member "users",
            // List.get(0), member "uid".
            for (String seg : path.split("/")) {
                raw = raw.isJsonArray() ? raw.getAsJsonArray().get(Integer.parseInt(seg)) : raw.getAsJsonObject().get(seg);
                value = value instanceof List ? ((List<?>) value).get(Integer.parseInt(seg)) : member(value, seg);
            }
            // A null raw node means the server did not send the field; asserting here keeps
            // getAsString from failing with a NullPointerException.
            assertNotNull(type + " " + path + " sent", raw);
            // Both sides are compared as strings, so a JSON number 42 and a parsed long 42 both
            // give "42", and true gives "true".
            assertEquals(type + " " + path, raw.getAsString(), String.valueOf(value));
        }
    }

    /**
     * Tries a public no-argument method of that name first, such as an accessor uid(), then a
     * field declared on the object's own class; NoSuchFieldException is thrown if neither exists.
     */
    private static Object member(Object o, String name) throws Exception {
        try {
            Method m = o.getClass().getMethod(name);
            m.setAccessible(true);
            return m.invoke(o);
        } catch (NoSuchMethodException e) {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        }
    }

    private static JsonElement get(String path) throws Exception {
        // Plain GET with no body; basic differs only in passing true as the third argument.
        return AppGraph.call("GET", path, false, null);
    }

    private static JsonElement basic(String path) throws Exception {
        return AppGraph.call("GET", path, true, null);
    }
}
