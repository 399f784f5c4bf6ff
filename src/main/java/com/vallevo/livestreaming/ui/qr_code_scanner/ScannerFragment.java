/*
 * Runs the scanner screen within the activity's ScannerComponent. After injection it gives the
 * presenter the context and builds a QrScanHelper with the bus, group API, IM client and the
 * user's own id. Picking from the album starts an image selector for a result, and the first
 * returned path goes to the helper's handleScanText. When mPickImage is set on a fresh start, the
 * selector opens at once. The title bar's right button opens it again, and the left button closes
 * the activity.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.group_join.QrScanHelper;
import com.vallevo.livestreaming.ui.qr_code_scanner.di.ScannerComponent;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerPresenter;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

/**
 * Scans QR codes with the camera, or reads one from a picture chosen in the album. What a code
 * leads to (a profile, joining a group, a paid invitation) is handled by QrScanHelper.
 */
public class ScannerFragment extends BaseFragment<ScannerView, ScannerPresenter> implements ScannerView {

    /**
     * Ties the selector's result back to onActivityResult, which ignores any other request code.
     */
    private static final int REQUEST_PICK_IMAGE = 102;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    GroupApi groupApi;
    @Inject
    ChatRepository imClient;

    @AutoBundleField
    boolean mPickImage;

    CenterTitleSideButtonBar mTitleBar;

    private QrScanHelper scanner;

    @Override
    protected void injectDependencies() {
        ScannerComponent component = getComponent(ScannerComponent.class);
        component.injectFragment(this);
        presenter = component.presenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the helper is built. The presenter keeps only the application context
        // of what it is given.
        presenter.initContext(getContext());
        // The camera preview is put into mScannerPreview of this fragment's layout.
        scanner = new QrScanHelper(this, (AppCompatActivity) getActivity(), savedInstanceState,
                eventBus, groupApi, imClient, true, ValleVoApp.selfUid());
        // Only on a fresh start. After recreation savedInstanceState is non-null, so the selector
        // is not opened a second time.
        if (savedInstanceState == null && mPickImage) {
            pickImage();
        }
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mTitleBar = ButterKnife.findById(rootView, R.id.mTitleBar);
        mTitleBar.setLeftButtonOnClickListener(v -> getActivity().finish());
        mTitleBar.setRightButtonOnClickListener(v -> pickImage());
    }

    void pickImage() {
        Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
        // The extras use the key names that the selector reads. The chosen paths come back under
        // outputList.
        intent.putExtra("SelectMode", 2);
        intent.putExtra("ShowCamera", false);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent leaves the scanner as it is.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The list is cast without a check. Only the first path is scanned, and an empty or
            // missing list does nothing.
            List<String> imagePaths = (List<String>) data.getSerializableExtra("outputList");
            if (imagePaths != null && !imagePaths.isEmpty()) {
                scanner.handleScanText(imagePaths.get(0));
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scanner;
    }
}
