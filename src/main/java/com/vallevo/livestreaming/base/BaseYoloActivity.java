/*
 * Base for activities that need no presenter logic and that handle the in-app banner. A
 * TopDownArgs posted on the bus becomes a TopDownDialogFragment. That fragment calls back through
 * TopDownActionListener to open a chat room or the user's own profile.
 */
package com.vallevo.livestreaming.base;

import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.notify.TopDownDialogFragment;
import com.vallevo.livestreaming.ui.roomentrance.RoomEntranceActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本应用程序 Activity 的基类, 页面逻辑放在各自的 Fragment 中, 自身不需要 presenter
 * <p/>
 * 在前台时把推送横幅(TopDownArgs)显示在页面顶部, 并处理横幅的点击
 */
public abstract class BaseYoloActivity extends BaseMvpActivity<MvpView, MvpPresenter<MvpView>>
        implements TopDownDialogFragment.TopDownActionListener {

    /**
     * A bare MvpBasePresenter satisfies the MVP base class and adds no logic of its own.
     */
    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    /**
     * 应用内横幅通知, 只有前台页面显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNotifyEvent(TopDownArgs event) {
        // The fragment is added by tag with no container, so it shows as a dialog. Each event that
        // arrives while the activity is resumed adds another one.
        if (isCommitterResumed()) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(TopDownDialogFragment.newInstance(event), "TopDownDialogFragment"));
        }
    }

    /**
     * Each listener callback starts a new activity from an intent built by a static helper on the
     * target screen.
     */
    @Override
    public void joinImSingleConversation(long uid, long bcId) {
        startActivity(RoomEntranceActivity.newInstance4ImSingleLive(this, uid, false));
    }

    @Override
    public void joinImGroupConversation(long groupId, long bcId) {
        startActivity(RoomEntranceActivity.newInstance4ImGroupLive(this, groupId, false));
    }

    @Override
    public void jumpSelfProfile() {
        startActivity(HomeActivity.start2SelfProfile(this));
    }
}
