/*
 * Groups subscriptions by a Navi component's lifecycle. Those passed to addDestroySubscription are
 * cancelled on DESTROY. Those passed to addSubscription are cancelled on STOP, and each START
 * creates a fresh set for them.
 */
package com.vallevo.common.base;

import com.trello.navi.Event;
import com.trello.navi.NaviComponent;
import com.trello.navi.rx.RxNavi;
import com.vallevo.common.utils.net.RxUtils;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

// 按Navi生命周期事件管理订阅
public class LifecycleSubscriptions {

    protected final NaviComponent navi;

    /**
     * Unsubscribed once on DESTROY; the composite cancels anything added after that at once.
     */
    private final CompositeSubscription destroySubscriptions;

    /**
     * Null until the first START, so addSubscription needs the component to have started. After
     * STOP it stays unsubscribed and cancels additions immediately until the next START replaces
     * it.
     */
    private CompositeSubscription eventSubscriptions;

    public LifecycleSubscriptions(NaviComponent navi) {
        this.navi = navi;
        destroySubscriptions = new CompositeSubscription();
        RxNavi.observe(this.navi, Event.DESTROY)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void event) {
                        destroySubscriptions.unsubscribe();
                    }
                }, RxUtils.IgnoreErrorProcessor);
        RxNavi.observe(this.navi, Event.START)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void event) {
                        if(eventSubscriptions != null && !eventSubscriptions.isUnsubscribed()){
                            eventSubscriptions.unsubscribe();
                        }
                        // A new composite is needed because the one cancelled on STOP cannot hold
                        // new subscriptions.
                        eventSubscriptions = new CompositeSubscription();
                    }
                }, RxUtils.IgnoreErrorProcessor);
        RxNavi.observe(this.navi, Event.STOP)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void event) {
                        if(eventSubscriptions != null && !eventSubscriptions.isUnsubscribed()){
                            eventSubscriptions.unsubscribe();
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    protected void addDestroySubscription(Subscription subscription) {
        destroySubscriptions.add(subscription);
    }

    protected void addSubscription(Subscription subscription) {
        eventSubscriptions.add(subscription);
    }
}
