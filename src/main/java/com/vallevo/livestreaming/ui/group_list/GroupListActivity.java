/*
 * Hosts the group list: it builds a GroupListComponent from the application component, injects its
 * own event bus, and exposes the component so the fragment it places in the content view can
 * inject itself from the same graph.
 */
package com.vallevo.livestreaming.ui.group_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.group_list.di.DaggerGroupListComponent;
import com.vallevo.livestreaming.ui.group_list.di.GroupListComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class GroupListActivity extends BaseYoloActivity implements HasComponent<GroupListComponent> {

    @Inject
    EventBus eventBus;
    private  GroupListComponent component;

    public static Intent newInstance(Context context) {
        return new Intent(context, GroupListActivity.class);
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start; after recreation the FragmentManager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new GroupListFragment(), "GroupListFragment"));
        }
    }

    @Override
    protected void initializeInjector() {
        // The component is kept in a field because getComponent() must hand the same instance to
        // the fragment later.
        component = DaggerGroupListComponent.builder()
                .setApplicationComponent(getApplicationComponent())
                .build();
        component.injectActivity(this);
    }

    @Override
    public GroupListComponent getComponent() {
        return component;
    }

}
