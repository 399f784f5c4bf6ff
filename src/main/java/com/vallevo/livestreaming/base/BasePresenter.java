/*
 * Ties a presenter's event bus registration and its Rx subscriptions to the view. attachView
 * registers with the bus from getBus. detachView unregisters and, unless the presenter is
 * retained, cancels everything added through addSubscribe.
 */
package com.vallevo.livestreaming.base;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 本应用程序的Presenter基类 扩展自MvpBasePresenter
 * <p/>
 * 1. 视图绑定时注册事件总线, 解绑时注销
 * 2. 使用rx管理订阅列表, 视图解绑时统一释放
 */
public abstract class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    /**
     * Created on the first addSubscribe and set back to null by unSubscribeAll, so a later
     * addSubscribe starts with a fresh container.
     */
    private CompositeSubscription mCompositeSubscription = null;

    @NonNull
    protected abstract EventBus getBus();

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // EventBus throws when the same subscriber registers twice, so this check stops a second
        // attachView from failing.
        if (!getBus().isRegistered(this)) {
            // A presenter without subscriber methods makes register throw; that is ignored.
            try {
                getBus().register(this);
            } catch (EventBusException e) {
                // mute error
            }
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (getBus().isRegistered(this)) {
            getBus().unregister(this);
        }
        // A retained presenter keeps its subscriptions for the view that attaches next.
        if (!retainInstance) {
            unSubscribeAll();
        }
    }

    /**
     * 添加订阅, 在视图解绑时统一取消
     */
    protected void addSubscribe(Subscription subscription) {
        // RxJava 1 immediately unsubscribes anything added to a CompositeSubscription that is
        // already unsubscribed, so a new container replaces the old one first.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消单个订阅
     */
    protected void unSubscribe(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.remove(subscription);
        }
        // This runs even when the container is null or never held this subscription, so every
        // non-null subscription passed in ends up cancelled.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 取消所有订阅
     */
    protected void unSubscribeAll() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }
}
