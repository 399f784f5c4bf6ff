/*
 * Base for the app's MVP fragments on Mosby's MvpFragment that sends each lifecycle callback to
 * two places: a BehaviorSubject behind lifecycle(), bindToLifecycle() and bindUntilEvent(), and a
 * Navi emitter for listeners such as LifecycleSubscriptions. Creation binds arguments and runs
 * injectDependencies() before the CREATE event. onViewCreated colours the status bar, binds views
 * and joins the EventBus. onDestroyView undoes this: it leaves the bus, cancels the shared
 * CompositeSubscription and unbinds every holder from addViewHolder(). Progress calls reach the
 * host only when it is a BaseActivity.
 */
package com.vallevo.common.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionDelegate;
import com.github.piasy.safelyandroid.fragment.TransactionCommitter;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.jaeger.library.StatusBarUtil;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;
import com.trello.navi.model.ViewCreated;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.zalnevex.autobundle.AutoBundle;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.CommonUtils;
import com.vallevo.common.utils.net.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 本应用程序的Fragment基类  扩展自MosbyFragment
 * <p/>
 * 描述: 所有Fragment都继承此类 主要完成以下工作
 * 1. MvpFragment提供的 MVP接口
 * 2. 使用rx管理订阅列表, 需要释放订阅的在onDestroyView 统一释放
 * 3. 统一管理显示进度等一些通用接口管理
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFragment<V, P>
        implements TransactionCommitter, NaviComponent, FragmentLifecycleProvider {

    /**
     * Read as seconds by listenOnClickRxy; with 1 second, clicks at 0 ms, 400 ms and 1200 ms
     * deliver only the first and the third.
     */
    private static final int WINDOW_DURATION = 1; //1秒内不能连续点击

    private final SupportFragmentTransactionDelegate mSupportFragmentTransactionDelegate = new SupportFragmentTransactionDelegate();
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so bindToLifecycle()
     * knows the current state even when called after that event fired.
     */
    private final rx.subjects.BehaviorSubject<FragmentEvent> mLifecycleSubject = rx.subjects.BehaviorSubject.create();

    private final NaviEmitter mNaviEmitter = NaviEmitter.createFragmentEmitter();

    @NonNull
    protected abstract EventBus getBus();

    /**
     * Created lazily by addSubscribe and set back to null by unSubscribeAll, so it exists only
     * from the first added subscription until the view is destroyed.
     */
    private CompositeSubscription mCompositeSubscription = null;

    private List<BaseViewHolder> mViewHolders = new ArrayList<>();

    protected boolean safeCommit(@NonNull FragmentTransaction transaction) {
        return mSupportFragmentTransactionDelegate.safeCommit(this, transaction);
    }

    @Override
    public boolean isCommitterResumed() {
        return isResumed();
    }

    @Override
    public final boolean handlesEvents(Event... events) {
        return mNaviEmitter.handlesEvents(events);
    }

    @Override
    public final <T> void addListener(Event<T> event, Listener<T> listener) {
        mNaviEmitter.addListener(event, listener);
    }

    @Override
    public final <T> void removeListener(Listener<T> listener) {
        mNaviEmitter.removeListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields, subjects and presenter across configuration
        // changes while its view is rebuilt, so bus registration and subscriptions are tied to the
        // view.
        setRetainInstance(true);
        // Arguments are bound into fields before injectDependencies() runs, so injection code can
        // read them.
        FragmentArgs.inject(this);
        AutoBundle.bind(this);
        injectDependencies();
        mLifecycleSubject.onNext(FragmentEvent.CREATE);
        mNaviEmitter.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mNaviEmitter.onCreateView(savedInstanceState);
        // 启用该fragment的OptionsMenu
        setHasOptionsMenu(true);
        // -1 is the default from getLayoutRes(); no view is returned then, and the fragment
        // manager skips onViewCreated for such fragments.
        return getLayoutRes() == -1 ? null : inflater.inflate(getLayoutRes(), container, false);
    }

    protected void addViewHolder(BaseViewHolder viewHolder){
        mViewHolders.add(viewHolder);
    }

    //子类必须实现该方法用于进行依赖注入
    protected abstract void injectDependencies();

    /**
     * Returns the presenter field as it stands, so a subclass has to fill it, for instance in
     * injectDependencies(), before Mosby requests it.
     */
    @NonNull
    @Override
    public P createPresenter() {
        return presenter;
    }

    // 绑定基础控件
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setColor(getActivity(), statusBarColor());
        //绑定控件
        bindViews(view);
        //绑定事件观察
        if (!getBus().isRegistered(this)) {
            try {
                getBus().register(this);
            } catch (EventBusException e) {
                // mute error
            }
        }
        mLifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        mNaviEmitter.onViewCreated(new ViewCreated(view, savedInstanceState));
    }

    /**
     * 状态栏颜色
     *
     * @return
     */
    protected int statusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW goes out before super and before unbinding, so streams bound after
        // CREATE_VIEW end while views are still bound.
        mNaviEmitter.onDestroyView();
        mLifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (getBus().isRegistered(this)) {
            getBus().unregister(this);
        }
        // After super, the fragment leaves the bus first so no event reaches a torn-down view,
        // then cancels subscriptions, then releases the view holders.
        unSubscribeAll();
        unbindViews();
    }

    /**
     * Casts the host activity to HasComponent and its component to the requested type; a host
     * without HasComponent, or a component of another type, throws ClassCastException.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }

    /**
     * 绑定控件
     *
     * @param view
     */
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    protected void unbindViews(){
        for(int i = 0, size = mViewHolders.size(); i < size; i++){
            mViewHolders.get(i).unbind();
        }
        mViewHolders.clear();
    }

    /**
     * 显示进度框
     *
     * @param msg
     */
    public void showProgress(String msg) {
        // With no host, or a host that is not a BaseActivity, every progress overload does
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(msg);
        }
    }

    /**
     * 显示进度框
     *
     * @param msgResId
     * @param drawableRes
     * @param bgResId
     */
    public void showProgress(@StringRes int msgResId, @ColorInt int drawableRes, @ColorInt int bgResId) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(msgResId, drawableRes, bgResId);
        }
    }

    /**
     * 显示进度框
     *
     * @param msgId
     */
    public void showProgress(@StringRes int msgId) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(msgId);
        }
    }

    /**
     * 关闭进度框
     *
     * @param showSuccess 关闭之前是否显示成功提示
     */
    public void stopProgress(boolean showSuccess) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopProgress(showSuccess);
        }
    }

    /**
     * 显示空白进度框
     */
    public void showProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    /**
     * 添加订阅, 在视图销毁时统一取消
     *
     * @param subscription 需要管理的订阅对象
     */
    protected void addSubscribe(Subscription subscription) {
        // An unsubscribed composite cancels anything added to it at once, so a fresh one is made
        // after unSubscribeAll or any earlier unsubscribe.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 为控件添加监听 忽略rxview的错误
     *
     * @param view
     * @param onClick
     */
    protected void listenOnClickRxy(View view, Action1<Void> onClick) {
        // throttleFirst passes the first click and drops the rest inside the window; errors go to
        // RxUtils.IgnoreErrorProcessor, and the subscription ends with the view.
        addSubscribe(com.jakewharton.rxbinding.view.RxView.clicks(view)
                .throttleFirst(WINDOW_DURATION, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onClick, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * 取消订阅 防止出现内存泄漏 在BView销毁时调用
     */
    protected void unSubscribeAll() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }

    /**
     * 取消订阅 防止出现内存泄漏 在BView销毁时调用
     */
    protected void unSubscribe(Subscription subscription) {
        if (null != mCompositeSubscription) {
            mCompositeSubscription.remove(subscription);
        }
    }

    //子类重写该函数进行提供整个BView的布局layoutId
    protected int getLayoutRes() {
        return -1;
    }

    /**
     * 仅在单元测试中使用, 用于设置Presenter（方便初始化Fake实例）
     */
    public void setPresenterForUnitTest(P presenter) {
        // Outside unit tests this throws IllegalAccessError; otherwise it replaces the presenter
        // and attaches it to getMvpView() at once.
        if (!CommonUtils.isInUnitTest()) {
            throw new IllegalAccessError("setPresenterForUnitTest() should only used in unit tests!");
        }
        this.presenter = presenter;
        this.presenter.attachView(getMvpView());
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return mLifecycleSubject.asObservable();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent((Observable<FragmentEvent>) mLifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment pairs the latest event with its closing one, so a stream bound after START
        // ends at STOP, and one bound after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycle.bindFragment(mLifecycleSubject);
    }

    // 准备状态切换
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Opening callbacks call super first and then emit, so observers see the fragment already
        // in its new state.
        mLifecycleSubject.onNext(FragmentEvent.ATTACH);
        mNaviEmitter.onAttach(activity);
    }

    // 开始状态切换
    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(FragmentEvent.START);
        mNaviEmitter.onStart();
    }

    // 恢复状态切换
    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(FragmentEvent.RESUME);
        // Runs after the RESUME event, telling the delegate that transactions held back by
        // safeCommit can now go through.
        mSupportFragmentTransactionDelegate.onResumed();
        mNaviEmitter.onResume();
    }

    // 暂停状态
    @Override
    public void onPause() {
        // Closing callbacks emit before super, so streams set to end here stop while the fragment
        // is still in its prior state.
        mLifecycleSubject.onNext(FragmentEvent.PAUSE);
        mNaviEmitter.onPause();
        super.onPause();
    }

    // 停止状态
    @Override
    public void onStop() {
        mLifecycleSubject.onNext(FragmentEvent.STOP);
        mNaviEmitter.onStop();
        super.onStop();
    }

    // 销毁状态
    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(FragmentEvent.DESTROY);
        mNaviEmitter.onDestroy();
        super.onDestroy();
    }

    // 抽离状态
    @Override
    public void onDetach() {
        mLifecycleSubject.onNext(FragmentEvent.DETACH);
        mNaviEmitter.onDetach();
        super.onDetach();
    }
}
