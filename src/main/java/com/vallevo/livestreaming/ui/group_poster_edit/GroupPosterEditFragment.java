/*
 * Lets the user edit a group poster on a template and then upload it. bindViews fills the poster
 * view from saved state keyed by the group id, falling back to defaults built from the user's name
 * and avatar and the group's introduction. The background can be swapped through an image picker,
 * whose result comes back via onActivityResult. Save stores the state, shows progress and hands
 * the poster view to the presenter, which calls showGroup on success. Both that path and the close
 * button open the group's QR code screen and finish the host activity.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundleField;
import com.yongchun.library.view.ImageSelectorActivity;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_poster_edit.di.GroupPosterEditComponent;
import com.vallevo.livestreaming.ui.group_poster_edit.mvp.GroupPosterEditPresenter;
import com.vallevo.livestreaming.ui.group_poster_edit.mvp.GroupPosterEditView;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import onactivityresult.ActivityResult;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.android.ylposter.PosterState;
import tv.evrovel.android.ylposter.YLPosterBase;

/**
 * 群海报编辑
 */
public class GroupPosterEditFragment
    extends BaseFragment<GroupPosterEditView, GroupPosterEditPresenter>
    implements GroupPosterEditView {

    /**
     * Request code for the image picker; it must match the 101 that the result router checks.
     */
    private static final int REQUEST_PICK_IMAGE = 101;

    @AutoBundleField
    Group mGroup;

    @AutoBundleField
    int mTemplateId;

    @AutoBundleField
    Uri mGroupQrCode;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.mPoster)
    YLPosterBase mPoster;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Override
    protected void injectDependencies() {
        GroupPosterEditComponent component = getComponent(GroupPosterEditComponent.class);
        component.injectFragment(this);
        this.presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View contentView) {
        super.bindViews(contentView);

        mTitleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(v);
            }
        });

        mTitleBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick(v);
            }
        });

        // mGroup must already hold its argument here, because its id is the key both for the
        // poster's save key and for the stored PosterState.
        mPoster.setSaveKey(String.valueOf(mGroup.id()));
        // PosterState.load reads the state saved under the group id and is given a default built
        // from the user's name, the introduction (empty when null), the default slogan and the
        // avatar as background.
        mPoster.setup(ValleVoApp.selfInfo().yolo_id(), ValleVoApp.selfName(), mGroupQrCode,
            PosterState.load(PreferenceUtils.getPreferences(), String.valueOf(mGroup.id()),
                PosterState.builder()
                    .title(ValleVoApp.selfName())
                    .desc(mGroup.introduction() == null ? "" : mGroup.introduction())
                    .slogan(resources.getString(R.string.poster_default_slogan))
                    .bg(Uri.parse(ValleVoApp.selfAvatar()).toString())
                    .build()));
    }

    void onCloseClick(View it) {
        openGroupQrCode(mGroup);
    }

    void onSaveClick(View it) {
        submitPoster();
    }

    private void submitPoster() {
        showProgress();
        // State is saved before the upload starts, so the edits stay in preferences even if the
        // upload later fails.
        mPoster.saveState(PreferenceUtils.getPreferences());
        // Passes the poster view itself, because the presenter captures that view's rendering to a
        // file.
        presenter.onItemClick(mGroup.id(), mTemplateId, mPoster);
    }

    @OnClick(R.id.mChangePosterBg)
    public void changePosterBg() {
        Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
        intent.putExtra("SelectMode", 2);
        intent.putExtra("ShowCamera", true);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ActivityResult dispatches to the @OnActivityResult handler below, which runs only for
        // REQUEST_PICK_IMAGE with RESULT_OK.
        ActivityResult.onResult(requestCode, resultCode, data)
            .into(this);
    }

    @OnActivityResult(requestCode = REQUEST_PICK_IMAGE, resultCodes = Activity.RESULT_OK)
    public void onImagePicked(Intent result) {
        // A null intent, or a missing or empty outputList, leaves the background unchanged; when
        // several paths come back, only the first is used.
        if (result != null) {
            List<String> imagePaths =
                (List<String>) result.getSerializableExtra("outputList");
            if (imagePaths != null && !imagePaths.isEmpty()) {
                mPoster.setBackgroundImage(Uri.fromFile(new File(imagePaths.get(0))));
            }
        }
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        // Template 2 uses the adhere layout; any other id, for example 1 or 0, falls back to the
        // snow layout.
        switch (mTemplateId){
            case 2:
                return R.layout.fragment_group_poster_edit_adhere;
            default:
                return R.layout.fragment_group_poster_edit_snow;
        }
    }

    @Override
    public void showGroup(Group info) {
        // Called by the presenter after a successful save; progress is stopped before leaving the
        // screen.
        stopProgress(true);
        openGroupQrCode(info);
    }

    private void openGroupQrCode(Group info) {
        startActivity(QrCodeActivity.showGroupQrCode(getContext(), info));

        // Finishing the host activity closes this fragment too, so the QR code screen replaces the
        // editor.
        getActivity().finish();
    }
}
