/*
 * Shows the current user's QR card. The fragment takes its injected event bus, resources and
 * presenter from the host's QrCodeComponent, fills the header from the app's self info, and asks
 * the presenter for a square card image for mUid. The presenter answers through showQrImage, which
 * also enables saving. Title-bar buttons and a long press on the image are routed through small
 * listener classes back to package-private handlers here. The options dialog's save item asks the
 * presenter to save the mFlQrCode container, or shows a toast if no image has arrived yet.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBaseView;
import com.vallevo.livestreaming.ui.qr_code_viewer.di.QrCodeComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class MyQrCodeFragment
        extends BaseFragment<QrCodeBaseView,QrCodeBasePresenter<QrCodeBaseView>>
        implements QrCodeBaseView {

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvYoloId)
    TextView mTvYoloId;
    @BindView(R.id.mIvQrCode)
    ImageView mIvQrCode;
    /**
     * The uid whose card is fetched. Its argument key is mUid.
     */
    @AutoBundleField
    long mUid;
    @Inject
    EventBus bus;
    @Inject
    Resources resources;
    @BindView(R.id.mFlQrCode)
    ViewGroup mFlQrCode;

    /**
     * Set only in showQrImage. It stops saving until the code image has been shown.
     */
    private boolean hasQrImage = false;

    /**
     * The presenter is assigned here and bindViews dereferences it, so this step must have run
     * before views are bound.
     */
    @Override
    protected void injectDependencies() {
        QrCodeComponent qrCodeComponent = getComponent(QrCodeComponent.class);
        qrCodeComponent.injectMyQrCodeFragment(this);
        presenter = qrCodeComponent.getQrCodePresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        // Both buttons and the long press go through listener objects that call back into the
        // package-private handlers below.
        mTitleBar.setLeftButtonOnClickListener(MyQrCodeFinishClickListener.create(this));
        mTitleBar.setRightButtonOnClickListener(MyQrCodeOptionsClickListener.create(this));
        mIvQrCode.setOnLongClickListener(MyQrCodeLongClickListener.create(this));

        // Name, avatar and id come from ValleVoApp's self info, not from mUid, so another uid
        // would show this user's details beside that uid's code.
        mAvatar.setImageURI(Uri.parse(BitmapUtils.toCircleAvatarUrl(ValleVoApp.selfAvatar())));
        mTvName.setText(ValleVoApp.selfName());
        mTvYoloId.setText(String.format(resources.getString(R.string.yolo_id_formatter), ValleVoApp.selfInfo().yolo_id()));
        // Width and height both use qr_code_size, so the requested card is square; for example,
        // 600 by 600 pixels if the dimension resolves to 600.
        int size = resources.getDimensionPixelSize(R.dimen.qr_code_size);
        presenter.fetchUserCard(mUid, size, size);
    }

    /**
     * Reached from the title bar's left button. RESULT_OK is set before finish so that the
     * launching screen receives it.
     */
    void finishWithResult(View view) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    void onOptionsClick(View view) {
        showOptions();
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    boolean onLongClick(View view) {
        showOptions();
        return true;
    }

    @android.support.annotation.NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_qr_code;
    }

    @Override
    public void showQrImage(Uri uri) {
        mIvQrCode.setImageURI(uri);
        hasQrImage = true;
    }

    @Override
    public void showLoading(Boolean loading) {
        ToastUtils.showShortToast(loading ?
                R.string.pic_save_success : R.string.pic_save_fail);
    }

    void showOptions() {
        new MaterialDialog
                .Builder(getActivity()).items(R.array.qr_code_ops)
                .itemsCallback(MyQrCodeDialogListener.create(this))
                .show();
    }

    /**
     * Callback for a dialog item. Only the item text is used.
     */
    void onOptionSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        handleOption(text);
    }

    private void handleOption(CharSequence text) {
        // The choice is matched by its displayed text against save_image; any other item does
        // nothing.
        if (TextUtils.equals(text, resources.getString(R.string.save_image))) {
            if (hasQrImage) {
                presenter.saveCardImage(getActivity().getContentResolver(), mFlQrCode);
            } else {
                ToastUtils.showShortToast(R.string.save_qr_code_fail);
            }
        }
    }

}
