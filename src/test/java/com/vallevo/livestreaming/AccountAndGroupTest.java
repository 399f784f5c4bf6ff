/*
 * Runs one end-to-end flow under Robolectric. A fresh phone number signs up, the login presenter
 * is tried with a wrong password and then the right one, and the create-group presenter makes a
 * group that is read back through GroupRepo. The two view classes record presenter callbacks in
 * volatile fields, and await() waits on those fields until a condition holds. Login must succeed
 * before the group is created, because the owner is checked against the signed-up uid.
 */
package com.vallevo.livestreaming;

import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.create_group.contract.CreateGroupContract;
import com.vallevo.livestreaming.ui.create_group.di.DaggerCreateGroupComponent;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An account signs up with the SMS code, logs in and creates a group, through the app's
 * own repositories and presenters as its Dagger graph builds them, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndGroupTest {

    /**
     * The servers start once for the whole class, and stopServers() runs after the last test.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Test
    public void signsUpLogsInAndCreatesAGroup() {
        // A new phone number keeps sign-up from colliding with an account that already exists.
        String phone = AppGraph.newPhone();
        Self signedUp = AppGraph.signUp(phone, "pass1234");
        assertTrue(signedUp.uid() > 0);
        assertFalse(signedUp.im_password().isEmpty());

        // The password login step of the login screen.
        ResetPasswordPresenter login = AppGraph.loginComponent().getPhoneCodeRouter();
        LoginView view = new LoginView();
        login.attachView(view);

        // A refused login is expected to produce an error callback, no Self and no stored token,
        // so it leaves no session behind.
        login.submitNewPassword(phone, "wrong-password");
        await("login refused", () -> view.errors > 0);
        assertNull(view.self);
        assertTrue(ValleVoApp.token() == null || ValleVoApp.token().isEmpty());

        login.submitNewPassword(phone, "pass1234");
        await("login", () -> view.self != null);
        assertEquals(signedUp.uid(), view.self.uid());
        // The session is the one the app keeps; a login issues a new token.
        assertEquals(view.self.token(), ValleVoApp.token());
        // Fails if the login reuses the token that sign-up returned instead of issuing a new one.
        assertNotEquals(signedUp.token(), ValleVoApp.token());

        // The create-group screen's presenter.
        CreateGroupContract.View2 create = DaggerCreateGroupComponent.builder()
                .applicationComponent(component()).build().view();
        GroupView groupView = new GroupView();
        create.attachView(groupView);
        create.createGroup("Test group", true, 0, "");
        // The wait ends on either callback, so a failure stops the wait early; the next assertion
        // then rejects the failure.
        await("group created", () -> groupView.imGroupId != null || groupView.failed);
        assertFalse(groupView.failed);

        // The group is read back by the IM group id from the callback, and its owner must be the
        // signed-up uid.
        Group group = first(component().groupRepo().refreshGroupByImId(groupView.imGroupId));
        assertEquals("Test group", group.name());
        assertEquals(signedUp.uid(), group.owner_uid());
        // Both views are detached at the end so the presenters stop calling back into them.
        login.detachView(false);
        create.detachView(false);
    }

    static class LoginView implements ResetPasswordView {
        /**
         * The fields are volatile because presenter callbacks may arrive on another thread while
         * await() reads them on the test thread.
         */
        volatile Self self;
        volatile int errors;

        @Override
        public void onLoginSuccess(Self currentUser) {
            self = currentUser;
        }

        @Override
        public void showError(String meg) {
            // The test checks only that errors is above zero, not an exact count.
            errors++;
        }
    }

    static class GroupView implements CreateGroupContract.View {
        /**
         * Stays null until onGroupCreated runs. The await condition watches this field together
         * with failed.
         */
        volatile String imGroupId;
        volatile boolean failed;

        @Override
        public void onGroupCreated(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        @Override
        public void onCreateGroupFailed() {
            failed = true;
        }
    }
}
