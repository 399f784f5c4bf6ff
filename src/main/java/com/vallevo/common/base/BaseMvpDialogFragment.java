/*
 * Base for dialog fragments that act as Mosby MVP views. The presenter comes from
 * injectDependencies() or an overriding createPresenter2(); it is attached in onViewCreated and
 * detached in onDestroyView. onStart sizes, dims and places the title-less window through
 * overridable hooks, and the back key and outside touches can be switched off. Bus registration
 * lasts from view creation to onDestroy. Click streams and other subscriptions share one composite
 * that is cleared with the view. dismissWhenResumed holds a dismiss until the fragment is resumed.
 */
package com.vallevo.common.base;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnevex.autobundle.AutoBundle;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.CommonUtils;
import com.vallevo.common.utils.net.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 统一的DialogFragment类库,主要具备以下特性
 * 1. 提供进度框的使用
 * 2. 提供监听事件的时序管理
 * 3. 支持防止出现抖动间隔设置的rx监听
 */
public abstract class BaseMvpDialogFragment<P extends MvpPresenter> extends DialogFragment
        implements MvpView {

    // 对话框的背景设为最浅，以免影响到其他的正常显示
    private static final float DIM_AMOUNT = 0.2f;
    /**
     * Passed to requestFeature in onCreateView, which has to happen before the dialog's content is
     * set.
     */
    private static final int NO_TITLE_FEATURE = 1;
    /**
     * Filled by injection, by createPresenter2() or by setPresenterForUnitTest2(); onViewCreated
     * throws if it is still null.
     */
    protected P presenter;

    //布局初始化类
    @LayoutRes
    protected abstract int getLayoutRes();

    // EventBus
    @NonNull
    protected abstract EventBus getBus();

    //视图进行初始化操作
    protected abstract void bindViews(View view);

    //执行依赖注入
    protected abstract void injectDependencies();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoBundle.bind(this);
        FragmentArgs.inject(this);
        // Retained, so onDestroyView passes true to detachView unless a subclass clears it.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(NO_TITLE_FEATURE);
        getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        return inflater.inflate(getLayoutRes(), container, false);
    }

    /**
     * 视图绑定完毕后初始化数据
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs per view here, not in onCreate; the presenter is attached before
        // bindViews so bindings can already call it.
        injectDependencies();
        if (presenter == null) {
            presenter = createPresenter2();
            if (presenter == null) {
                throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
            }
        }
        presenter.attachView(this);
        bindViews(view);
        // The check skips a second registration when the retained instance rebuilds its view, and
        // the catch absorbs the exception EventBus throws for classes with no @Subscribe methods.
        if(!getBus().isRegistered(this)){
            try {
                getBus().register(this);
            } catch (EventBusException ex) {
                // mute error
            }
        }
    }

    /**
     * 显示DialogFragment之前需要重新设置弹窗的大小
     */
    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists, so the sizes from getWindowWidth() and
        // getWindowHeight() override the theme's.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Set the dim amount of the window.
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
        // set window's width and height
        window.setLayout(getWindowWidth(), getWindowHeight());
        // set dialog's gravity
        window.setGravity(getGravity());
        //设置Dialog背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);

        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no titleDivider id, so the divider is
        // recoloured only where it exists.
        int dividerId = resources.getIdentifier("titleDivider", "id", "android");
        if (dividerId > 0) {
            View divider = getDialog().findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(resources.getColor(android.R.color.transparent));
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A back press reaches the default handling, which cancels the dialog, only while
        // isBackPressAllowed() returns true.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (isBackPressAllowed()) {
                    super.onBackPressed();
                }
            }
        };
    }

    // 未处于前台时, 推迟到onResume再执行
    public void dismissWhenResumed() {
        // Dismisses the dialog at once only when resumed; otherwise pendingDismiss makes onResume
        // dismiss it.
        if (isResumed()) {
            dismiss();
        } else {
            pendingDismiss = true;
        }
    }

    /**
     * Reset by onResume when it dismisses the dialog, so a pending dismiss happens once.
     */
    private volatile boolean pendingDismiss = false;

    @Override
    public void onResume() {
        super.onResume();
        if (pendingDismiss) {
            pendingDismiss = false;
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach comes after super and before subscriptions are cancelled; onViewDestroyed runs
        // last as the subclass hook.
        presenter.detachView(getRetainInstance());
        unSubscribeAll();
        onViewDestroyed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here and not in onDestroyView keeps the dialog on the bus while a retained
        // instance's view is rebuilt.
        if (getBus().isRegistered(this)) {
            getBus().unregister(this);
        }
    }

    @NonNull
    protected P createPresenter2() {
        return presenter;
    }

    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    protected boolean isBackPressAllowed() {
        return true;
    }

    protected void onViewDestroyed() {
    }

    //获取当前DialogFragment的宽和高
    protected abstract int getWindowWidth();

    /**
     * Both values go straight to Window.setLayout in onStart.
     */
    protected abstract int getWindowHeight();

    protected <C> C getComponent2(Class<C> componentType) {
        // Same cast as in BaseFragment; a host without HasComponent throws ClassCastException.
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }

    /**
     * Made lazily by addSubscribe; cancelled and nulled by unSubscribeAll from onDestroyView.
     */
    private CompositeSubscription subscriptions = null;

    /**
     * 显示进度框
     *
     * @param msg
     */
    public void showProgress(String msg) {
        // With no host, or a host that is not a BaseActivity, these progress calls do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(msg);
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
     * 仅在单元测试中使用, 用于设置Presenter（方便初始化Fake实例）
     */
    public void setPresenterForUnitTest2(P presenter) {
        // Throws IllegalAccessError outside unit tests; otherwise it swaps the presenter and
        // attaches this dialog to it.
        if (!CommonUtils.isInUnitTest()) {
            throw new IllegalAccessError("setPresenterForUnitTest() should only used in unit tests!");
        }
        this.presenter = presenter;
        this.presenter.attachView(this);
    }


    /**
     * 添加订阅, 在视图销毁时统一取消
     *
     * @param subscription 需要管理的订阅对象
     */
    protected void addSubscribe(Subscription subscription) {
        // An unsubscribed composite cancels whatever is added, so a new one takes its place.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * 取消订阅 防止出现内存泄漏 在BView销毁时调用
     */
    protected void unSubscribeAll() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    /**
     * 为控件添加监听
     *
     * @param view
     * @param onClick
     */
    protected void listenOnClick(View view, Action1<Void> onClick) {
        // Clicks within one second of a delivered click are dropped: clicks at 0, 0.5 and 1.2 s
        // deliver the first and the last.
        addSubscribe(com.jakewharton.rxbinding.view.RxView.clicks(view)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onClick, RxUtils.IgnoreErrorProcessor));
    }


}
