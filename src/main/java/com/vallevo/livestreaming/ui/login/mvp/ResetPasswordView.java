package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.Self;

/**
 * A successful reset ends in a login, so success delivers the current Self.
 */
public interface ResetPasswordView extends MvpView
{

    /**
     * Login success with current user information.
     * @param currentUser current user.
     */
    void onLoginSuccess(Self currentUser);

    /**
     * The error message.
     *
     * @param meg error message to be displayed.
     */
    void showError(String meg);

}
