/*
 * Screen that hosts the fragment for a one-to-one chat's settings. It builds its Dagger component
 * from the application component, injects its EventBus and keeps the component so the fragment can
 * fetch it through HasComponent. On a fresh start it adds ImUserSettingFragment, built from the
 * uid, IM user id and from-conversation flag it was started with.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.im_user_setting.di.DaggerImUserSettingComponent;
import com.vallevo.livestreaming.ui.im_user_setting.di.ImUserSettingComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the settings of a one-to-one chat (ImUserSettingFragment).
 */
public class ImUserSettingActivity extends BaseYoloActivity implements HasComponent<ImUserSettingComponent> {

    /**
     * Tag under which the fragment is added, so the fragment manager can find it again.
     */
    private static final String TAG_IM_USER_SETTING = "ImUserSettingFragment";

    @Inject
    EventBus eventBus;

    @AutoBundleField
    long mUid;

    @AutoBundleField
    String mImUserId;

    /**
     * True when opened from the chat screen itself; only then can the chat history be cleared
     * here.
     */
    @AutoBundleField
    boolean mFromConversation;

    private ImUserSettingComponent component;

    /**
     * Packs the three values into the Intent that starts this screen; onCreate passes the same
     * three fields on to the fragment.
     */
    public static Intent newInstance(Context context, long uid, String imUserId, boolean fromConversation) {
        return ImUserSettingActivityAutoBundle.createIntentBuilder(uid, imUserId, fromConversation).createIntent(context);
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would show two.
        if (savedInstanceState == null) {
            ImUserSettingFragment fragment = ImUserSettingFragmentAutoBundle
                    .createFragmentBuilder(mUid, mImUserId, mFromConversation).build();
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, fragment, TAG_IM_USER_SETTING));
        }
    }

    @Override
    protected void initializeInjector() {
        // The component is kept in a field because getComponent must hand this same instance to
        // the fragment for its own injection.
        component = DaggerImUserSettingComponent.builder()
                .setApplicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
    }

    @Override
    public ImUserSettingComponent getComponent() {
        return component;
    }
}
