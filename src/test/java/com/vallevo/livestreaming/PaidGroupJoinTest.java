/*
 * Drives the paid-group invitation presenter, built from its Dagger component on the app's graph,
 * with a recording View in place of the screen. The owner creates a group and an invitation code,
 * and the session then switches to the joiner. The presenter creates a pay order and tries the
 * join twice. While the charge is unpaid, only showEmpty is expected and the server must still
 * report the joiner outside the group. After ApiServer marks the charge paid, showInvitationSent
 * must follow and membership must hold.
 */
package com.vallevo.livestreaming;

import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.paid_group_invitation.component.DaggerPaidGroupInvitationComponent;
import com.vallevo.livestreaming.ui.paid_group_invitation.contract.PaidGroupInvitationContract;
import com.vallevo.standin.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The paid-group invitation screen: joining stays refused while the Ping++ charge is unpaid, and
 * goes through once the payment provider (here the test) reports the charge paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidGroupJoinTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @After
    public void logoutIm() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void joinsAPaidGroupOnlyAfterThePaymentIsReported() throws Exception {
        // The joiner is made first and the owner last, so the owner's session creates the group
        // and the invitation code.
        Self joiner = AppGraph.signedInUser("joiner");
        Self owner = AppGraph.signedInUser("owner");
        Group group = first(component().groupRepo().createGroup("paid group", false, 100, ""));
        String code = AppGraph.call("POST", "group_invitation_codes", false, "group_id=" + group.id())
                .getAsJsonObject().get("code").getAsString();
        // Switches the session back to the joiner, so the pay order, the join and isMember all act
        // as that account.
        app().loginSuccess(joiner);
        AppGraph.imLogin();

        PaidGroupInvitationContract.Presenter presenter = DaggerPaidGroupInvitationComponent.builder()
                .applicationComponent(component()).build().presenter();
        View view = new View();
        presenter.attachView(view);
        presenter.createPayOrder(2, group.id());   // the screen's "pay" step: a pay order for the group
        await("pay order", () -> view.order != null);

        presenter.sendInvitation(group, owner.uid(), view.order.id(), code);
        // Waits for either outcome, so a refusal, which this View sees only as showEmpty, does not
        // time out the wait.
        await("join refused", () -> view.empty || view.sent);
        assertFalse("unpaid: not joined", view.sent);
        assertFalse(isMember(code));

        // The charge is serialized with the app's Gson and parsed again to read its id field,
        // which is the id reported to ApiServer below.
        String chargeId = new JsonParser().parse(component().gson().toJson(view.order.charge()))
                .getAsJsonObject().get("id").getAsString();
        // The server must accept the report of this charge as paid.
        assertTrue(ApiServer.reportChargePaid(chargeId));
        // Retries with the same order and code. The view's flags are not reset, so only sent
        // becoming true can end this wait.
        presenter.sendInvitation(group, owner.uid(), view.order.id(), code);
        await("joined", () -> view.sent);
        assertTrue(isMember(code));
        presenter.detachView(false);
    }

    /**
     * Asks the server whether the signed-in account belongs to the code's group, reading the is_in
     * field.
     */
    private static boolean isMember(String code) throws Exception {
        return AppGraph.call("GET", "group_invitation_codes/" + code, false, null)
                .getAsJsonObject().get("is_in").getAsBoolean();
    }

    /**
     * Records only the callbacks the test checks and ignores the rest. Its fields are volatile so
     * that await's polling sees writes made on any thread.
     */
    static class View implements PaidGroupInvitationContract.View {
        volatile PayOrder order;
        volatile boolean empty;
        volatile boolean sent;

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showEmpty() {
            empty = true;
        }

        @Override
        public void showError(String error) {
        }

        @Override
        public void showPayOrder(PayOrder result) {
            order = result;
        }

        @Override
        public void showInvitationSent() {
            sent = true;
        }

        @Override
        public void showPaySuccess() {
        }

        @Override
        public void finishView() {
        }
    }
}
