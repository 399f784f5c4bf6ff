/*
 * Hosts one GroupKickoutFragment, which shows a kick-out message chosen by type. newIntent packs
 * the type, way and name extras, and onCreate reads them back, builds the fragment and adds it
 * over the content view. initializeInjector builds the Dagger component and injects the activity.
 * The fragment later fetches that component through getComponent to inject itself, so the
 * component must exist before the fragment injects.
 */
package com.vallevo.livestreaming.ui.group_kickout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.group_kickout.di.DaggerGroupKickoutComponent;
import com.vallevo.livestreaming.ui.group_kickout.di.GroupKickoutComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class GroupKickoutActivity extends BaseYoloActivity implements HasComponent<GroupKickoutComponent> {

    /**
     * Tag under which the fragment is added, so it can be found again in the fragment manager.
     */
    public static final String GROUP_KICKOUT_FRAGMENT = "GroupKickoutFragment";
    public static final int TYPE_PUBLIC_LIVE = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_SINGLE = 2;
    private int type;

    private static final String TYPE_KEY = "intent_key_type";

    public static Intent newIntent(Context context, int type, String way, String name){
        Intent intent = new Intent(context, GroupKickoutActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra("way", way);
        intent.putExtra("name", name);
        return intent;
    }

    @Inject EventBus eventBus;

    @Nullable
    @Override protected EventBus getBus() {
        return eventBus;
    }

    @Override @Instrumented protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
    }

    private GroupKickoutComponent component;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to TYPE_PUBLIC_LIVE, so an intent not built by newIntent shows
        // the broadcast message.
        type = getIntent().getIntExtra(TYPE_KEY, TYPE_PUBLIC_LIVE);

        GroupKickoutFragment groupKickoutFragment = GroupKickoutFragmentBuilder.newGroupKickoutFragment(type);
        groupKickoutFragment.setName(getIntent().getStringExtra("name"));
        groupKickoutFragment.setWay(getIntent().getStringExtra("way"));

        // On recreation the fragment manager restores the earlier fragment by itself, and adding
        // another would stack a second copy on the content view. In that case the fragment built
        // above goes unused.
        if (savedInstanceState == null) {
            safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getSupportFragmentManager())
                    .add(android.R.id.content, groupKickoutFragment, GROUP_KICKOUT_FRAGMENT).build());
        }
    }

    @Override protected void initializeInjector() {
        this.component = DaggerGroupKickoutComponent.builder().applicationComponent(getApplicationComponent()).build();
        this.component.inject(this);
    }

    @Override
    public GroupKickoutComponent getComponent() {
        return this.component;
    }
}
