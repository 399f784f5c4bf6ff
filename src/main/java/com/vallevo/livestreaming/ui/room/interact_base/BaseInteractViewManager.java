/*
 * Gives each interact view manager the plumbing a fragment would have, without being a fragment
 * itself. The host is reached through InteractHost and supplies the activity, fragment,
 * FragmentManager and payment start. The host calls the on*Event methods in fragment lifecycle
 * order, and each one pushes a FragmentEvent into a BehaviorSubject so RxLifecycle bindings work
 * as they would in a fragment. onViewBound binds the views and registers on EventBus.
 * onDestroyViewEvent reverses this: it unregisters, drops all subscriptions and runs the subclass
 * hooks.
 */
package com.vallevo.livestreaming.ui.room.interact_base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionDelegate;
import com.github.piasy.safelyandroid.fragment.TransactionCommitter;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.zalnevex.autobundle.AutoBundle;
import com.vallevo.common.base.BaseActivity;
import com.vallevo.common.base.ProgressView;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseInteractViewManager implements TransactionCommitter, FragmentLifecycleProvider,
        ProgressView {

    private static final int REQUEST_CODE = 1;

    /**
     * Commits go through this delegate, which asks isCommitterResumed, and so the host fragment's
     * resumed state, whether a commit is allowed now.
     */
    private final SupportFragmentTransactionDelegate helper = new SupportFragmentTransactionDelegate();
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound
     * mid-lifecycle still knows the current phase.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject
            .create();
    /**
     * The set is created lazily and made again after it is cleared, so subscriptions added after a
     * view is destroyed and recreated are still tracked.
     */
    private CompositeSubscription subscriptions;

    private InteractHost host;

    public BaseInteractViewManager(InteractHost host) {

        this.host = host;
    }

    /**
     * With InteractManager as host, this is null before attach and after detach.
     */
    protected Activity getActivity2() {
        return host.getActivity();
    }

    protected FragmentManager getFragmentManager() {
        return host.getFragmentManager();
    }

    protected Fragment getFragment() {
        return host.getFragment();
    }

    protected void startActivity2(Intent i) {
        host.getActivity().startActivity(i);
    }

    protected Context getContext2() {
        return host.getActivity();
    }

    public void showProgressByResId(@StringRes int resId) {
        // Nothing happens unless the activity is a BaseActivity, which also covers a null
        // activity.
        if (getActivity2() instanceof BaseActivity) {
            ((BaseActivity) getActivity2()).showProgress(resId);
        }
    }

    @Override
    public void stopProgress(boolean success) {
        if (getActivity2() instanceof BaseActivity) {
            ((BaseActivity) getActivity2()).stopProgress(success);
        }
    }

    @Override
    public void showProgress() {
        if (getActivity2() instanceof BaseActivity) {
            ((BaseActivity) getActivity2()).showProgress();
        }
    }

    @Override
    public void showProgress(String msg) {
        if (getActivity2() instanceof BaseActivity) {
            ((BaseActivity) getActivity2()).showProgress(msg);
        }
    }

    protected boolean safeCommit(@NonNull FragmentTransaction transaction) {
        return helper.safeCommit(this, transaction);
    }

    @Override
    public boolean isCommitterResumed() {
        return host.isFragmentResumed();
    }

    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    protected void subscribeClickThrottled(View v, Action1<Void> onNext) {
        // Only the first click in each one-second window passes: clicks at 0 s, 0.4 s and 1.2 s
        // run onNext at 0 s and 1.2 s. Errors are ignored.
        addSubscription(RxView.clicks(v)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, RxUtils.IgnoreErrorProcessor));
    }

    private void clearSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            // The reference is set to null even when already unsubscribed, so the next
            // addSubscription always starts a fresh set.
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    protected void removeSubscription(Subscription subscription) {
        if (subscriptions != null) {
            // CompositeSubscription.remove also unsubscribes the removed subscription.
            subscriptions.remove(subscription);
        }
    }

    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    protected abstract void onReady2();

    protected void onViewDestroyedHook() {

    }

    protected abstract void bindInteractListener(RoomComponent room);

    public abstract void onWatcherFeed(BcWatcherFeed feedRoom,
                                       final String s,
                                       final boolean audioOnly);

    public abstract void onPublisherFeed(BcPublisherFeed feedSelf,
                                         final String s,
                                         final boolean audioOnly);

    protected abstract void onPublisherModeChanged(boolean publishingMode);

    @NonNull
    protected abstract EventBus getEventBus();
    
    /**
     * The owner of the managers: it gives access to the Android objects and answers questions
     * about its fragment's state.
     */
    public static interface InteractHost {

        Activity getActivity();

        Fragment getFragment();

        FragmentManager getFragmentManager();

        boolean isFragmentResumed();

        boolean isRetainedAcrossConfig();

        void startPayment(String charge);

    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(
            FragmentEvent event) {
        // Streams composed with this end when the given event is emitted on lifecycleSubject.
        return RxLifecycle.bindUntilFragmentEvent((Observable<FragmentEvent>) lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycle ends the stream at the event that pairs with the latest one, for example at
        // DESTROY_VIEW for a stream bound after CREATE_VIEW.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    public void onAttached(Context context) {

        // Fragment callbacks
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    public void onCreated(Bundle savedInstanceState) {

        // Arguments are injected before CREATE is emitted, so code reacting to CREATE sees them.
        FragmentArgs.inject(this);
        AutoBundle.bind(this);

        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    public void onViewBound(View view,
                            @Nullable Bundle savedInstanceState) {
        // Fragment callbacks
        onReady2();
        // onReady2 runs before views are bound, so it must not touch the bound view fields.
        bindViews(view);

        EventBus bus = getEventBus();

        // The isRegistered check keeps a second onViewBound from registering twice.
        if (!bus.isRegistered(this)) {
            try {
                bus.register(this);
            } catch (EventBusException e) {

            }
        }

        // CREATE_VIEW is emitted last, after views and bus registration are ready.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    public void onDestroyViewEvent() {
        // DESTROY_VIEW goes out first, so streams bound to it end before the bus is unregistered
        // and the subscriptions are cleared.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);

        EventBus bus = getEventBus();

        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }

        clearSubscriptions();
        onViewDestroyedHook();
        // This passes true only when the host fragment is retained and its activity is changing
        // configuration.
        onPublisherModeChanged(host.isRetainedAcrossConfig());

    }

    public void onActivityResultEvent(int requestCode, int resultCode,
                                      Intent data) {
        // Fragment callbacks

    }

    public void startPayment(String charge) {
        host.startPayment(charge);
    }

    public void onStartEvent() {
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    public void onResumeEvent() {
        lifecycleSubject.onNext(FragmentEvent.RESUME);

    }

    public void onPauseEvent() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);

    }

    public void onStopEvent() {
        lifecycleSubject.onNext(FragmentEvent.STOP);

    }

    public void onDestroyEvent() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);

    }

    public void onDetachEvent() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }
}
