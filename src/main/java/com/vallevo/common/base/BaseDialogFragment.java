/*
 * Gives plain dialogs one shared lifecycle. onCreate binds the arguments into fields. onCreateView
 * removes the title bar, sets whether an outside touch cancels, and inflates the hooked layout.
 * onViewCreated then runs the injection and setup hooks in a fixed order, and onStart sizes, dims
 * and places the window. onDestroyView runs the release hooks and unsubscribes what
 * addSubscription gathered, so that work started for one view does not outlive it. A dismiss asked
 * for while not resumed is held in a flag and carried out by onResume.
 */
package com.vallevo.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.vallevo.common.app.HasComponent;
import com.zalnevex.autobundle.AutoBundle;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the plain (non-MVP) dialogs: a title-less window sized, dimmed and placed by the
 * subclass, dependency injection and view setup hooks, and subscriptions released with the view.
 * Every hook has a default, so a subclass overrides only what it needs; the size, gravity and
 * layout hooks fall through to their other names when not overridden.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    // 对话框的背景设为最浅，以免影响到其他的正常显示
    private static final float DIM_AMOUNT = 0.2f;

    /**
     * Created lazily by addSubscription and reset to null in onDestroyView, so a recreated view
     * starts with a fresh composite.
     */
    private CompositeSubscription mSubscriptions = null;

    /**
     * Set when dismissWhenResumed is called while not resumed; onResume then dismisses.
     */
    private volatile boolean mPendingDismiss = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the subclass's @AutoBundleField and @Arg fields, from its arguments (as the other bases do)
        AutoBundle.bind(this);
        FragmentArgs.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown embedded instead of as a dialog
        // (showsDialog false), so the window settings are skipped then.
        if (getDialog() != null) {
            if (!hasTitleBar()) {
                // requestFeature must run before the window's content is set, or it throws, which
                // is why it is done here and not in onStart.
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            // Both hooks must return true for an outside touch to cancel the dialog; true && false
            // gives false, and the dialog stays open.
            getDialog().setCanceledOnTouchOutside(
                    isCancelableOnTouchOutside() && isCanceledOnTouchOutside());
        }
        int layout = getLayoutId();
        // With a layout id of 0 the view is null, so the subclass must supply its own view;
        // onViewCreated and its hooks do not run for a null view.
        return layout == 0 ? null : inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs first so that the bind, init and listener hooks can use injected fields;
        // initData runs last, once views and listeners are ready.
        injectDependencies();
        // Each step has two names and both are called in turn (bindViews then bindView, initViews
        // then initView), so a subclass may override either one.
        bindViews(view);
        bindView(view);
        initViews(view);
        initView(view);
        setupListeners();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With the default 0.2 the screen behind is darkened lightly; dimAmount runs from 0 (no
        // dim) to 1 (fully dark).
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
        // Width and height fall to WRAP_CONTENT through the hook chains below unless a subclass
        // returns a pixel size or MATCH_PARENT.
        window.setLayout(getDialogWidth(), getDialogHeight());
        window.setGravity(getGravity());
        // A transparent window background removes the platform dialog frame, so only the layout's
        // own background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPendingDismiss) {
            // Cleared before dismiss so that the request is acted on once; a later resume does not
            // dismiss again.
            mPendingDismiss = false;
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The release hooks run before super.onDestroyView, while the subclass's view references
        // still point at the live views.
        releaseViews();
        unbindViews();
        unbindView();
        onViewDestroyed();
        releaseResources();
        if (mSubscriptions != null && !mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }
        // Nulling matters: an unsubscribed CompositeSubscription unsubscribes anything added to it
        // at once, so the next view needs a new one.
        mSubscriptions = null;
        super.onDestroyView();
    }

    /**
     * Dismisses now when resumed, otherwise at the next resume.
     */
    public void dismissWhenResumed() {
        // dismiss commits a fragment transaction, and that throws once the state is saved, so when
        // not resumed the call is deferred to onResume.
        if (isResumed()) {
            dismiss();
        } else {
            mPendingDismiss = true;
        }
    }

    /**
     * The subscription is cancelled when the view is destroyed.
     */
    protected void addSubscription(Subscription subscription) {
        // A composite that is already unsubscribed is replaced too, because adding to it would
        // cancel the new subscription straight away.
        if (mSubscriptions == null || mSubscriptions.isUnsubscribed()) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent, or a ClassCastException follows, and cast
        // throws the same if the component is not of componentType. Call only while attached,
        // since getActivity() is null before then.
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }

    //执行依赖注入
    protected void injectDependencies() {
        inject();
    }

    protected void inject() {
    }

    @LayoutRes
    protected int getLayoutId() {
        // Resolved getLayoutId → getLayoutRes → getLayoutResId, so overriding any one of them sets
        // the layout, and the outermost override wins.
        return getLayoutRes();
    }

    @LayoutRes
    protected int getLayoutRes() {
        return getLayoutResId();
    }

    /**
     * 0 means no layout: the subclass then builds its own view.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Same chain pattern: getDialogWidth → getWindowWidth → getWidth. Height and gravity below
     * follow it too.
     */
    protected int getDialogWidth() {
        return getWindowWidth();
    }

    protected int getWindowWidth() {
        return getWidth();
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return getWindowHeight();
    }

    protected int getWindowHeight() {
        return getHeight();
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return getDialogGravity();
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    protected boolean hasTitleBar() {
        return false;
    }

    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    protected void bindViews(View view) {
    }

    protected void bindView(View view) {
    }

    protected void initViews(View view) {
    }

    protected void initView(View view) {
    }

    protected void setupListeners() {
    }

    protected void initData() {
    }

    protected void releaseViews() {
    }

    protected void unbindViews() {
    }

    protected void unbindView() {
    }

    protected void onViewDestroyed() {
    }

    protected void releaseResources() {
    }
}
