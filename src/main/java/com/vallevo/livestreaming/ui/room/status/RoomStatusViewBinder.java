/*
 * Connects a RoomStatusViewManager to its layout. The constructor looks up nine views by resource
 * id through Finder and stores them in the manager's fields. It attaches debounced click listeners
 * to four of them that call leaveRoom, showLiveInfo, shareLive and settings. The binder keeps its
 * own references to those four views so unbind can detach their listeners after clearing the
 * manager's fields. unbind works once; a second call throws IllegalStateException.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class RoomStatusViewBinder<T extends RoomStatusViewManager> implements Unbinder {
    protected T target;

    private View leaveRoomView;
    private View liveInfoView;
    private View shareView;
    private View settingsView;

    public RoomStatusViewBinder(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredView fails if the id is absent from source; the description string names the
        // field and method so the error points to the binding that broke.
        View mOpLeaveRoom = finder.findRequiredView(source, R.id.mOpLeaveRoom, "field 'mOpLeaveRoom' and method 'leaveRoom'");
        target.mOpLeaveRoom = mOpLeaveRoom;
        leaveRoomView = mOpLeaveRoom;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // processed on the main thread, so a rapid double tap calls leaveRoom only once.
        mOpLeaveRoom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.leaveRoom();
            }
        });

        target.mTvGroupNameCount = finder.findRequiredViewAsType(source, R.id.mTvGroupNameCount, "field 'mTvGroupNameCount'", TextView.class);

        View mLiveInfoContainer = finder.findRequiredView(source, R.id.mLiveInfoContainer, "field 'mLiveInfoContainer' and method 'showLiveInfo'");
        target.mLiveInfoContainer = mLiveInfoContainer;
        liveInfoView = mLiveInfoContainer;
        mLiveInfoContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showLiveInfo();
            }
        });

        target.mPublisherAvatar = finder.findRequiredViewAsType(source, R.id.mPublisherAvatar, "field 'mPublisherAvatar'", SimpleDraweeView.class);
        target.mTvPublisherName = finder.findRequiredViewAsType(source, R.id.mTvPublisherName, "field 'mTvPublisherName'", TextView.class);
        target.mTvWatcherCount = finder.findRequiredViewAsType(source, R.id.mTvWatcherCount, "field 'mTvWatcherCount'", TextView.class);

        View mOpShare = finder.findRequiredView(source, R.id.mOpShare, "field 'mOpShare' and method 'shareLive'");
        // The view is fetched once and castView checks that it is an ImageButton, so the same
        // object serves both as the typed field on the manager and as the untyped reference kept
        // for unbind.
        target.mOpShare = finder.castView(mOpShare, R.id.mOpShare, "field 'mOpShare'", ImageButton.class);
        shareView = mOpShare;
        mOpShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareLive();
            }
        });

        View mOpSettings = finder.findRequiredView(source, R.id.mOpSettings, "field 'mOpSettings' and method 'settings'");
        target.mOpSettings = finder.castView(mOpSettings, R.id.mOpSettings, "field 'mOpSettings'", ImageButton.class);
        settingsView = mOpSettings;
        mOpSettings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.settings();
            }
        });

        target.mRvMemberList = finder.findRequiredViewAsType(source, R.id.mRvMemberList, "field 'mRvMemberList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and checking for null makes a second unbind fail fast
        // instead of writing through a cleared reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the manager's view fields drops its references into the view hierarchy once the
        // layout is no longer needed.
        target.mOpLeaveRoom = null;
        target.mTvGroupNameCount = null;
        target.mLiveInfoContainer = null;
        target.mPublisherAvatar = null;
        target.mTvPublisherName = null;
        target.mTvWatcherCount = null;
        target.mOpShare = null;
        target.mOpSettings = null;
        target.mRvMemberList = null;

        // Each anonymous listener captures target, so the listeners are removed from the retained
        // views; otherwise those views would still reference the manager.
        leaveRoomView.setOnClickListener(null);
        leaveRoomView = null;
        liveInfoView.setOnClickListener(null);
        liveInfoView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;

        // Clearing target last is what makes the already-cleared check above trip on any later
        // unbind.
        this.target = null;
    }
}
