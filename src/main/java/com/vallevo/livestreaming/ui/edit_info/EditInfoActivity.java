/*
 * Hosts the screens for editing the signed-in user's profile as fragments stacked in
 * R.id.content_view. The launch extra set by newIntent picks the root fragment: a single yolo_id
 * editor, or EditSelfInfoFragment. Child fragments call back through the EditInfoView methods, and
 * each one either adds a fragment to the back stack or pops it. Location picking also keeps
 * locationStack, a list of tags that stays in step with its back-stack entries, so
 * finishUpdateLocation knows how many entries to pop. The Dagger component built in
 * initializeInjector is exposed through HasComponent so fragments can inject themselves from it.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.edit_info.di.DaggerEditInfoComponent;
import com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;

import org.greenrobot.eventbus.EventBus;

import java.util.Stack;

import javax.inject.Inject;

public class EditInfoActivity extends BaseYoloActivity implements HasComponent<EditInfoComponent>, EditInfoView {
    /**
     * Boolean extra read into editMode in onCreate; a missing extra defaults to false, so an
     * Intent built without newIntent opens the full profile editor.
     */
    private static final String EXTRA_IS_EDIT_ID = "intent_is_edit_id";
    public static final String SELF_PROFILE_FRAGMENT = "SelfProfileFragment";
    public static final String USER_AVATAR_FRAGMENT = "UserAvatarFragment";
    public static final String EDIT_SELF_INFO_FRAGMENT = "EditSelfInfoFragment";
    public static final String EDIT_USER_INFO_ONE_FRAGMENT = "EditRemarkFragment";
    public static final String UPDATE_GENDER_FRAGMENT = "UpdateGenderFragment";
    public static final String UPDATE_LOCATION_FRAGMENT = "UpdateLocationFragment";
    @Inject
    EventBus bus;

    public static Intent newIntent(Context context, boolean isEditYoloId) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra(EXTRA_IS_EDIT_ID, isEditYoloId);
        return intent;
    }

    @android.support.annotation.Nullable
    @Override
    protected EventBus getBus() {
        return bus;
    }

    android.support.v4.app.FragmentManager fragmentManager;
    EditInfoComponent component;
    /**
     * Set once in onCreate; when true the yolo_id editor is the root fragment, and
     * finishEditSelfOneInfo closes the activity instead of popping.
     */
    boolean editMode;

    /**
     * tags of the opened location fragments
     */
    private final Stack<String> locationStack = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        fragmentManager = getSupportFragmentManager();
        editMode = getIntent().getBooleanExtra(EXTRA_IS_EDIT_ID, false);
        // Neither root fragment is added with addToBackStack, so later pops never remove it. The
        // yolo_id editor gets modify code 1, the code EditSelfInfoFragment also uses for that
        // field.
        if (editMode) {
            safeCommit(fragmentManager.beginTransaction()
                    .add(R.id.content_view,
                            EditUserInfoItemFragmentBuilder.newEditUserInfoItemFragment(ValleVoApp.selfInfo().yolo_id(), getResources().getString(R.string
                                    .edit_user_info_yolo_id_title), 1, ValleVoApp.selfUid()),
                            EDIT_USER_INFO_ONE_FRAGMENT));
        } else {
            EditSelfInfoFragment fragment = new EditSelfInfoFragment();
            safeCommit(fragmentManager.beginTransaction().add(R.id.content_view, fragment, SELF_PROFILE_FRAGMENT));
        }

    }

    @Override
    protected void initializeInjector() {
        // Fragments fetch this component through getComponent to inject themselves, so it has to
        // be built before they do.
        component = DaggerEditInfoComponent.builder()
                .valleVoAppComponent(getValleVoAppComponent())
                .build();
        component.injectEditInfoActivity(this);
    }

    @Override
    public EditInfoComponent getComponent() {
        return component;
    }

    @Override
    public void editSelfInfo() {
        // Unlike the root added in onCreate, this copy goes on the back stack, so
        // finishEditSelfInfo pops it instead of closing the activity.
        EditSelfInfoFragment fragment = new EditSelfInfoFragment();
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, fragment, EDIT_SELF_INFO_FRAGMENT)
                .addToBackStack(EDIT_SELF_INFO_FRAGMENT));
    }

    @Override
    public void showUserAvatar(long uid, String uri) {
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, UserAvatarFragmentAutoBundle.createFragmentBuilder(uid, uri).build(), USER_AVATAR_FRAGMENT)
                .addToBackStack(USER_AVATAR_FRAGMENT));
    }


    @Override
    public void editSelfOneInfo(String title, String remark, int modifyCode) {
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, EditUserInfoItemFragmentBuilder.newEditUserInfoItemFragment(remark, title, modifyCode, ValleVoApp
                        .selfUid()), EDIT_USER_INFO_ONE_FRAGMENT)
                .addToBackStack(EDIT_USER_INFO_ONE_FRAGMENT));
    }

    /**
     * popBackStackImmediate runs synchronously, so its result shows whether anything sat above the
     * root. With only the root on screen, nothing is popped and the activity closes.
     */
    @Override
    public void finishEditSelfInfo() {
        // The activity finishes only when popBackStackImmediate() returns false.
        if (!fragmentManager.popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void updateGender(int gender) {
        safeCommit(fragmentManager.beginTransaction()
                .add(R.id.content_view, UpdateGenderFragmentBuilder.newInstance(gender), UPDATE_GENDER_FRAGMENT)
                .addToBackStack(UPDATE_GENDER_FRAGMENT));
    }

    @Override
    public void finishUpdateGender() {
        fragmentManager.popBackStack();
    }

    @Override
    public void finishEditSelfOneInfo() {
        // In edit mode the item editor is the root and not on the back stack, so popping would
        // leave it in place; the activity is finished instead.
        if (editMode) {
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void updateLocation(LocationItem locationItem) {
        // The tag carries the current depth. The first location fragment is
        // UpdateLocationFragment_0 and a leaf opened from it is UpdateLocationFragment_1, so each
        // level has its own tag.
        String tag = UPDATE_LOCATION_FRAGMENT + "_" + locationStack.size();
        UpdateLocationFragmentBuilder builder = new UpdateLocationFragmentBuilder("", true);
        // Reference comparison: only a LocationItem other than the shared EMPTY instance is passed
        // on as the preselection.
        if (LocationItem.EMPTY != locationItem) {
            builder.withSelected(locationItem);
        }
        safeCommit(fragmentManager.beginTransaction().add(R.id.content_view, builder.build(), tag).addToBackStack(tag));
        // The tag is pushed after the commit, so locationStack.size() equals the number of
        // location entries added to the back stack.
        locationStack.push(tag);
    }

    @Override
    public void leafOfLocation(LocationItem leaf, LocationItem parent) {
        String tag = UPDATE_LOCATION_FRAGMENT + "_" + locationStack.size();

        UpdateLocationFragmentBuilder builder = new UpdateLocationFragmentBuilder(leaf.getCode(), false);
        // A null parent leaves the new fragment with nothing preselected.
        if (parent != null) {
            builder.withSelected(parent);
        }

        safeCommit(fragmentManager.beginTransaction().add(R.id.content_view, builder.build(), tag).addToBackStack(tag));
        locationStack.push(tag);
    }

    @Override
    public void parentOfLocation() {
        // Pops one back-stack entry and one tag together so the two counts stay equal. Stack.pop
        // throws EmptyStackException if no location fragment is open.
        fragmentManager.popBackStack();
        locationStack.pop();
    }

    @Override
    public void finishUpdateLocation() {
        // Pops one back-stack entry per recorded tag; for example, three nested levels give three
        // popBackStack calls and return to whatever lay below the first location fragment. The
        // stack ends empty, so the next updateLocation starts again at _0.
        if (!locationStack.isEmpty()) {
            while (!locationStack.isEmpty()) {
                fragmentManager.popBackStack();
                locationStack.pop();
            }
        }
    }

    @Override
    public void finishShowAvatar() {
        fragmentManager.popBackStack();
    }
}
