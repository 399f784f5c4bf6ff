/*
 * Startup screen that picks the first real screen. onCreate starts the presenter, whose version
 * check calls showForceUpdate; without a forced update the presenter's session check calls
 * gotoLogin, needSetUsername or gotoHome. gotoHome starts the push service, makes sure the chat
 * client is logged in, then returns the launch intent to the presenter, which answers with
 * userAction, groupInviteAction or noAction. Navigation steps go through postOrRun, which can hold
 * them while the first-release logo shows, and each screen change finishes this activity.
 */
package com.vallevo.livestreaming.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.chat.EMClient;
import com.jaeger.library.StatusBarUtil;
import com.xiaomi.market.sdk.UpdateResponse;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseMvpActivity;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.login.LoginActivityAutoBundle;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.splash.di.DaggerSplashComponent;
import com.vallevo.livestreaming.ui.splash.di.SplashComponent;
import com.vallevo.livestreaming.ui.splash.mvp.SplashPresenter;
import com.vallevo.livestreaming.ui.splash.mvp.SplashView;
import com.vallevo.livestreaming.utils.PushHelper;
import com.vallevo.livestreaming.utils.UpdateHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tv.evrovel.im.core.ChatListener;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public class SplashActivity extends BaseMvpActivity<SplashView, SplashPresenter> implements HasComponent<SplashComponent>, SplashView {


    /**
     * Milliseconds the first-release logo stays up, counted from startTimeMillis; postOrRun waits
     * only the remainder, so after 1200 ms have elapsed a step is delayed 3000 - 1200 = 1800 ms.
     */
    public static final int FIRST_RELEASE_SHOW_TIME = 3000;

    private SplashComponent component;

    @Inject
    EventBus eventBus;
    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }
    @Inject
    ChatRepository chatRepository;
    @Inject
    IMNotificationManager imNotificationManager;

    @BindView(R.id.mFirstReleaseLogo)
    View mFirstReleaseLogo;

    private long startTimeMillis;
    private String channel;

    @Inject
    CommonApi commonApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the window and the inflated
        // layout use it.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wxentry);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.yolo_yellow));

        ButterKnife.bind(this);
        startTimeMillis = System.currentTimeMillis();
        channel = com.github.promeg.b.a.a.b_2.a(getApplicationContext());

        if(isFirstRelease(channel)) {
            mFirstReleaseLogo.setVisibility(View.VISIBLE);
        }
        // Started last, once the view is bound; the version request it fires drives every later
        // navigation callback.
        presenter.start();
    }

    // No channel currently shows the first-release logo
    private boolean isFirstRelease(String channel) {
        return false;
    }

    @Override
    protected void initializeInjector() {
        // Builds this screen's component on top of the application component and fills the @Inject
        // fields; createPresenter reads this.component, so it must run after this.
        this.component = DaggerSplashComponent.builder()
                .setApplicationComponent(ValleVoApp.getInstance().appComponent())
                .build();

        this.component.injectActivity(this);
    }


    @Override
    public SplashPresenter createPresenter() {
        return this.component.getPresenter();
    }

    @Override
    public SplashComponent getComponent() {
        return this.component;
    }

    @Override
    public void gotoLogin() {
        // Also reached when the chat login fails, so that failure lands on the login screen too.
        postOrRun(OpenLoginRunnable.create(this));
    }

    void openLoginScreen() {
        startActivity(LoginActivityAutoBundle.createIntentBuilder(false).createIntent(this));
        finish();
    }

    @Override
    public void gotoHome() {
        PushHelper.startPushService2(commonApi,true);

        checkLoginAndNavigate();
    }

    private void checkLoginAndNavigate(){
        // A chat session from an earlier run is reused; otherwise the chat login must report
        // onReady before notifications start and the intent is handled.
        if(EMClient.getInstance().isLoggedInBefore()){
            proceedWithIntent();
        } else {
            chatRepository.login(new ChatListener() {
                @Override
                public void onReady() {
                    imNotificationManager.start();
                    proceedWithIntent();
                }

                @Override
                public void onError(String errMsg) {
                    gotoLogin();
                }
            }, true);
        }
    }

    private void proceedWithIntent() {
        postOrRun(HandleIntentRunnable.create(this));
    }

    void dispatchIntent() {
        // The presenter answers this intent with exactly one of userAction, groupInviteAction or
        // noAction while the view is attached.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void needSetUsername() {
        postOrRun(OpenSetupLoginRunnable.create(this));
    }

    void openSetupLogin() {

        startActivity(LoginActivityAutoBundle.createIntentBuilder(true).createIntent(this));
        finish();
    }

    @Override
    public void update(UpdateResponse response) {
        UpdateHelper.showUpdateDialog(this, response);
    }


    /**
     * Holds steps posted with a delay so onDestroy can cancel them; only postOrRun's first-release
     * branch adds to it.
     */
    private List<Runnable> pendingRunnables = new ArrayList<>();


    // While the first-release logo is shown, navigation waits until its display time is over
    private void postOrRun(Runnable r) {
        // Because isFirstRelease returns false for every channel, each step currently runs at once
        // and nothing is queued.
        if (isFirstRelease(channel)) {
            pendingRunnables.add(r);
            mFirstReleaseLogo.postDelayed(r, FIRST_RELEASE_SHOW_TIME - (System.currentTimeMillis() - startTimeMillis));
        } else {
            r.run();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels delayed steps so none starts another activity or calls finish after this one is
        // destroyed.
        for (Runnable r : pendingRunnables) {
            mFirstReleaseLogo.removeCallbacks(r);
        }

    }

    @Override
    public synchronized void showForceUpdate(boolean forceUpdate) {
        if (forceUpdate) { //强制更新
            // The dialog cannot be dismissed by back or outside taps, so startup only continues
            // through its positive button.
            new MaterialDialog.Builder(this)
                    .content(R.string.force_update)
                    .positiveText(R.string.text_good)
                    .cancelable(false)
                    .onPositive(ForceUpdateClickListener.create(this))
                    .show();
        } else {
            presenter.handleSelf(ValleVoApp.selfInfo());
        }
    }

    void onForceUpdateConfirmed(MaterialDialog material, DialogAction which) {
        ToastUtils.showShortToast(R.string.force_update_init_tip);
        // Runs the market update check; its listener either shows an update dialog or resumes the
        // session check.
        presenter.checkUpdate();
    }

    @Override
    public void userAction(long userId) {
        boolean isMine = ValleVoApp.isMyself(userId);
        if (isMine) {
            // startActivities stacks the intents in order, so the home conversations screen sits
            // under the edit or profile screen and Back returns to it.
            startActivities(new Intent[]{HomeActivity.start2Conversations(this), EditInfoActivity.newIntent(this, false)});
        } else {
            startActivities(new Intent[]{
                    HomeActivity.start2Conversations(this),
                    ProfileActivity.newInstance4Others(this, userId,true)
            });
        }
        finish();
    }

    @Override
    public void groupInviteAction(String invitationCode) {
        startActivity(HomeActivity.startFromSharedInvitationCode(this, invitationCode));
        finish();
    }

    @Override
    public void noAction() {
        startActivity(HomeActivity.start2Conversations(this));
        finish();
    }

    /**
     * Empty marker posted on the event bus by the presenter just before it navigates to a user or
     * group invite link.
     */
    public static class SkipEvent {
    }
}
