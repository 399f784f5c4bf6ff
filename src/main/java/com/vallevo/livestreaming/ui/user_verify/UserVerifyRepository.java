/*
 * Supplies the current user's verify status. It prefers a cached copy stored as JSON in
 * preferences and otherwise asks SelfInfoApi. Every emitted status is written back to that
 * preference.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

public final class UserVerifyRepository {
    private UserVerifyRepository() {

    }

    public static Observable<UserVerifyStatus> getVerifyStatus(Gson gson, SelfInfoApi selfInfoApi) {
        // defer makes the preference read happen at each subscription rather than once when the
        // Observable is built.
        return Observable.defer((Func0<Observable<UserVerifyStatus>>) () -> {
            String prefValue = PreferenceUtils.getString("KEY_USER_VERIFY_STATUS", "");
            // An empty or missing value skips the cache and goes to the server.
            if (!TextUtils.isEmpty(prefValue)) {
                UserVerifyStatus userVerifyStatus = gson.fromJson(prefValue, UserVerifyStatus.class);
                // a cached status of 2 is used without asking the server
                if (userVerifyStatus.status() == 2) return Observable.just(userVerifyStatus);
            }
            return selfInfoApi.getUserVerifiedStatus(ValleVoApp.selfUid());
        }).doOnNext((Action1<? super UserVerifyStatus>) userVerifyStatus -> {
            // A cached status is rewritten here as well. A server status other than 2 is stored
            // too, but it will not be served from the cache on the next call.
            PreferenceUtils.putString("KEY_USER_VERIFY_STATUS", gson.toJson(userVerifyStatus));
        });
    }
}
