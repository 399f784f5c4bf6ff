/*
 * flatMap step of the avatar upload chain. It holds the presenter and the logged-in Self, and for
 * each uploaded MediaUrl it asks the presenter to set that URL as the user's avatar, emitting the
 * resulting Self.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.Observable;
import rx.functions.Func1;

final class UploadAvatarFunc implements Func1<MediaUrl, Observable<Self>> {

    private final LoginPresenterImpl presenter;
    /**
     * Fixed at creation, so every MediaUrl this function receives is applied to the same user.
     */
    private final Self self;

    private UploadAvatarFunc(LoginPresenterImpl presenter, Self self) {
        this.presenter = presenter;
        this.self = self;
    }

    public static Func1 create(LoginPresenterImpl presenter, Self self) {
        return new UploadAvatarFunc(presenter, self);
    }

    @Override
    public Observable<Self> call(MediaUrl mediaUrl) {
        return presenter.updateAvatar(self, mediaUrl);
    }
}
