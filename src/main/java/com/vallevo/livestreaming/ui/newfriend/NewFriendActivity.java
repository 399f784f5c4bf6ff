/*
 * Hosts the new-friend screens. It builds a NewFriendComponent, injects itself, and on first
 * creation puts NewFriendFragment into R.id.content_view. Fragments reach that component through
 * getComponent and drive navigation through the NewFriendsController methods. Those methods commit
 * transactions on the same fragment manager, keyed by ContactNewFriendFragment's class name. The
 * subscriber method finishes the activity whenever a NewFriendNotificationJumpEvent is delivered
 * on the injected bus.
 */
package com.vallevo.livestreaming.ui.newfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseActivity;
import com.vallevo.livestreaming.ui.newfriend.component.NewFriendComponent;
import com.vallevo.livestreaming.ui.newfriend.component.NewFriendComponentBuilder;
import com.vallevo.livestreaming.ui.newfriend.contact.ContactNewFriendFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class NewFriendActivity extends BaseActivity implements HasComponent, NewFriendsController {


    @Inject
    EventBus eventBus;

    private FragmentManager fragmentManager;

    private NewFriendComponent component;

    @Override
    public Object getComponent() {
        return getNewFriendComponent();
    }

    public static Intent createIntent(Context context){
        return new Intent(context, NewFriendActivity.class);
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

        fragmentManager = getSupportFragmentManager();
        // Only on a fresh start. After recreation the fragment manager restores its fragments
        // itself, so adding another one here would stack a duplicate NewFriendFragment.
        if (savedInstanceState == null) {
            safeCommit(fragmentManager
                    .beginTransaction()
                    .a(R.id.content_view, new NewFriendFragment(), NewFriendFragment.class.getName())
            );
        }
    }

    @Override
    protected void initializeInjector() {
        // The component is kept in a field and handed out by getComponent and
        // getNewFriendComponent. Both return null until this method has run.
        component = NewFriendComponentBuilder
                .builder()
                .applicationComponent(getApplicationComponent())
                .build();

        component.injectActivity(this);
    }

    public NewFriendComponent getNewFriendComponent() {
        return component;
    }

    @Override
    public void openContactNewFriends() {
        // The class name is both the fragment tag and the argument to the second a call.
        // closeContactNewFriends finds the fragment again by this same tag.
        safeCommit(fragmentManager
                .beginTransaction()
                .a(R.id.content_view, new ContactNewFriendFragment(), ContactNewFriendFragment.class.getName())
                .a(ContactNewFriendFragment.class.getName())
        );
    }

    @Override
    public void closeContactNewFriends() {
        // findFragmentByTag returns null when no fragment with that tag is present, for example if
        // the contact list was never opened.
        safeCommit(fragmentManager
                .beginTransaction()
                .a(fragmentManager
                        .findFragmentByTag(ContactNewFriendFragment.class.getName())));
    }

    @Subscribe
    public void onNewFriendNotificationJumpEvent(NewFriendNotificationJumpEvent event){
        finish();
    }
}
