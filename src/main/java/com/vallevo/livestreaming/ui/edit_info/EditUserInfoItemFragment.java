/*
 * Edits one text field of the user's profile, chosen by infoType: 0, 1 or 3. Each edit is stored
 * in currentText, which isInputValid checks to enable or disable the title bar's right button and,
 * for type 3, to update a remaining-characters counter. The Done key or the right button calls
 * submitInput. That method either closes the screen when nothing changed, or shows progress and
 * sends the trimmed text to the presenter method for the type. The presenter replies through
 * saveName, saveIntro or saveLocation, which close the screen through host, or through
 * showErrorRes or showInputIllegal, which stop progress and report the problem.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.edit_info.contract.EditFieldPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditFieldView;
import com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent;
import com.vallevo.livestreaming.utils.EditTextHelper;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.functions.Action1;

@FragmentWithArgs
public class EditUserInfoItemFragment extends BaseFragment<EditFieldView, EditFieldPresenter> implements EditFieldView {

    /**
     * Delay before focusing the field and showing the keyboard, used both when the view first
     * appears and after the illegal-input dialog is dismissed.
     */
    public static final int DELAY_MILLIS = 100;

    CenterTitleSideButtonBar titleBar;
    ClearableEditText editText;
    TextView numberCountView;
    TextView yoloIdHint;

    @Inject
    EventBus bus;


    @Arg
    String title;
    @Arg
    String initialValue;
    @Arg
    int infoType;
    @Arg
    long userId;


    /**
     * Latest raw text from the field, trimmed only when checked or sent; it starts as initialValue
     * and is replaced on every text change.
     */
    String currentText;

    /**
     * Set in onAttach and cleared in onDetach; saveAndFinish and the presenter callbacks use it to
     * close the editor.
     */
    EditInfoView host;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_edit_user_info_edit_one;
    }

    @Override
    protected void bindViews(View rootView) {
        titleBar = ButterKnife.findById(rootView, R.id.mTitleBar);
        editText = ButterKnife.findById(rootView, R.id.mEtContent);
        yoloIdHint = ButterKnife.findById(rootView, R.id.mTvEditYoloIdHint);
        numberCountView = ButterKnife.findById(rootView, R.id.mTvNumberCount);
    }

    @Override
    protected void unbindViews() {
        titleBar = null;
        editText = null;
        yoloIdHint = null;
        numberCountView = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails at attach time, so later host calls can rely on the activity implementing
        // EditInfoView.
        if (!(activity instanceof EditInfoView)) {
            throw new IllegalStateException("Parent activity must implement ProfileController");
        }
        host = (EditInfoView) activity;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentText = initialValue;
        editText.setText(currentText);
        // The guard keeps length() from running on a null initialValue and puts the cursor after
        // the existing text.
        if (!TextUtils.isEmpty(currentText)) {
            editText.setSelection(currentText.length());
        }

        // info types: 0 nickname, 1 yolo id, 3 signature
        switch (infoType) {
            // Length caps are 45 characters for type 0 and 30 for types 1 and 3; other types get
            // no filter.
            case 0:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(45)});
                break;
            case 1:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                break;
            case 3:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                break;
            default:
                break;
        }
        // Every edit goes through onTextChanged, which keeps currentText, the right button and the
        // counter in step; stream errors are ignored.
        addSubscribe(editText.textChanges().subscribe(
                this::onTextChanged,
                RxUtils.IgnoreErrorProcessor
        ));

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addSubscribe(editText.editorActions().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer actionId) {
                // Done with invalid input does nothing, so the keyboard stays up and the user can
                // keep typing.
                if (actionId == EditorInfo.IME_ACTION_DONE && isInputValid()) {
                    submitInput();
                    editText.hideKeyboard();
                }
            }
        }, RxUtils.IgnoreErrorProcessor));

        titleBar.setTitle(title);
        // The right button starts disabled; onTextChanged enables it once isInputValid passes.
        titleBar.disableRightButton();
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The left button closes without sending anything, whatever was typed.
                saveAndFinish();
            }
        });
        titleBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                submitInput();
            }
        });

        switch (infoType) {
            case 0:
                yoloIdHint.setVisibility(View.GONE);
                numberCountView.setVisibility(View.GONE);
                break;
            case 1:
                yoloIdHint.setVisibility(View.VISIBLE);
                numberCountView.setVisibility(View.GONE);
                break;
            case 3:
                numberCountView.setVisibility(View.VISIBLE);
                // Shows how many of the 30 allowed characters remain, so an initialValue of 12
                // characters shows 18.
                numberCountView.setText(String.valueOf(30 - initialValue.length()));
                break;
            default:
                break;
        }
        // Focus is requested after DELAY_MILLIS; the null check covers unbindViews having cleared
        // editText before the delay ends.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editText != null) {
                    editText.focusAndShowKeyboard();
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * Called for every text change; the counter counts untrimmed characters, so 25 typed
     * characters in type 3 show 5.
     */
    void onTextChanged(CharSequence input) {
        currentText = input.toString();
        if (isInputValid()) {
            titleBar.enableRightButton();
        } else {
            titleBar.disableRightButton();
        }
        switch (infoType) {
            case 3:
                numberCountView.setText(String.valueOf(30 - currentText.length()));
                break;
            default:
                break;
        }
    }

    /**
     * Only types 0, 1 and 3 close the screen; for other types this hides the keyboard and stays.
     */
    private void saveAndFinish() {
        if (EditTextHelper.allNotNull(editText, host)) {
            editText.hideKeyboard();
            switch (infoType) {
                case 0:
                case 1:
                case 3:
                    host.finishEditSelfOneInfo();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For types 0 and 1 isInputValid already rejects text equal to initialValue, so the unchanged
     * branch is reached for type 3, whose input is always valid. Type 1 text goes to saveLocation,
     * not saveName.
     */
    private void submitInput() {
        if (isInputValid()) {
            if (TextUtils.equals(currentText.trim(), initialValue)) {
                saveAndFinish();
            } else {
                showProgress();
                switch (infoType) {
                    case 3:
                        presenter.saveIntro(currentText.trim());
                        break;
                    case 0:
                        presenter.saveName(currentText.trim());
                        break;
                    case 1:
                        presenter.saveLocation(currentText.trim());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Type 3 accepts anything, even empty text; type 1 needs non-empty, changed text with no inner
     * space ("a b" fails, " ab " trims to "ab" and passes); type 2 needs only a change; all other
     * types, 0 included, need non-empty, changed text.
     */
    private boolean isInputValid() {
        // Requires currentText to be non-null, which holds once onViewCreated has seeded it from a
        // non-null initialValue.
        String text = currentText.trim();
        switch (infoType) {
            case 3:
                return true;
            case 1:
                return !(TextUtils.isEmpty(text) || TextUtils.equals(text, initialValue)) && !text.contains(" ");
            case 2:
                return !TextUtils.equals(text, initialValue);
            default:
                return !(TextUtils.isEmpty(text) || TextUtils.equals(text, initialValue)) && !TextUtils.isEmpty(text);
        }
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void injectDependencies() {
        EditInfoComponent component = getComponent(EditInfoComponent.class);
        component.injectEditUserInfoItemFragment(this);

        // The presenter comes from the same component that just injected bus.
        presenter = component.getEditFieldPresenter();
    }

    /**
     * The three success callbacks do the same thing and ignore their argument: stop progress as
     * successful, hide the keyboard and close the editor.
     */
    @Override
    public void saveName(String nickname) {
        stopProgress(true);
        editText.hideKeyboard();
        host.finishEditSelfOneInfo();
    }

    @Override
    public void saveIntro(String signature) {
        stopProgress(true);
        editText.hideKeyboard();
        host.finishEditSelfOneInfo();
    }

    @Override
    public void saveLocation(String id) {
        stopProgress(true);
        editText.hideKeyboard();
        host.finishEditSelfOneInfo();
    }

    @Override
    public void showErrorRes(@StringRes int errorRes) {
        stopProgress(false);
        ToastUtils.showShortToast(errorRes);
    }


    @Override
    public void showInputIllegal() {
        stopProgress(false);
        // -1 marks an info type without a message; for such types no dialog is shown.
        int errorMessage = -1;
        switch (infoType) {
            case 3:
                errorMessage = R.string.user_home_set_signature_illegal;
                break;
            case 0:
                errorMessage = R.string.user_home_set_username_illegal;
                break;
            case 1:
                errorMessage = R.string.user_home_set_yolo_id_illegal;
                break;
            default:
                break;
        }
        if (errorMessage != -1) {
            new MaterialDialog.Builder(getActivity())
                    .content(errorMessage)
                    .negativeText(R.string.text_ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            // After OK, focus and the keyboard return with the same delay and null
                            // check as on first display, so the user can correct the text.
                            editText.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (editText != null) {
                                        editText.focusAndShowKeyboard();
                                    }
                                }
                            }, DELAY_MILLIS);
                        }
                    })
                    .show();
        }
    }
}
