/*
 * Lets the user confirm or edit a username and optionally pick an avatar image, then submits the
 * account through the presenter. onAttach requires the host activity to implement
 * ui.login.LoginView, and the fragment reports back to it: backToStart for the title bar's back
 * button, and accountSettingSuccess once showUserInfo arrives. onViewCreated configures the
 * widgets that bindViews has looked up, so it relies on those fields already being bound. The
 * enter button and the keyboard's done action both go through submitAccount, which needs a
 * non-blank username. An image picked through onActivityResult (request 66) sets avatarPath, and
 * avatarPath decides which presenter call submitAccount makes.
 */
package com.vallevo.livestreaming.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.yongchun.library.view.ImageSelectorActivity;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.io.FileLoggerConfig;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.login.di.LoginComponent;
import com.vallevo.livestreaming.ui.login.mvp.LoginPresenter;
import com.vallevo.livestreaming.ui.login.mvp.LoginView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ConstantConditions")
@FragmentWithArgs
public class AccountSettingFragment extends BaseFragment<LoginView,LoginPresenter> implements LoginView {

    /**
     * Compared with the display height in raw pixels. For example, 1920 px takes the tall-screen
     * branch and 800 px takes the fixed-layout branch.
     */
    public static final int SMALL_SCREEN_HEIGHT = 900;
    /**
     * Converted with DeviceUtils.dpToPx and used as the avatar's top margin on short screens only.
     */
    public static final int AVATAR_MARGIN_DP = 15;

    @Inject
    EventBus eventBus;


    @Inject
    Resources resources;

    /**
     * Host activity cast in onAttach and cleared in onDestroy. The type is fully qualified because
     * the fragment itself implements the mvp LoginView, a different interface with the same simple
     * name.
     */
    com.vallevo.livestreaming.ui.login.LoginView controller;

    @Arg
    String avatarUrl;
    /**
     * Updated on every keystroke by the text watcher and trimmed wherever it is read, so submit
     * and saved state see the latest text.
     */
    @Arg
    String username;

    CenterTitleSideButtonBar titleBar;
    SimpleDraweeView avatarView;
    EditText usernameEdit;
    TextView enterButton;

    private static final String SAVED_STATE_AVATAR_URL = "saved_state_avatar_url";
    private static final String SAVED_STATE_USERNAME = "saved_state_username";

    /**
     * Stays empty until an image comes back from the selector. While it is empty, submitAccount
     * skips the avatar branch.
     */
    String avatarPath="";

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Only the activity is checked, not a parent fragment, so hosting this fragment in any
        // other activity throws.
        if (getActivity() instanceof com.vallevo.livestreaming.ui.login.LoginView) {
            controller = (com.vallevo.livestreaming.ui.login.LoginView) getActivity();
        } else {
            throw new IllegalStateException("Parent activity or fragment must implement LoginController");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_account_setting;
    }

    @Override
    public void onViewCreated(final View view,@Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleBar.setLeftButtonOnClickListener(this::onBackClicked);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // set avatar url
        if (!TextUtils.isEmpty(avatarUrl) && savedInstanceState != null) {
            avatarUrl = savedInstanceState.getString(SAVED_STATE_AVATAR_URL, "");
        }
        avatarView.setImageURI(Uri.parse(avatarUrl));

        // set username editor
        usernameEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(45)});
        // Set after the 45-character filter is installed, and TextView applies filters in setText,
        // so a longer initial username is cut to 45 characters.
        usernameEdit.setText(username);
        // Added after setText, so the initial text does not fire the watcher. The username field
        // already holds that value.
        usernameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                username = s.toString();
                enterButton.setEnabled(isUsernameValid());
            }
        });

        usernameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Wired to the IME_ACTION_DONE set just above, so the keyboard's done key can submit.
        usernameEdit.setOnEditorActionListener(this::onEditorAction);

        // init enter button
        enterButton.setEnabled(isUsernameValid());

        // Open the keyboard on tall screens, otherwise keep the layout fixed
        final int heightPixels = resources.getDisplayMetrics().heightPixels;
        // Tall screens resize the window for the keyboard and open it at once. Short screens keep
        // the layout still and pull the avatar up instead. This overrides the input mode set
        // earlier in this method.
        if (heightPixels > SMALL_SCREEN_HEIGHT) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            KeyboardUtils.showSoftInput2(usernameEdit);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            // Edits the avatar's existing layout params object in place rather than assigning a
            // new one.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
            params.topMargin = DeviceUtils.dpToPx(AVATAR_MARGIN_DP);

        }
    }

    void onBackClicked(final View view) {
        controller.backToStart();
    }


    /**
     * Consumes the done action only when it actually submits. Returning false otherwise lets the
     * default editor handling run.
     */
    boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_DONE) && isUsernameValid()) {
            submitAccount();
            return true;
        }
        return false;
    }

    /**
     * 提交用户名、头像信息
     */
    void submitAccount() {
        // Repeated here because the enter button's click also reaches this method, not just the
        // guarded editor action.
        if (!isUsernameValid()) {
            return;
        }
        // Without a picked image, it shows progress and calls presenter.login with a null first
        // argument and the trimmed name. With one, it toasts that the avatar is uploading and
        // passes the local path to presenter.sendVerifyCode.
        if(TextUtils.isEmpty(avatarPath)){
            showProgress();
            presenter.login(null, username.trim());
        }else{
            ToastUtils.showShortToast(R.string.edit_user_info_uploading_avatar);
            presenter.sendVerifyCode(avatarPath);
        }
    }

    /**
     * A name of only spaces trims to empty and counts as invalid. This requires username to be
     * non-null.
     */
    private boolean isUsernameValid() {
        return !TextUtils.isEmpty(username.trim());
    }

    void onSubmitClicked(final View view) {
        submitAccount();
    }


    void onAvatarClicked(final View view) {
        openImageSelector();
    }



    // 选择头像
    void openImageSelector(){
        // Request code 66 must match the check in onActivityResult, otherwise the picked image is
        // ignored.
        Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
        intent.putExtra("SelectMode", 2);
        intent.putExtra("EnableCrop", false);
        startActivityForResult(intent, 66);
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        // Injects eventBus and resources from the host's LoginComponent, and takes the presenter
        // from getAccountRouter rather than creating a new one.
        LoginComponent loginComponent = getComponent(LoginComponent.class);
        loginComponent.injectAccountSettingFragment(this);
        presenter = loginComponent.getAccountRouter();
    }

    @Override
    protected void bindViews(final View view) {
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        avatarView = ButterKnife.findById(view, R.id.iv_avatar);
        usernameEdit = ButterKnife.findById(view, R.id.et_username);
        enterButton = ButterKnife.findById(view, R.id.tv_enter);
        // Click listeners are set here and removed in unbindViews, so their lifetime follows the
        // bound views.
        enterButton.setOnClickListener(this::onSubmitClicked);
        avatarView.setOnClickListener(this::onAvatarClicked);

    }

    @Override
    protected void unbindViews() {
        enterButton.setOnClickListener(null);
        avatarView.setOnClickListener(null);

        // Dropping the view references lets the views be collected while the fragment instance
        // itself survives.
        titleBar = null;
        avatarView = null;
        usernameEdit = null;
        enterButton = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any other request or a cancelled pick falls through to super without changing the
        // avatar.
        if ( resultCode == Activity.RESULT_OK
                && requestCode == 66) {
            @SuppressWarnings("unchecked")
            final ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");

            avatarView.setImageURI(FileLoggerConfig.toUri(list.get(0)));
            avatarPath = list.get(0);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putString(SAVED_STATE_AVATAR_URL, avatarUrl);
        // The username is saved trimmed, so leading and trailing spaces are not kept in saved
        // state.
        outState.putString(SAVED_STATE_USERNAME, username.trim());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showError(String msg) {
        presenter.login(msg, username.trim());

    }

    @Override
    public void showMessage(final String message) {

        ToastUtils.showShortText(message);
    }

    @Override
    public void showUserInfo(final Self self) {
        // A successful account update is treated as finishing setup, so the host activity moves
        // on.
        controller.accountSettingSuccess();
    }

    @Override
    public void hideLoading() {
        ToastUtils.showShortToast(R.string.user_home_set_username_illegal);

    }
}
