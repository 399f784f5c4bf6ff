/*
 * Lets the user rename a group in a single text field, pre-filled with the current name and capped
 * at 24 characters of input. Two text observers keep currentName in step with the field: one
 * enables the title bar's right button, and the other submits on the keyboard's Done action.
 * Submitting, whether by that button or by Done, sends the trimmed name through the presenter. The
 * presenter's success callback closes the fragment through the host activity's ActionListener, and
 * its failure callback shows a toast.
 */
package com.vallevo.livestreaming.ui.group_setting;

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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.umeng.analytics.MobclickAgent;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.group_setting.di.GroupSettingComponent;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupNamePresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupNameView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Arguments are set through the generated builder; originalName must be non-null, because
 * onViewCreated reads its length.
 */
@FragmentWithArgs
public class EditGroupNameFragment extends BaseFragment<GroupNameView, GroupNamePresenter> implements GroupNameView {

    /**
     * Set from the host activity in onAttach and cleared in onDetach, so it is only valid while
     * the fragment is attached.
     */
    private ActionListener listener;

    @Inject
    EventBus eventBus;

    private CenterTitleSideButtonBar titleBar;
    private ClearableEditText editText;
    private TextView yoloIdHint;
    private TextView numberCount;

    @Arg
    Long groupId;

    @Arg
    String title;

    @Arg
    String originalName;

    /**
     * Mirrors the field's latest text, always untrimmed; isNameChanged and submitName compare it
     * with originalName.
     */
    private String currentName;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_edit_user_info_edit_one;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }


    @Override
    protected void bindViews(View view) {
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        editText = ButterKnife.findById(view, R.id.mEtContent);
        yoloIdHint = ButterKnife.findById(view, R.id.mTvEditYoloIdHint);
        numberCount = ButterKnife.findById(view, R.id.mTvNumberCount);
    }

    @Override
    protected void unbindViews() {
        titleBar = null;
        editText = null;
        yoloIdHint = null;
        numberCount = null;
    }

    @Override
    protected void injectDependencies() {
        GroupSettingComponent component = getComponent(GroupSettingComponent.class);
        component.injectEditGroupNameFragment(this);
        // The presenter comes from the shared group-setting component rather than being injected
        // as a field.
        presenter = component.getGroupSettingView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast at attach time, so exitWithoutSaving can later call listener without a null
        // or type check.
        if (!(activity instanceof ActionListener)) {
            throw new IllegalStateException("Parent activity must implement ActionListener");
        }
        listener = (ActionListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        currentName = originalName;
        editText.setText(currentName);
        // Places the cursor after the pre-filled name.
        editText.setSelection(currentName.length());
        // The filter is installed after setText, so it limits later edits and does not cut a
        // longer original name.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(24)
        });

        // Each text change refreshes currentName and toggles the title bar's right-hand state. A
        // valid change uses enableRightButton() and an unchanged or empty name uses
        // disableRightButton(). Errors are ignored, so the subscription stays alive.
        addSubscribe(
                editText.textChanges()
                        .subscribe(new Action1<CharSequence>() {
                            @Override
                            public void call(CharSequence text) {
                                currentName = text.toString();
                                if (isNameChanged()) {
                                    titleBar.enableRightButton();
                                } else {
                                    titleBar.disableRightButton();
                                }
                            }
                        }, RxUtils.IgnoreErrorProcessor)
        );

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addSubscribe(
                editText.editorActions()
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer actionId) {
                                // Done does nothing unless the name has changed, so the keyboard
                                // stays open on an unchanged or blank name.
                                if (actionId == EditorInfo.IME_ACTION_DONE && isNameChanged()) {
                                    submitName();
                                    editText.hideKeyboard();
                                }
                            }
                        }, RxUtils.IgnoreErrorProcessor)
        );

        titleBar.setTitle(title);
        // Starts disabled because the field begins equal to originalName; only a text change can
        // enable it.
        titleBar.disableRightButton();
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                exitWithoutSaving();
            }
        });
        titleBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                submitName();
            }
        });

        yoloIdHint.setVisibility(View.GONE);
        numberCount.setVisibility(View.GONE);

        // Focuses the field and shows the keyboard after 100 ms, once the view has been laid out.
        editText.postDelayed(this::clearInput, 100);
    }

    void clearInput() {
        // By the time the delayed call runs, the view may already be unbound and editText null.
        if (editText != null) {
            editText.focusAndShowKeyboard();
        }
    }

    /**
     * Also used after a successful update, so it is the single exit path; the activity removes
     * this fragment by its tag.
     */
    private void exitWithoutSaving() {
        editText.hideKeyboard();
        listener.finishSetGroupName();
    }

    private void submitName() {
        if (isNameChanged()) {

            // Handles a change in surrounding whitespace only: with original "Team" and current
            // "Team ", isNameChanged is true but the trimmed text matches, so no request is sent.
            if (TextUtils.equals(currentName.trim(), originalName)) {
                exitWithoutSaving();
            } else {
                // The trimmed name is sent. An all-whitespace name such as "  " fails
                // isNameChanged, so the sent name is never empty.
                presenter.updateGroupName(groupId, currentName.trim());    //去掉空白字
                // Logged when the request is sent, before the result is known.
                MobclickAgent.onEvent(getActivity(), "edit_group_name");
            }
        }
    }

    /**
     * This compares the untrimmed text, so edits to surrounding whitespace count as changes here.
     * A name made only of whitespace counts as empty.
     */
    private boolean isNameChanged() {
        return !TextUtils.isEmpty(currentName)
                && TextUtils.getTrimmedLength(currentName) > 0
                && !TextUtils.equals(currentName, originalName);
    }

    @Override
    public void onNameUpdated() {
        // The fragment only closes on success; on failure it stays open so the user can retry.
        exitWithoutSaving();
    }

    @Override
    public void onNameUpdateFailed() {
        ToastUtils.showShortToast(R.string.group_name_set_fail);
    }

    public interface ActionListener {
        void finishSetGroupName();
    }
}
