/*
 * Lets the user edit the remark for one friend, given that friend's uid and current remark as
 * fragment arguments. The text box tracks the typed text in currentRemark, and the right title-bar
 * button is enabled only while the trimmed text differs from the starting remark. Submitting from
 * that button or from the keyboard's done action hands the trimmed text to EditRemarkPresenter.
 * Its callbacks close the screen through the host ProfileView on success, or show a toast on
 * failure. The host activity must implement ProfileView, which onAttach checks.
 */
package com.vallevo.livestreaming.ui.profile.edit_remark;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.profile.ProfileView;
import com.vallevo.livestreaming.ui.profile.contract.EditRemarkPresenter;
import com.vallevo.livestreaming.ui.profile.contract.EditRemarkView;
import com.vallevo.livestreaming.ui.profile.injection.ProfileComponent;
import com.vallevo.livestreaming.utils.InputUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.functions.Action1;

@FragmentWithArgs
public class EditRemarkFragment extends BaseFragment<EditRemarkView, EditRemarkPresenter> implements EditRemarkView {

    /**
     * Uid of the friend whose remark is edited; -1 makes the screen close at once in
     * onViewCreated.
     */
    @Arg
    long uid;

    /**
     * Remark the screen starts with; every change check compares the trimmed typed text to this
     * value, and its length sets the cursor, so it must not be null.
     */
    @Arg
    String content;

    CenterTitleSideButtonBar titleBar;
    ClearableEditText editText;
    TextView yoloIdHint;
    TextView countText;
    @Inject
    EventBus bus;

    /**
     * Host activity, set in onAttach and cleared in onDetach; the screen is closed through it.
     */
    ProfileView controller;
    /**
     * Delay before the text box takes focus and the keyboard opens after the view is created.
     */
    public static final int FOCUS_DELAY_MS = 100;

    /**
     * Latest text in the box, kept untrimmed; it is trimmed only when compared or submitted.
     */
    String currentRemark;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_edit_user_info_edit_one;
    }

    @Override
    protected void bindViews(View view) {
        titleBar = (CenterTitleSideButtonBar) ButterKnife.findById(view, R.id.mTitleBar);
        editText = (ClearableEditText) ButterKnife.findById(view, R.id.mEtContent);
        yoloIdHint = (TextView) ButterKnife.findById(view, R.id.mTvEditYoloIdHint);
        countText = (TextView) ButterKnife.findById(view, R.id.mTvNumberCount);
    }

    /**
     * Nulls the views so a task that runs after the view is gone can detect it, as the delayed
     * focus task does.
     */
    @Override
    protected void unbindViews() {
        titleBar = null;
        editText = null;
        yoloIdHint = null;
        countText = null;
    }

    /**
     * Fails fast with IllegalStateException unless the host activity implements ProfileView, since
     * closing the screen goes through it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof  ProfileView) {
            controller = (ProfileView) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement ProfileController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentRemark = content;
        editText.setText(currentRemark);
        // Puts the cursor after the last character of the starting remark.
        editText.setSelection(currentRemark.length());
        // Caps input at 45 characters; the filter cuts longer typed or pasted text.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(45)});
        // Every text change refreshes currentRemark and the right button state; stream errors go
        // to RxUtils.IgnoreErrorProcessor.
        addSubscribe(editText.textChanges().subscribe(
                this::onRemarkChanged, RxUtils.IgnoreErrorProcessor));

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Submit from the keyboard's done action when the remark has changed
        addSubscribe(editText.editorActions().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                onImeAction(integer);
            }

            public void onImeAction(Integer integer) {
                // Any other action id, or done with the remark unchanged, does nothing and leaves
                // the keyboard open.
                if (integer == EditorInfo.IME_ACTION_DONE
                        && isRemarkChanged()) {
                    submitRemark();
                    editText.hideKeyboard();
                }
            }
        }, RxUtils.IgnoreErrorProcessor));

        titleBar.setTitle(getResources().getString(R.string.others_user_home_set_remark_hint));
        // Starts disabled because the text box begins with the unchanged remark.
        titleBar.disableRightButton();
        // The left button confirms through InputUtils.handleConfirm; the right button submits the
        // remark.
        titleBar.setLeftButtonOnClickListener(this::onConfirmClick);
        titleBar.setRightButtonOnClickListener(this::onCancelClick);

        yoloIdHint.setVisibility(View.GONE);
        countText.setVisibility(View.GONE);
        // A uid of -1 closes the screen without editing, after the rest of setup has already run.
        if (uid == -1) {
            timber.log.Timber.d("EditRemarkFragment:: invalid uid");
            controller.finishEditFriendRemark();
        }

        // Runs once, FOCUS_DELAY_MS after setup.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be unbound before the delay ends; unbindViews sets editText to
                // null, which this check catches.
                if (editText != null) {
                    editText.focusAndShowKeyboard();
                }
            }
        }, FOCUS_DELAY_MS);
    }

    /**
     * Example: with starting remark "Amy", typing "Amy " trims to "Amy", so the right button stays
     * disabled; typing "Amie" enables it.
     */
    void onRemarkChanged(CharSequence sequence) {
        currentRemark = sequence.toString();
        if (isRemarkChanged()) {
            titleBar.enableRightButton();
        } else {
            titleBar.disableRightButton();
        }
    }

    void onConfirmClick(View view) {
        confirmRemark();
    }

    void onCancelClick(View view) {
        submitRemark();
    }

    /**
     * Closes the screen only when InputUtils.handleConfirm returns true for this text box and
     * host; otherwise the screen stays open.
     */
    private void confirmRemark() {
        if (InputUtils.handleConfirm(editText, controller)) {
            editText.hideKeyboard();
            controller.finishEditFriendRemark();
        }
    }

    /**
     * Does nothing when the trimmed text equals the starting remark; otherwise the trimmed text
     * goes to the presenter, and the screen stays open until onRemarkUpdated or showUpdateFailed
     * is called.
     */
    private void submitRemark() {
        if (isRemarkChanged()) {
            if (TextUtils.equals(currentRemark.trim(), content)) {
                confirmRemark();
            } else {
                presenter.updateRemark(uid, currentRemark.trim());
            }
        }
    }

    /**
     * Only the typed text is trimmed and content is compared as given, so a starting remark of "
     * Amy" counts as changed even when untouched, because " Amy" trims to "Amy".
     */
    private boolean isRemarkChanged() {
        return !TextUtils.equals(currentRemark.trim(), content);
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return bus;
    }

    /**
     * The component fills the injected bus first, then supplies the presenter this fragment uses.
     */
    @Override
    protected void injectDependencies() {
        ProfileComponent component = getComponent(ProfileComponent.class);
        component.injectEditRemark(this);
        presenter = component.getEditRemarkPresenter();
    }

    /**
     * The saved remark argument is not used; success just hides the keyboard and closes the screen
     * through the host.
     */
    @Override
    public void onRemarkUpdated(String remark) {
        editText.hideKeyboard();
        controller.finishEditFriendRemark();
    }

    /**
     * The screen stays open with the typed text, so the user can submit again.
     */
    @Override
    public void showUpdateFailed() {
        ToastUtils.showShortToast(R.string.update_friend_remark_fail);
    }
}
