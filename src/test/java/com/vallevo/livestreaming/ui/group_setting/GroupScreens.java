package com.vallevo.livestreaming.ui.group_setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.google.gson.JsonObject;
import com.vallevo.standin.ApiServer;
import com.vallevo.standin.im.ImPeer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import tv.evrovel.im.core.ChatRepository;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;

/** Test support for the group screens: a group with an owner and members, the screens as a device shows them. */
public final class GroupScreens {

    public final Self owner;
    public final Self[] members;
    public final Group group;

    /** The owner creates the group (free when fee is 0) and adds the members; nobody is signed in afterwards but the owner. */
    public GroupScreens(String name, int fee, String... memberNames) throws Exception {
        // Members sign up first and the owner last, so the owner is the signed-in user when the
        // group is created.
        members = new Self[memberNames.length];
        for (int i = 0; i < memberNames.length; i++) {
            members[i] = AppGraph.signedInUser(memberNames[i]);
        }
        owner = AppGraph.signedInUser("owner");
        // A fee of 0 marks the group free. The fee is in hundredths: 500 shows as 5.
        group = first(component().groupRepo().createGroup(name, fee == 0, fee, ""));
        for (Self m : members) {
            // "uids%5B%5D" is "uids[]" encoded, with one call per member.
            AppGraph.call("POST", "groups/" + group.id() + "/members", false, "uids%5B%5D=" + m.uid());
        }
    }

    /** Signs who in as the app keeps its session, logs in to IM and loads the joined groups (as the conversation list does). */
    public ChatRepository signIn(Self who) {
        // The order is the app session, then IM login, then the group load.
        app().loginSuccess(who);
        ChatRepository chat = AppGraph.imLogin();
        first(chat.loadGroups(true));
        return chat;
    }

    /** The group as the app has it after a refresh (as the conversation passes it on). */
    public Group fresh() {
        return first(component().groupRepo().refreshGroupById(group.id()));
    }

    public List<String> imMembers() {
        // These are the IM server's members of the group, as uid strings.
        return ApiServer.get().im().getMembers(group.im_group_id());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity up to resumed, and the await lets work it posted run.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppGraph.await(screen.getSimpleName() + " shown", () -> true);
        return activity;
    }

    /** The group's settings screen, as the conversation opens it with its group. */
    public static GroupSettingActivity settings(Group group) {
        return open(GroupSettingActivity.class, GroupSettingActivity.newInstance(app(), group, false));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * An invisible view hides its whole subtree, and TextViews with empty text are skipped.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * This waits until the latest dialog is a MaterialDialog and is showing.
     */
    public static MaterialDialog dialog() {
        await("a dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the positive button of the dialog on screen. */
    public static void confirm() {
        MaterialDialog d = dialog();
        d.getActionButton(DialogAction.POSITIVE).performClick();
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap; then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        await("tap handled", () -> true);
    }

    /** The right-hand button of a title bar (the widget keeps it private). */
    public static View rightButton(View titleBar) throws Exception {
        // This depends on the private field name "mRightButton"; renaming it throws
        // NoSuchFieldException.
        java.lang.reflect.Field f = titleBar.getClass().getDeclaredField("mRightButton");
        f.setAccessible(true);
        return (View) f.get(titleBar);
    }

    /** The group as the server has it now. */
    public JsonObject serverGroup() throws Exception {
        // batch_info returns an array even for one id, so the first element is taken.
        return AppGraph.call("GET", "groups/batch_info?group_ids%5B%5D=" + group.id(), false, null)
                .getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The next IM message of the given kind ("yl_type" attribute or command action) that reached peer. */
    public static JsonObject nextOf(ImPeer peer, String kind) throws Exception {
        // Each message is awaited up to 10000 ms; null means nothing more arrived. Messages of
        // other kinds are consumed.
        for (JsonObject m = peer.nextMessage(10000); m != null; m = peer.nextMessage(10000)) {
            JsonObject body = m.getAsJsonObject("body");
            JsonObject attrs = m.getAsJsonObject("attrs");
            // && binds tighter than ||, so either a command action or a yl_type equal to kind
            // matches.
            if (body != null && body.has("action") && kind.equals(body.get("action").getAsString())
                    || attrs != null && attrs.has("yl_type") && kind.equals(attrs.get("yl_type").getAsString())) {
                return m;
            }
        }
        return null;
    }

    public ImPeer peer(Self member) throws Exception {
        // The client logs in as the member's uid with his IM password at the IM server's address.
        return ImPeer.login(ApiServer.get().im().getAddress(), String.valueOf(member.uid()), member.im_password());
    }

}
