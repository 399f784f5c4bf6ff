/*
 * Hosts the group-creation screen. On creation it builds the CreateGroupComponent, injects its own
 * EventBus and, on a first launch, adds CreateGroupFragment as the full-screen content. The
 * fragment later fetches this same component through getComponent, so initializeInjector must run
 * before the fragment injects itself.
 */
package com.vallevo.livestreaming.ui.create_group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.create_group.di.CreateGroupComponent;
import com.vallevo.livestreaming.ui.create_group.di.DaggerCreateGroupComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class CreateGroupActivity extends BaseYoloActivity implements HasComponent<CreateGroupComponent> {

    private CreateGroupComponent component;

    @Inject
    EventBus eventBus;

    public static Intent newInstance(Context context) {
        return new Intent(context, CreateGroupActivity.class);
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        // Stays null until initializeInjector has injected the bus.
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored activity already has its fragment back from saved state, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CreateGroupFragment(), "CreateGroupFragment"));
        }
    }

    @Override
    protected void initializeInjector() {
        // The application component is the only input; anything the graph needs beyond it must
        // come from the graph's own modules.
        component = DaggerCreateGroupComponent.builder().applicationComponent(getApplicationComponent()).build();
        component.inject(this);
    }

    @Override
    public CreateGroupComponent getComponent() {
        // Returns null before initializeInjector has run.
        return component;
    }
}
