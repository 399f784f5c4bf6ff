/*
 * Supplies a sectioned RecyclerView list of watcher avatars. Content rows come from a local list
 * of UserInfoModel. A sticky footer with the online count, and optionally a sticky header with the
 * user's own avatar, come from the StickyCallbacks object given to the base class. create gives
 * the footer only; createSelfHeader gives both, since SelfHeaderAdapter extends the footer
 * callbacks. The public methods add, remove or replace watchers and call notifyDataSetChanged when
 * the list changes, and clicks on rows and on the header both reach the Action1 passed at
 * creation.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.base.BaseRecyclerViewHolder;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserSorter;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.user_list_adapter.sticky.SectionedAdapter;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyFooterHolder;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyHeaderHolder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class BcWatcherAdapter extends SectionedAdapter {

    /**
     * The same callback is also given to SelfHeaderAdapter in createSelfHeader.
     */
    private final Action1<UserInfoModel> onAvatarClick;

    /**
     * Owned by the adapter; setWatchers copies into it instead of keeping the caller's list.
     */
    private final List<UserInfoModel> watchers = new ArrayList<>();

    /**
     * Kept so setOnlineCount can reach it; under createSelfHeader it is the SelfHeaderAdapter,
     * which inherits the count handling.
     */
    private final WebOnlineFooterAdapter footerAdapter;

    private BcWatcherAdapter(Action1<UserInfoModel> onAvatarClick, WebOnlineFooterAdapter footerAdapter) {
        super(footerAdapter);
        this.footerAdapter = footerAdapter;
        this.onAvatarClick = onAvatarClick;
    }

    public static BcWatcherAdapter create(Action1<UserInfoModel> onAvatarClick) {
        return new BcWatcherAdapter(onAvatarClick, new WebOnlineFooterAdapter());
    }

    public static BcWatcherAdapter createSelfHeader(UserInfoModel infoModel, Action1<UserInfoModel> onAvatarClick) {
        return new BcWatcherAdapter(onAvatarClick, new SelfHeaderAdapter(onAvatarClick, infoModel));
    }

    /**
     * The callbacks object only stores the count; the notify here is the step that asks the list
     * to redraw.
     */
    public void setOnlineCount(int count) {
        footerAdapter.setOnlineCount(count);
        notifyDataSetChanged();
    }

    /**
     * Linear scan by uid: a watcher whose uid is already present is ignored even if its other
     * fields differ, and the stored entry is kept.
     */
    public boolean addWatcher(UserInfoModel watcher) {
        // 如果这个对象已经存在了，则不再添加了。
        boolean contains = false;
        for (int i = 0; i < watchers.size(); i++) {
            if (watchers.get(i).uid() == watcher.uid()) {
                contains = true;
                break;
            }
        }
        // 否则添加到底部并重新排序
        if (!contains) {
            watchers.add(watcher);
            // The whole list goes through UserSorter.sortLiveWatchers, so the new watcher's place
            // depends on that call, not on arrival order.
            UserSorter.sortLiveWatchers(watchers);
            notifyDataSetChanged();
        }
        return false;
    }

    /**
     * Removes only the first entry with a matching uid and returns true; with no match nothing is
     * notified and false is returned.
     */
    public boolean removeWatcher(long uid) {
        boolean remove = false;
        for (int i = 0; i < watchers.size(); i++) {
            if (watchers.get(i).uid() == uid) {
                watchers.remove(i);
                notifyDataSetChanged();
                remove = true;
                break;
            }
        }
        return remove;
    }

    /**
     * Replaces the contents with no dedupe or sort, so duplicates can enter here; a null list
     * throws from addAll after the old rows were already cleared.
     */
    public void setWatchers(List<UserInfoModel> watchers) {
        this.watchers.clear();
        this.watchers.addAll(watchers);
        notifyDataSetChanged();
    }

    @Override
    protected int getContentCount() {
        // Counts watcher rows only; header and footer are not included.
        return watchers.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new WatcherVH(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.ui_bc_watcher_list_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes watchers directly, so it must run from 0 to getContentCount() - 1, with
        // no header offset.
        UserInfoModel watcher = watchers.get(position);
        WatcherVH wvh = (WatcherVH) holder;
        // The avatar_width_live_watcher dimension, in pixels for the current screen, is passed to
        // BitmapUtils.toResizedUrl with the avatar URL.
        wvh.mIvAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(watcher.avatar_url(), wvh.mIvAvatar.getResources().getDimensionPixelSize(R.dimen.avatar_width_live_watcher))));
        // A new listener is set on every bind and tied to this position's watcher, so a recycled
        // holder never reports its earlier watcher.
        wvh.mIvAvatar.setOnClickListener(WatcherClickListener.create(this, watcher));
    }

    /**
     * The clicked view is unused; only the watcher is forwarded.
     */
    void onAvatarClick(UserInfoModel watcher, View v) {
        onAvatarClick.call(watcher);
    }

    static class WatcherVH extends BaseRecyclerViewHolder {

        @BindView(R.id.mAvatar)
        SimpleDraweeView mIvAvatar;

        WatcherVH(View itemView) {
            super(itemView);
        }
    }


    /**
     * 显示作为底部的人气值。
     */
    static class WebOnlineFooterVH extends StickyFooterHolder {

        @BindView(R.id.mOnlineCount)
        TextView mOnlineCount;

        WebOnlineFooterVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * 作为头部显示自己的头像。
     */
    static class SelfHeaderVH extends StickyHeaderHolder {

        @BindView(R.id.mAvatar)
        SimpleDraweeView mIvAvatar;

        SelfHeaderVH(View itemView) {
            super(itemView);
        }
    }


    /**
     * 显示成线上观看的人气值。
     */
    private static class WebOnlineFooterAdapter extends StickyCallbacks {

        /**
         * Cached after first creation; bindFooterPosition reads it, so createFooterViewHolder must
         * run before any bind or it throws NullPointerException.
         */
        private WebOnlineFooterVH footerHolder;

        /**
         * Zero by default, which keeps the footer hidden until a count is set.
         */
        private int onlineCount;


        @Override
        public boolean hasFooter() {
            return true;
        }

        @Override
        public StickyFooterHolder createFooterViewHolder(ViewGroup parent) {
            // Later calls return the same cached holder whatever parent they get, so one footer
            // view serves the adapter.
            if (footerHolder == null) {
                footerHolder = new WebOnlineFooterVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ui_bc_web_online_count_item, parent, false));
            }
            return footerHolder;
        }

        @Override
        public void bindFooterPosition() {
            // A count of 0 makes the footer INVISIBLE, which keeps its space; any other value,
            // negatives included, is formatted, e.g. 120 fills bc_web_online_count_formatter with
            // 120.
            if (this.onlineCount == 0) {
                footerHolder.itemView.setVisibility(View.INVISIBLE);
            } else {
                footerHolder.itemView.setVisibility(View.VISIBLE);
                String string = footerHolder.mOnlineCount.getResources().getString(R.string.bc_web_online_count_formatter);
                footerHolder.mOnlineCount.setText(String.format(string, this.onlineCount));
            }
        }

        /**
         * Only stores the value; the owning adapter does the refresh.
         */
        void setOnlineCount(int count) {
            this.onlineCount = count;
        }
    }

    /**
     * 在头部显示自己的头像，底部仍显示人气值。
     */
    static class SelfHeaderAdapter extends WebOnlineFooterAdapter {

        /**
         * The user's own model, fixed at construction, so the header always shows this user.
         */
        private final UserInfoModel model;

        private final Action1<UserInfoModel> clickListener;

        private SelfHeaderVH headerHolder;

        SelfHeaderAdapter(Action1<UserInfoModel> clickListener, UserInfoModel model) {
            this.clickListener = clickListener;
            this.model = model;
        }

        @Override
        public boolean hasHeader() {
            return true;
        }

        @Override
        public StickyHeaderHolder createHeaderViewHolder(ViewGroup parent) {
            // Cached like the footer, and inflated from the same layout as watcher rows.
            if (headerHolder == null) {
                headerHolder = new SelfHeaderVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ui_bc_watcher_list_item, parent, false));
            }
            return headerHolder;
        }

        @Override
        public void bindHeaderPosition() {
            // headerHolder must already exist from createHeaderViewHolder, or this throws
            // NullPointerException.
            SelfHeaderVH wvh = headerHolder;

            wvh.mIvAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(model.avatar_url(), wvh.mIvAvatar.getResources().getDimensionPixelSize(R.dimen.avatar_width_live_watcher))));
            // The listener is built from this callbacks object; onClick below reports the fixed
            // model to the shared click callback.
            wvh.mIvAvatar.setOnClickListener(SelfHeaderClickListener.create(this));

        }

        void onClick(View v) {
            clickListener.call(model);
        }
    }
}
