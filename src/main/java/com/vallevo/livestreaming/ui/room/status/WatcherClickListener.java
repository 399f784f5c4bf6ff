/*
 * Click listener for one watcher avatar: it holds the adapter and the user model it was created
 * for, reports each click to VdsAgent, then passes the model and the clicked view to the adapter's
 * onAvatarClick.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class WatcherClickListener implements View.OnClickListener {

    private final BcWatcherAdapter adapter;
    private final UserInfoModel model;

    private WatcherClickListener(BcWatcherAdapter adapter, UserInfoModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * The constructor is private, so this factory is the only way to create an instance.
     */
    public static View.OnClickListener create(BcWatcherAdapter adapter, UserInfoModel model) {
        return new WatcherClickListener(adapter, model);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.onAvatarClick(model, v);
    }
}
