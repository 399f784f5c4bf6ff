/*
 * Shows a user's avatar full screen, with a menu of actions. mUid and mAvatarUrl come from the
 * fragment's arguments through UserAvatarFragmentAutoBundle. The right button opens the
 * self_avatar_ops menu and a long press on the image opens the big_image_ops menu.
 * onOptionSelected matches the chosen label. Upload opens ImageSelectorActivity with request code
 * 66, and onActivityResult sends the first returned path to presenter.saveNickname; its reply in
 * showNicknameCheck shows the new image. Save writes the image to the gallery, and scan passes the
 * current image file to QrScanHelper.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageSaveCallback;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundleField;
import com.yongchun.library.view.ImageSelectorActivity;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.edit_info.contract.NicknamePresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.NicknameView;
import com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent;
import com.vallevo.livestreaming.ui.group_join.QrScanHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

import tv.evrovel.im.core.ChatRepository;

public class UserAvatarFragment extends BaseFragment<NicknameView, NicknamePresenter> implements NicknameView {
    @BindView(R.id.mBigImage)
    BigImageView mBigImage;
    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    /**
     * Filled from the arguments bundle under the key "mUid"; decides whether the title is shown.
     */
    @AutoBundleField
    long mUid;

    @AutoBundleField
    String mAvatarUrl;

    @Inject
    EventBus bus;

    @Inject
    Resources resources;

    @Inject
    GroupApi groupApi;

    @Inject
    ChatRepository chatRepository;

    /**
     * Set in onAttach and cleared in onDetach; closeAvatarView checks it for null before closing.
     */
    private EditInfoView host;
    /**
     * Created in onViewCreated and used only by the scan option, so that option needs the view to
     * have been created.
     */
    private QrScanHelper avatarHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_avatar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof EditInfoView)) {
            throw new IllegalStateException("Parent activity must implement ProfileController");
        }
        host = (EditInfoView) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        // The avatar title is shown only for the user's own id; anyone else's avatar gets an empty
        // title.
        if (ValleVoApp.isMyself(mUid)) {
            mTitleBar.setTitle(resources.getString(R.string.self_user_home_avatar_title));
        } else {
            mTitleBar.setTitle("");
        }
        mTitleBar.showRightButton();
        mTitleBar.setRightButtonOnClickListener(this::onRightButtonClick);
        mTitleBar.setLeftButtonOnClickListener(this::onLeftButtonClick);
        // Returning true from onAvatarLongClick consumes the long press.
        mBigImage.setOnLongClickListener(this::onAvatarLongClick);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mAvatarUrl must be non-null here; Uri.parse is called on it directly.
        mBigImage.showImage(Uri.parse(mAvatarUrl));
        mBigImage.setImageSaveCallback(new ImageSaveCallback() {
            @Override
            public void onSuccess(String filePath) {
                ToastUtils.showShortToast(R.string.pic_save_success);
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShortToast(R.string.pic_save_fail);
            }
        });

        // Built with the activity, savedInstanceState, bus, groupApi, chatRepository and the own
        // user id.
        avatarHelper = new QrScanHelper(this, (AppCompatActivity) getActivity(), savedInstanceState, bus, groupApi, chatRepository, false, ValleVoApp.selfUid());
    }

    void onRightButtonClick(View view) {
        showAvatarOptions(false);
    }

    void onLeftButtonClick(View view) {
        closeAvatarView();
    }

    boolean onAvatarLongClick(View view) {
        showAvatarOptions(true);
        return true;
    }

    private void closeAvatarView() {
        if (host != null) {
            host.finishShowAvatar();
        }
    }

    @Override
    protected void unbindViews() {
        mTitleBar = null;
        mBigImage = null;
    }

    /**
     * The same dialog serves both entry points; only the item array differs: big_image_ops for a
     * long press, self_avatar_ops for the right button.
     */
    void showAvatarOptions(boolean isBigImage) {
        new MaterialDialog.Builder(getActivity())
                .items(isBigImage ? R.array.big_image_ops : R.array.self_avatar_ops)
                .itemsCallback(this::onOptionSelected)
                .show();
    }

    /**
     * Items are matched by label text, not by position i, so the order of items in either array
     * does not matter; a label that matches none does nothing.
     */
    void onOptionSelected(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
        if (TextUtils.equals(charSequence, getString(R.string.upload_avatar))) {
            // 上传图片
            Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
            // Extras read by ImageSelectorActivity: "SelectMode" is 2 and cropping is turned off.
            intent.putExtra("SelectMode", 2);
            intent.putExtra("EnableCrop", false);
            // Request code 66 must match the check in onActivityResult.
            startActivityForResult(intent, 66);
        } else if (TextUtils.equals(charSequence, resources.getString(R.string.save_image))) {
            mBigImage.saveImageIntoGallery();
        } else if (TextUtils.equals(charSequence, resources.getString(R.string.scan_qr_code))) {
            avatarHelper.handleScanText(mBigImage.getCurrentImageFile());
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

        component.injectUserAvatarFragment(this);

        presenter = component.getNicknamePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // Expects a non-empty "outputList" of file paths; only the first path is uploaded.
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            ToastUtils.showShortToast(R.string.edit_user_info_uploading_avatar);
            final String imgPath = images.get(0);
            // 调用接口更换头像
            presenter.saveNickname(imgPath);
        }
        // super is called for every result, including ones this fragment handles.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showNicknameCheck(boolean check, String avatar) {
        // On success the new URL replaces mAvatarUrl, so later reads use it; on failure the old
        // image stays and a toast is shown.
        if (check) {
            mAvatarUrl = avatar;
            mBigImage.showImage(Uri.parse(mAvatarUrl));
        } else {
            ToastUtils.showShortToast(R.string.update_user_info_fail);
        }
    }
}
