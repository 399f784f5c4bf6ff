/*
 * Inflates a poster layout chosen by the group's PosterTemplate into a ViewStub, wraps it in the
 * matching holder, and asks the presenter for the QR card. When the card arrives, showUserCard
 * binds the holder and sets hasQrImage, which gates both sharing and saving. Sharing and saving
 * pass the poster view to the presenter. The presenter answers through showMessage with a path for
 * the share dialog and through showLoading with the save result. The left title button finishes
 * the activity with RESULT_OK.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.group_poster.PosterTemplate;
import com.vallevo.livestreaming.ui.qr_code_viewer.contract.GroupQrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.di.QrCodeComponent;
import com.vallevo.livestreaming.ui.qr_code_viewer.holder.AdhereHolder;
import com.vallevo.livestreaming.ui.qr_code_viewer.holder.DefaultHolder;
import com.vallevo.livestreaming.ui.qr_code_viewer.holder.PosterHolder;
import com.vallevo.livestreaming.ui.qr_code_viewer.holder.SnowHolder;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeView;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a group's poster in the group's template with a fresh invitation QR code. The poster can
 * be shared, or saved to the gallery from its options.
 */
public class GroupQrCodeFragment extends BaseFragment<QrCodeView, GroupQrCodeBasePresenter>
        implements QrCodeView {

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;
    @BindView(R.id.mPosterContainer)
    ViewStub mPosterContainer;
    /**
     * Read from the fragment arguments. It picks the template, and its id selects the card.
     */
    @AutoBundleField
    Group mGroup;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Set in bindViews before inflation, because onPosterInflated and showUserCard both read it.
     */
    private PosterTemplate template;
    private PosterHolder posterHolder;
    /**
     * False until a card arrives. While it is false, share and save show save_qr_code_fail instead
     * of calling the presenter.
     */
    private boolean hasQrImage = false;

    @Override
    protected void injectDependencies() {
        QrCodeComponent qrCodeComponent = getComponent(QrCodeComponent.class);
        qrCodeComponent.injectGroupQrCodeFragment(this);
        presenter = qrCodeComponent.getQrCodeModel();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        mTitleBar.setLeftButtonOnClickListener(GroupQrCodeClickListener.create(this));
        mTitleBar.setRightButtonOnClickListener(GroupQrCodeShareClickListener.create(this));

        // The template decides the poster layout; the poster is bound once the card has loaded.
        template = PosterTemplate.forGroup(mGroup);
        // The layout and the inflate listener must be set before inflate(), which calls the
        // listener with the newly inflated view.
        mPosterContainer.setLayoutResource(template.getLayoutRes());
        mPosterContainer.setOnInflateListener(GroupQrCodeInflateListener.create(this));
        mPosterContainer.inflate();
    }

    void onPosterInflated(ViewStub stub, View view) {
        // The same long-click listener goes to every holder. It opens the options dialog and
        // returns true to consume the long click.
        View.OnLongClickListener longClickListener = v -> {
            onSaveClick(v);
            return true;
        };
        switch (template.getType()) {
            case PosterTemplate.TYPE_SNOW:
                posterHolder = new SnowHolder(view, longClickListener);
                break;
            case PosterTemplate.TYPE_ADHERE:
                posterHolder = new AdhereHolder(view, longClickListener);
                break;
            // Any type other than snow or adhere falls back to DefaultHolder.
            default:
                posterHolder = new DefaultHolder(view, longClickListener);
                break;
        }
        addViewHolder(posterHolder);
        posterHolder.getPosterView().setOnClickListener(GroupQrCodeSaveClickListener.create(this));

        // The card is requested only after the holder exists, because showUserCard casts
        // posterHolder. Width and height are both the qr_code_size pixel size, so a 200-pixel
        // dimension gives loadUserCard(id, 200, 200).
        int size = resources.getDimensionPixelSize(R.dimen.qr_code_size);
        presenter.loadUserCard(mGroup.id(), size, size);
    }

    void finishWithResult(View view) {
        // The result is set before finish so that the caller receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    void onShareClick(View view) {
        if (hasQrImage) {
            presenter.shareCard(posterHolder.getPosterView());
        } else {
            ToastUtils.showShortToast(R.string.save_qr_code_fail);
        }
    }

    void onSaveClick(View view) {
        // The dialog lists the qr_code_ops strings, and the selected item is handled in
        // onOptionSelected.
        new MaterialDialog
                .Builder(getActivity()).items(R.array.qr_code_ops)
                .itemsCallback(GroupQrCodeDialogListener.create(this))
                .show();
    }

    void onOptionSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Options are matched by their displayed text, as on the personal QR code screen.
        if (TextUtils.equals(text, resources.getString(R.string.save_image))) {
            if (hasQrImage) {
                presenter.saveCardImage(getActivity().getContentResolver(), posterHolder.getPosterView());
            } else {
                ToastUtils.showShortToast(R.string.save_qr_code_fail);
            }
        }
    }

    void showQrImage(int position, File file) {
        // Converts the file with Uri.fromFile and goes through the same path as a card Uri.
        showQrImage(Uri.fromFile(file));
    }

    @Override
    public void showUserCard(Uri imageUri, UserInfoModel userInfoModel) {
        // The branch follows the holder chosen in onPosterInflated. Snow and adhere holders get
        // the user, the template background and the QR Uri, while the default holder gets the
        // group and the QR Uri.
        if (posterHolder instanceof SnowHolder) {
            ((SnowHolder) posterHolder).bindData(userInfoModel, Uri.parse(template.getBgUrl()), imageUri);
        } else if (posterHolder instanceof AdhereHolder) {
            ((AdhereHolder) posterHolder).bindData(userInfoModel, Uri.parse(template.getBgUrl()), imageUri);
        } else {
            ((DefaultHolder) posterHolder).bindData(mGroup, imageUri);
        }
        // The flag is set only after binding, so share and save are enabled once the poster shows
        // the code.
        showQrImage(imageUri);
    }

    /**
     * The path is that of the captured poster, which is handed to the share dialog.
     */
    @Override
    public void showMessage(String message) {
        BottomShareDialog.showPosterShare(getFragmentManager(), message);
    }

    @Override
    public void showQrImage(Uri uri) {
        // The Uri is not kept. Only the flag that gates sharing and saving is set.
        hasQrImage = true;
    }

    /**
     * The flag reports save success or failure: true shows the success toast, false the failure.
     */
    @Override
    public void showLoading(Boolean loading) {
        // For example, true shows pic_save_success and false shows pic_save_fail.
        ToastUtils.showShortToast(loading ? R.string.pic_save_success : R.string.pic_save_fail);
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_group_qr_code;
    }
}
