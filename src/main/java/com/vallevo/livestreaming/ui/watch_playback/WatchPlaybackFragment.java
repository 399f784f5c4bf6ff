/*
 * Shows a recorded broadcast's group name, publisher avatar and name, and total viewer count, and
 * offers leave and share actions. The record arrives in the fragment arguments, and injection
 * supplies the bus, resources, user repository and presenter. Once views are bound, it asks the
 * presenter for the broadcast's pictures, which return through showPictures and pass on to the
 * host context. Share results come back through showBroadcastDetails, showLoading or hideLoading.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;
import com.vallevo.livestreaming.ui.watch_playback.component.WatchPlaybackComponent;
import com.vallevo.livestreaming.ui.watch_playback.view.WatchPlaybackPresenter;
import com.vallevo.livestreaming.ui.watch_playback.view.WatchPlaybackView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WatchPlaybackFragment extends BaseFragment<WatchPlaybackView, WatchPlaybackPresenter> implements WatchPlaybackView {

    @BindView(R.id.mTvGroupName)
    TextView mTvGroupName;
    @BindView(R.id.mPublisherAvatar)
    SimpleDraweeView mPublisherAvatar;
    @BindView(R.id.mTvPublisherName)
    TextView mTvPublisherName;
    @BindView(R.id.mTvWatcherCount)
    TextView mTvWatcherCount;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private PicturesView host;

    /**
     * WatchPlaybackFragmentAutoBundle.bind fills this field and throws if the key is missing.
     */
    @AutoBundleField
    BcRecord mPlaybackInfo;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Inject
    UserRepo userRepo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement PicturesView, or this cast throws ClassCastException on
        // attach.
        host = (PicturesView) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    protected void injectDependencies() {
        WatchPlaybackComponent watchPlaybackComponent = getComponent(WatchPlaybackComponent.class);
        watchPlaybackComponent.inject(this);
        // The presenter is taken from the component rather than injected as a field.
        presenter = watchPlaybackComponent.getPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Without a group, the label keeps the visibility it has in the layout.
        if (mPlaybackInfo.group() != null) {
            mTvGroupName.setVisibility(View.VISIBLE);
            mTvGroupName.setText(mPlaybackInfo.group().name());
        }
        mPublisherAvatar.setImageURI(Uri.parse(mPlaybackInfo.user().avatar()));
        // The displayed name goes through the user repository, which may return a remark instead
        // of the raw name.
        mTvPublisherName.setText(userRepo.usernameOrRemark(mPlaybackInfo.user().uid(), mPlaybackInfo.user().name()));
        // The format string must take one argument matching the type of history_viewer_count.
        mTvWatcherCount.setText(String.format(resources.getString(R.string.live_total_watcher_count_formatter), mPlaybackInfo.history_viewer_count()));

        presenter.loadBroadcast(mPlaybackInfo.id());
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_watch_playback;
    }

    @Override
    public void showBroadcastDetails(BcRecord bcRecord, String shareUrl, String title, String content) {
        BottomShareDialog.showShareLinkWithRecord(getFragmentManager(), bcRecord, shareUrl, title, content);
    }

    /**
     * The presenter calls this for the one share error code it singles out; it shows a dialog with
     * an acknowledge button.
     */
    @Override
    public void showLoading() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.tip_playback_share_disabled)
                .positiveText(R.string.text_i_know)
                .show();
    }

    /**
     * The presenter calls this for every other share error; it shows a short toast.
     */
    @Override
    public void hideLoading() {
        ToastUtils.showShortToast(R.string.bc_expired);
    }

    @OnClick(R.id.mOpLeaveRoom)
    void leave() {
        getActivity().finish();
    }

    @OnClick(R.id.mOpShare)
    void opShare() {
        // Share content loads asynchronously, and the dialog appears only when the presenter
        // receives it.
        presenter.loadRecord(mPlaybackInfo);
    }

    @Override
    public void showPictures(ArrayList<String> pictures) {
        // The presenter calls this only with a non-empty list and only while its view is attached.
        this.host.showPictures(pictures);
    }
}
