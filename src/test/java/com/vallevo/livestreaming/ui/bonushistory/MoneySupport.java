package com.vallevo.livestreaming.ui.bonushistory;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.standin.ApiServer;

import org.robolectric.shadows.ShadowDialog;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertTrue;

/** Support for the money screens' tests: money on an account, the server's view of it, what the screen shows. */
public final class MoneySupport {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private MoneySupport() {
    }

    /**
     * A signed-in user whose wallet got the given amount (cents): a fan paid the fee of the user's
     * paid group (pay order, charge reported paid, order patched, joined), as the server credits it.
     */
    public static Self fundedUser(String name, int cents) throws Exception {
        // The fan signs in before the owner, so the owner is the session that creates the group
        // and its invitation code.
        Self fan = AppGraph.signedInUser(name + " fan");
        Self owner = AppGraph.signedInUser(name);
        // The third argument is the group fee, so the fan later pays exactly cents to the owner.
        Group group = first(component().groupRepo().createGroup("fee group", false, cents, ""));
        String code = call("POST", "group_invitation_codes", "group_id=" + group.id()).get("code").getAsString();
        // Switches to the fan, who places the pay order and joins with the code.
        app().loginSuccess(fan);
        JsonObject order = call("POST", "groups/" + group.id() + "/pay_orders", "channel=1");
        // The charge is reported paid before the PATCH below, so the order is patched for a charge
        // the server already has as paid.
        assertTrue(ApiServer.reportChargePaid(order.getAsJsonObject("charge").get("id").getAsString()));
        call("PATCH", "groups/" + group.id() + "/pay_orders/" + order.get("id"), "status=1");
        call("POST", "groups/" + group.id() + "/members", "invitation_code=" + code + "&pay_order_id=" + order.get("id"));
        // Switches back, so the caller acts as the owner whose wallet holds the fee.
        app().loginSuccess(owner);
        return owner;
    }

    /** The signed-in user's answer of the server for path (GET when form is null). */
    public static JsonObject call(String method, String path, String form) throws Exception {
        // Throws if the answer is not a JSON object.
        return AppGraph.call(method, path, false, form).getAsJsonObject();
    }

    public static int serverBalance() throws Exception {
        // The amount is in cents, the same unit as fundedUser's cents.
        return call("GET", "accounts/" + com.vallevo.livestreaming.app.ValleVoApp.selfUid() + "/balance", null).get("amount").getAsInt();
    }

    /** The signed-in user's real name and ID number as the server verifies them (POST id_information). */
    public static void verifyRealName(String name) throws Exception {
        // Each call makes a fresh ID number, so several users verified in one server run hold
        // different numbers.
        call("POST", "users/" + com.vallevo.livestreaming.app.ValleVoApp.selfUid() + "/id_information",
                "name=" + name + "&id_num=" + idNumber() + "&id_img_url=");
    }

    /** A resident ID number no other account holds, with its ISO 7064 check character. */
    public static String idNumber() {
        // Six fixed digits plus the nanoTime remainder padded to 11 digits gives 17 digits. For
        // example, remainder 42 gives "110105" followed by "00000000042".
        String digits = String.format("110105%011d", Math.abs(System.nanoTime()) % 100000000000L);
        // One weight for each of the 17 digits, in order.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (digits.charAt(i) - '0') * w[i];
        }
        // The check character is indexed by sum mod 11: remainder 0 gives '1', 2 gives 'X' and 10
        // gives '2'.
        return digits + "10X98765432".charAt(sum % 11);
    }

    /** The text of the dialog shown last, or null. */
    public static String dialogText() {
        // The latest dialog may already be dismissed, and a dialog that is not showing counts as
        // none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : texts(dialog.getWindow().getDecorView());
    }

    /** The first view of the given type at or under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Pre-order: view itself is tested before any child, and children are searched depth-first
        // in index order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the condition ends the loop at once for leaf views, before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visible texts under view, joined by '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped and each text ends in '|'. For example, "3.50元" and "earner"
        // give "3.50元|earner|", so "|3.50|" matches only a whole text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
