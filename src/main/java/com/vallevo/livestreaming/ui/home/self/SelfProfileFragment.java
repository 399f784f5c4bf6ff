package com.vallevo.livestreaming.ui.home.self;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOActivity;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpActivity;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryActivity;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.group_list.GroupListActivity;
import com.vallevo.livestreaming.ui.home.di.HomeComponent;
import com.vallevo.livestreaming.ui.home.self.contract.SelfPresenterContract;
import com.vallevo.livestreaming.ui.home.self.contract.SelfViewContract;
import com.vallevo.livestreaming.ui.login.LoginActivityAutoBundle;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessageActivity;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 我: 自己的头像、昵称和 YOLO 号, 以及自己的各个页面入口和退出登录
 */
public class SelfProfileFragment extends BaseFragment<SelfViewContract, SelfPresenterContract>
        implements SelfViewContract {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    private View mLlSelfInfo;
    private SimpleDraweeView mAvatar;
    private TextView mTvName;
    private TextView mTvYoloId;
    private View mTvMyGroups;
    private View mTvBonusHistory;
    private View mTvUserVerify;
    private View mTvSystemMessage;
    private View mTvAutoStartHelp;
    private View mTvAbout;
    private View mTvLogout;

    @Override
    protected void injectDependencies() {
        HomeComponent component = getComponent(HomeComponent.class);
        component.inject(this);
        presenter = component.selfPresenter();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_self_profile;
    }

    @Override
    protected void bindViews(View view) {
        mLlSelfInfo = ButterKnife.findById(view, R.id.mLlSelfInfo);
        mAvatar = ButterKnife.findById(view, R.id.mAvatar);
        mTvName = ButterKnife.findById(view, R.id.mTvName);
        mTvYoloId = ButterKnife.findById(view, R.id.mTvYoloId);
        mTvMyGroups = ButterKnife.findById(view, R.id.mTvMyGroups);
        mTvBonusHistory = ButterKnife.findById(view, R.id.mTvBonusHistory);
        mTvUserVerify = ButterKnife.findById(view, R.id.mTvUserVerify);
        mTvSystemMessage = ButterKnife.findById(view, R.id.mTvSystemMessage);
        mTvAutoStartHelp = ButterKnife.findById(view, R.id.mTvAutoStartHelp);
        mTvAbout = ButterKnife.findById(view, R.id.mTvAbout);
        mTvLogout = ButterKnife.findById(view, R.id.mTvLogout);

        mLlSelfInfo.setOnClickListener(v -> startActivity(EditInfoActivity.newIntent(getContext(), false)));
        mTvMyGroups.setOnClickListener(v -> startActivity(GroupListActivity.newInstance(getContext())));
        mTvBonusHistory.setOnClickListener(v -> startActivity(BonusHistoryActivity.newIntent(getContext())));
        mTvUserVerify.setOnClickListener(v -> startActivity(
                UserVerifyActivity.newInstance(getContext(), UserVerifyActivity.ACTION_LIST)));
        mTvSystemMessage.setOnClickListener(v -> startActivity(SystemMessageActivity.newIntent(getContext())));
        mTvAutoStartHelp.setOnClickListener(v -> startActivity(AutoStartHelpActivity.newIntent(getContext())));
        mTvAbout.setOnClickListener(v -> startActivity(AboutYOLOActivity.newIntent(getContext())));
        mTvLogout.setOnClickListener(v -> confirmLogout());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadSelfInfo();
        presenter.refreshSelf();
    }

    @Override
    protected void unbindViews() {
        mLlSelfInfo.setOnClickListener(null);
        mTvMyGroups.setOnClickListener(null);
        mTvBonusHistory.setOnClickListener(null);
        mTvUserVerify.setOnClickListener(null);
        mTvSystemMessage.setOnClickListener(null);
        mTvAutoStartHelp.setOnClickListener(null);
        mTvAbout.setOnClickListener(null);
        mTvLogout.setOnClickListener(null);
        mLlSelfInfo = null;
        mAvatar = null;
        mTvName = null;
        mTvYoloId = null;
        mTvMyGroups = null;
        mTvBonusHistory = null;
        mTvUserVerify = null;
        mTvSystemMessage = null;
        mTvAutoStartHelp = null;
        mTvAbout = null;
        mTvLogout = null;
    }

    private void confirmLogout() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.self_logout_confirm)
                .positiveText(R.string.text_ok)
                .negativeText(R.string.text_cancel)
                .onPositive((dialog, which) -> presenter.logout2())
                .show();
    }

    @Override
    public void showSelfInfo(Self self) {
        if (mTvName == null) {
            return;
        }
        mAvatar.setImageURI(Uri.parse(TextUtils.isEmpty(self.avatar_url()) ? "" : self.avatar_url()));
        mTvName.setText(self.username());
        mTvYoloId.setText(resources.getString(R.string.self_yolo_id_formatter, self.yolo_id()));
    }

    @Override
    public void showLoadError() {
        ToastUtils.showShortToast(R.string.self_logout_fail);
    }

    @Override
    public void onLogoutSucceeded() {
        startActivity(LoginActivityAutoBundle.createIntentBuilder(false).createIntent(getContext()));
        getActivity().finish();
    }
}
