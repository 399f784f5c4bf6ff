/*
 * Presenter with RegisterView as its view type that starts a login through an outside provider,
 * chosen by an integer id.
 */
package com.vallevo.livestreaming.ui.login.mvp;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ThirdPartyLoginPresenter extends MvpPresenter<RegisterView>
{

    void startThirdPartyLogin(Activity activity, int providerId);
}
