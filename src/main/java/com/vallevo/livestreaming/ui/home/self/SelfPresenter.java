/*
 * Presenter for the current user's own screen: it streams the app's cached self info to the view,
 * refreshes that info from the user repository, and runs logout. Logout first stops the push
 * service, then calls the auth repository's logout, with both off the main thread. On success it
 * clears app, session and IM notification state and then tells the view; on failure it shows an
 * error and passes the throwable to the network error processor. Every result is moved to the
 * Android main thread before the view is touched.
 */
package com.vallevo.livestreaming.ui.home.self;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.home.self.contract.SelfPresenterContract;
import com.vallevo.livestreaming.ui.home.self.contract.SelfViewContract;
import com.vallevo.livestreaming.utils.PushHelper;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.IMNotificationManager;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@ActivityScope
public class SelfPresenter extends BasePresenter<SelfViewContract> implements
		SelfPresenterContract {

	private final AuthRepo authRepo;
	private final EventBus eventBus;
	/**
	 * Used only during logout, where it is stopped after the app and session state have been
	 * cleared.
	 */
	private final IMNotificationManager dataCleaner;
	private final SessionManager prefs;
	private final UserRepo userRepo;


	@Inject SelfPresenter(AuthRepo authRepo, EventBus eventBus, IMNotificationManager dataCleaner, SessionManager prefs, UserRepo userRepo) {
		super();
		this.authRepo = authRepo;
		this.eventBus = eventBus;
		this.dataCleaner = dataCleaner;
		this.prefs = prefs;
		this.userRepo = userRepo;
	}


	/**
	 * Returns the injected bus so BasePresenter works with the same instance that the DI graph
	 * provides.
	 */
	@NonNull @Override protected EventBus getBus() {
		return eventBus;
	}

	@Override public void logout2() {
		// The push service is stopped before the server logout is requested, and the logout runs
		// only once stopPushService2 emits. An error in either stage skips onNext, so local state
		// stays intact when logout fails.
		addSubscribe(
				PushHelper.stopPushService2()
						.flatMap(b -> requestLogout((Boolean) b))
						.subscribeOn(Schedulers.io())
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<Object>() {
							@Override public void onCompleted() {

							}

							@Override public void onError(Throwable e) {
								//注销失败
								if (isViewAttached()) {
									getView().showLoadError();
								}
								// Runs even when no view is attached, so a failure is still
								// processed after the screen is gone.
								RxUtils.NetErrorProcessor.call(e);
							}

							// Local session state is cleared whether or not a view is attached;
							// only the move to the login screen needs the view.
							@Override public void onNext(Object o) {
								ValleVoApp.getInstance().logout();
								prefs.logout3();
								dataCleaner.stop();
								if (isViewAttached()) {
									getView().onLogoutSucceeded();
								}
							}
						})
		);
	}

	/**
	 * Takes the push-stop result only to fit flatMap's signature; the flag is not read, and the
	 * auth repository's logout observable is returned as it is.
	 */
	rx.Observable requestLogout(Boolean b) {
		return authRepo.logout();
	}

	@Override
	public void loadSelfInfo() {
		// No subscribeOn is applied here, so the stream runs on whatever thread emits it.
		// IgnoreErrorProcessor swallows errors, so a failed stream simply stops updating the view.
		addSubscribe(
				ValleVoApp.getInstance()
						.observeSelfInfo()
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(self -> showSelfInfo((Self) self), RxUtils.IgnoreErrorProcessor)


		);
	}

	/**
	 * Reached on the main thread from loadSelfInfo's subscriber.
	 */
	void showSelfInfo(Self self) {
		getView().showSelfInfo(self);
	}

	@Override
	public void refreshSelf() {
		// Fetches the current uid's record off the main thread and writes it back into the app as
		// both basic info and credential. Network errors go to NetErrorProcessor, and the view is
		// not called from here.
		userRepo.refreshSelf(ValleVoApp.selfUid())
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(self -> {
					ValleVoApp.getInstance().updateBasicInfo((Self) self);
					ValleVoApp.getInstance().updateCredential((Self) self);
				}, RxUtils.NetErrorProcessor);
	}
}
