/*
 * Shows one image full screen in a BigImageView, loaded from the mUri argument. A tap finishes the
 * host activity. A long press opens a list dialog whose choices either save the image to the
 * gallery, with the result shown as a toast, or pass the current image file to a QrScanHelper.
 * Dependencies and the presenter come from the ViewBigImageComponent, which is fetched through
 * getComponent, so the host has to expose that component.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageSaveCallback;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.group_join.QrScanHelper;
import com.vallevo.livestreaming.ui.view_big_image.di.ViewBigImageComponent;
import com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImagePresenter;
import com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImageView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import tv.evrovel.im.core.ChatRepository;

public class ViewBigImageFragment extends BaseFragment<ViewBigImageView, ViewBigImagePresenter> implements ViewBigImageView {

    @AutoBundleField
    Uri mUri;

    @Inject
    EventBus bus;
    @Inject
    Resources resources;
    @Inject
    GroupApi groupApi;
    @Inject
    ChatRepository chatRepository;


    @BindView(R.id.mBigImage)
    BigImageView mBigImage;
    private QrScanHelper qrScanner;

    @Override
    protected void injectDependencies() {
        // The host activity builds this component in initializeInjector, so it exists by the time
        // the fragment injects itself.
        ViewBigImageComponent component = getComponent(ViewBigImageComponent.class);
        component.injectFragment(this);
        // Takes the presenter from the component instead of constructing one here.
        presenter = component.getPresenter();
    }


    @OnClick(R.id.mBigImage)
    public void onClick() {
        getActivity().finish();
    }

    @OnLongClick(R.id.mBigImage)
    public boolean onLongClick() {
        // No dialog can be built without an attached context. Returning false leaves the long
        // press unconsumed.
        if (getContext() == null) {
            return false;
        }
        // The choices come from the big_image_ops array, and the selected choice is matched later
        // by its text.
        new MaterialDialog.Builder(getContext()).items(R.array.big_image_ops).itemsCallback(this::onItemSelected).show();
        return true;
    }

    void onItemSelected(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Choices are matched by their displayed text against the save_image and scan_qr_code
        // strings, so the array entries must equal those strings exactly. Any other entry does
        // nothing.
        if (TextUtils.equals(text, getString(R.string.save_image))) {
            mBigImage.saveImageIntoGallery();
        } else if (TextUtils.equals(text, getString(R.string.scan_qr_code))) {
            // qrScanner is set in onViewCreated, so this depends on the dialog only appearing
            // after the view is created.
            qrScanner.handleScanText(mBigImage.getCurrentImageFile());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new helper is created for each view, with the saved state and the current user's id.
        // The cast requires the host to be an AppCompatActivity.
        qrScanner = new QrScanHelper(this, (AppCompatActivity) getActivity(), savedInstanceState, bus, groupApi, chatRepository, false, ValleVoApp.selfUid());
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Runs after binding, so mBigImage is already assigned. The image source is the Uri taken
        // from the fragment's arguments.
        mBigImage.showImage(mUri);
        // Save results arrive only through this callback, and both outcomes are reported only as
        // short toasts.
        mBigImage.setImageSaveCallback(new ImageSaveCallback() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showShortToast(R.string.pic_save_success);
            }

            @Override
            public void onFail(Throwable throwable) {
                ToastUtils.showShortToast(R.string.pic_save_fail);

            }
        });
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_view_big_image;
    }
}
