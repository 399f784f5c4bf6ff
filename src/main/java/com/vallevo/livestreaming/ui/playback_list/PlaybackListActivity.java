/*
 * Lists a group's playback records with paging, sharing, deletion and playback. The group arrives
 * through the launching intent and is read before the injector is built, because the presenter
 * module takes its id. The presenter then loads pages and reports back through the view callbacks
 * here, which append to or rewrite the list the adapter reads and then refresh it. Deletion asks
 * for confirmation first and, on success, leaves the item in place as a placeholder.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.jaeger.library.StatusBarUtil;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseMvpActivity;
import com.vallevo.livestreaming.model.bc_info.PageBcRecord;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.playback_list.contract.PlaybackListContract;
import com.vallevo.livestreaming.ui.playback_list.di.DaggerPlaybackListComponent;
import com.vallevo.livestreaming.ui.playback_list.di.PlaybackListComponent;
import com.vallevo.livestreaming.ui.playback_list.di.PlaybackListModule;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivityAutoBundle;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.vistarecyclerview.VistaRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class PlaybackListActivity extends BaseMvpActivity<PlaybackListContract.View, PlaybackListContract.Presenter> implements PlaybackAdapter.ActionListener, PlaybackListContract.View {

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;
    @BindView(R.id.recycler)
    VistaRecyclerView mRecyclerView;

    /**
     * Filled from the intent extras by AutoBundle.bind.
     */
    @AutoBundleField
    Group mGroup;

    private List<PageBcRecord> records;
    private PlaybackListComponent component;
    EventBus mBus;

    @NonNull
    @Override
    public PlaybackListContract.Presenter createPresenter() {
        // Relies on component having been built in initializeInjector before the presenter is
        // requested.
        return component.getPresenter();
    }

    @Override
    protected void initializeInjector() {
        // Must come first: the module below reads mGroup.id(), which would fail on a still-null
        // group.
        AutoBundle.bind(this);

        component = DaggerPlaybackListComponent.builder()
                .applicationComponent(ValleVoApp.getInstance().appComponent())
                .playbackListModule(new PlaybackListModule(mGroup.id()))
                .build();
        component.inject(this);
    }

    @Override
    @Nullable
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.BLACK);
        setContentView(R.layout.activity_broadcast_list);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setLeftButtonOnClickListener(this::onBackClick);

        // This list is the one the adapter holds, so the callbacks below change it in place and
        // then refresh the view.
        records = new ArrayList<>();
        PlaybackAdapter adapter = new PlaybackAdapter(this, mGroup, records, this);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setOnMoreListener(this::onLoadMore);
        mRecyclerView.setOnItemClickListener(this::onItemClick);

        // Runs at the end of setup, after the adapter and listeners are attached, so results have
        // somewhere to land.
        presenter.loadFirstPage();
    }

    void onBackClick(final View v) {
        finish();
    }

    void onItemClick(View view, int position) {
        requestDelete(position);
    }


    /**
     * A tap on a live record asks the presenter to load records for its id; a tap on a deleted one
     * only shows a toast.
     */
    private void requestDelete(final int position) {
        if (records.get(position).deleted() == 0) {
            presenter.loadRecords(records.get(position).id());
        } else {
            ToastUtils.showShortToast(R.string.playback_has_destroied);
        }
    }

    void onLoadMore(int current, int total, int itemsBeforeMore) {
        // More pages are only asked for once at least one record is shown.
        if (records.size() > 0) {
            presenter.loadFirstPage();
        }
    }

    @Override
    public void showRecordList(List<PageBcRecord> recordList) {
        // New records are appended and never replace earlier ones.
        records.addAll(recordList);
        mRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void showNoRecord() {
        mRecyclerView.showEmptyView();
    }

    @Override
    public void showNoMoreRecord() {
        mRecyclerView.loadNoMore();
    }

    @Override
    public void deleteSuccess(int position) {
        // keep the item in the list, marked as deleted
        records.set(position, PageBcRecord.builder(records.get(position)).deleted(1).build());
        // After the full refresh the adapter rebinds this slot and hides its buttons, because
        // deleted is now 1.
        mRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void doShare(BcRecord record, String shareURL, String screenURL, String shareTips) {
        BottomShareDialog.showShareLinkWithRecord(getSupportFragmentManager(), record, shareURL, screenURL, shareTips);
    }

    @Override
    public void playbackShareDisabled() {
        new MaterialDialog.Builder(this).content(R.string.tip_playback_share_disabled).positiveText(R.string.text_i_know).show();
    }

    @Override
    public void playbackExpired() {
        ToastUtils.showShortToast(R.string.bc_expired);
    }

    @Override
    public void doWatchPlayback(BcRecord bc) {
        startActivity(WatchPlaybackActivityAutoBundle.createIntentBuilder(bc).build(this));
    }

    @Override
    public void opShare(BcRecord item) {
        // Share taps are passed to the presenter as the record rather than handled here.
        presenter.onRecordClick(item);
    }

    @Override
    public void opDelete(final int position, final long id) {
        // Only the positive button deletes; cancelling or dismissing the dialog does nothing.
        new MaterialDialog.Builder(this)
                .content(R.string.broadcast_delete_confirm)
                .positiveText(R.string.text_ok)
                .negativeText(R.string.text_cancel)
                .onPositive((dialog, which) -> onDeleteConfirm(position, id, dialog, which))
                .show();
    }
    
    /**
     * The dialog and action arguments are unused; only the position and id reach the presenter.
     */
    void onDeleteConfirm(int position, long broadcastId, MaterialDialog dialog, DialogAction which) {
        presenter.deleteRecord(position, broadcastId);
    }
}
