/*
 * Hosts the auto start help screens: it places a list fragment in the content area and, as the
 * AutoStartHelpController, pushes a detail fragment for a chosen config and pops it again. It also
 * builds the AutoStartHelpComponent that injects the EventBus and is handed to fragments through
 * getComponent.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.autostarthelp.di.AutoStartHelpComponent;
import com.vallevo.livestreaming.ui.autostarthelp.di.DaggerAutoStartHelpComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AutoStartHelpActivity extends BaseYoloActivity
        implements HasComponent<AutoStartHelpComponent>, AutoStartHelpController {

    @Inject
    EventBus mBus;
    FragmentManager mFragmentManager;
    AutoStartHelpComponent mAutoStartHelpComponent;

    public static Intent newIntent(Context context) {
        return new Intent(context, AutoStartHelpActivity.class);
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        // Skipped on recreation because the fragment manager restores the fragments added before;
        // adding again would stack a second list fragment.
        if (savedInstanceState == null) {
            safeCommit(mFragmentManager.beginTransaction().add(android.R.id.content, new
                    AutoStartHelpFragment(), AutoStartHelpFragment.class.getName()));
        }
    }

    @Override
    protected void initializeInjector() {
        // The component is kept in a field so getComponent returns this same instance.
        mAutoStartHelpComponent = DaggerAutoStartHelpComponent.builder().applicationComponent
                (getApplicationComponent()).build();
        mAutoStartHelpComponent.inject(this);
    }

    @Override
    public AutoStartHelpComponent getComponent() {
        return mAutoStartHelpComponent;
    }

    @Override
    public void gotoDetail(AutoStartHelpConfig autoStartHelpConfig) {

        // The detail is added on top of the list rather than replacing it, and its back stack
        // entry is named after the detail class so exitDetail can pop by that name.
        safeCommit(mFragmentManager.beginTransaction()
                .add(android.R.id.content, AutoStartHelpDetailFragmentBuilder
                                .newAutoStartHelpDetailFragment(autoStartHelpConfig),
                        AutoStartHelpDetailFragment.class.getName())
                .addToBackStack(AutoStartHelpDetailFragment.class.getName()));
    }

    @Override
    public void exitDetail() {

        // Pops the back stack entry that gotoDetail pushed under the same name.
        mFragmentManager.popBackStack(AutoStartHelpDetailFragment.class.getName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
