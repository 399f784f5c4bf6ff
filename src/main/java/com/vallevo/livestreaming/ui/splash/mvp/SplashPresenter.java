/*
 * Mosby presenter contract for the splash screen, attached to a SplashView: startup, intent
 * handling, handling a Self value and update checks.
 */
package com.vallevo.livestreaming.ui.splash.mvp;

import android.content.Intent;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.user_info.types.Self;

public interface SplashPresenter extends MvpPresenter<SplashView> {
    void start();

    void handleIntent(Intent intent);

    void handleSelf(Self self);

    void checkUpdate();
}
