/*
 * Hosts the new-friend screens as fragments in one container and acts as their
 * NewFriendsController, adding and removing the add-friend and contact fragments on request. The
 * mTarget value chooses the start. The add-friend target opens AddFriendFragment directly and
 * treats leaving it, or pressing back, as finishing the activity. Any other value starts with
 * NewFriendFragment and uses normal back-stack behaviour. The component is built in
 * initializeInjector, injects the event bus, and is exposed through getComponent.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendFragment;
import com.vallevo.livestreaming.ui.new_friend.di.DaggerNewFriendComponent;
import com.vallevo.livestreaming.ui.new_friend.di.NewFriendComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class NewFriendActivity extends BaseYoloActivity implements HasComponent<NewFriendComponent>, NewFriendsController {

    private static final int TARGET_NEW_FRIENDS = 1;
    private static final int TARGET_ADD_FRIEND = 2;

    private NewFriendComponent component;

    /**
     * Read and written by NewFriendActivityAutoBundle under the key "mTarget". If its bind sees no
     * extras, the field stays 0, which every switch here treats as the default case.
     */
    @AutoBundleField
    int mTarget;

    private FragmentManager fragmentManager;

    @Inject
    EventBus eventBus;

    public static Intent newFriends(Context context) {
        return NewFriendActivityAutoBundle.createIntentBuilder(TARGET_NEW_FRIENDS).createIntent(context);
    }

    public static Intent addFriend(Context context) {
        return NewFriendActivityAutoBundle.createIntentBuilder(TARGET_ADD_FRIEND).createIntent(context);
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
        // On recreation the fragment manager restores the fragments itself, so adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            switch (mTarget) {
                // default is listed first but matches only values other than TARGET_ADD_FRIEND, so
                // TARGET_NEW_FRIENDS lands here too. This first fragment is not put on the back
                // stack.
                default:
                    safeCommit(fragmentManager.beginTransaction()
                            .add(R.id.content_view, new NewFriendFragment(), NewFriendFragment.class.getName()));
                    break;
                case TARGET_ADD_FRIEND:
                    gotoAddFriends();
                    break;
            }
        }
    }

    @Override
    protected void initializeInjector() {
        component = DaggerNewFriendComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
    }

    @Override
    public NewFriendComponent getComponent() {
        return component;
    }

    @Override
    public void gotoAddFriends() {
        // Both go-to methods add on top of the current fragment and push a back-stack entry, so in
        // the default mode back pops them.
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, new AddFriendFragment(), AddFriendFragment.class.getName())
                .addToBackStack(AddFriendFragment.class.getName()));
    }

    @Override
    public void leaveAddFriends() {
        switch (mTarget) {
            default:
                safeCommit(fragmentManager.beginTransaction()
                        .remove(fragmentManager.findFragmentByTag(AddFriendFragment.class.getName())));
                break;
            // In add-friend mode this fragment is the first screen, so leaving it ends the
            // activity.
            case TARGET_ADD_FRIEND:
                finish();
        }
    }

    @Override
    public void gotoContactNewFriends() {
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, new ContactNewFriendFragment(), ContactNewFriendFragment.class.getName())
                .addToBackStack(ContactNewFriendFragment.class.getName()));
    }

    @Override
    public void leaveContactNewFriends() {
        safeCommit(fragmentManager.beginTransaction()
                .remove(fragmentManager.findFragmentByTag(ContactNewFriendFragment.class.getName())));
    }

    @Subscribe
    public void onNewFriendNotificationJumpEvent(NewFriendEmptyHolder event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        switch (mTarget) {
            default:
                super.onBackPressed();
                break;
            // In add-friend mode back finishes at once, even if a contact fragment was pushed on
            // top.
            case TARGET_ADD_FRIEND:
                finish();
                break;
        }
    }
}
