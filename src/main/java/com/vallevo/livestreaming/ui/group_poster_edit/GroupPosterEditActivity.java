/*
 * Hosts the group poster editing screen. Its three @AutoBundleField values (template id, group QR
 * code Uri and Group) are handed to a new GroupPosterEditFragment as that fragment's arguments. It
 * also builds the Dagger component that both the activity and the fragment inject from. Back press
 * here, and the fragment's close and save paths, all open the group's QR code screen and finish
 * this activity.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_poster_edit.di.DaggerGroupPosterEditComponent;
import com.vallevo.livestreaming.ui.group_poster_edit.di.GroupPosterEditComponent;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 群海报编辑
 */
public class GroupPosterEditActivity extends BaseYoloActivity
    implements HasComponent<GroupPosterEditComponent> {

    @AutoBundleField
    int mTemplateId;

    @AutoBundleField
    Uri mGroupQrCode;

    @AutoBundleField
    Group mGroup;

    @Inject
    EventBus eventBus;

    private GroupPosterEditComponent component;

    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids a second, stacked copy.
        if (savedInstanceState == null) {
            GroupPosterEditFragment posterFragment = GroupPosterEditFragmentAutoBundle.createFragmentBuilder(mTemplateId, mGroupQrCode, mGroup).build();
            safeCommit(
                getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, posterFragment, GroupPosterEditFragment.class.getSimpleName()));
        }

    }

    @Override
    protected void initializeInjector() {
        this.component =
            DaggerGroupPosterEditComponent.builder().applicationComponent(getApplicationComponent()).build();
        // This must run before the fragment's injectDependencies, which looks this component up
        // through getComponent.
        this.component.injectActivity(this);
    }

    @Override
    public GroupPosterEditComponent getComponent() {
        return component;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply to views inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back press goes forward to the group's QR code screen, instead of returning to whatever
        // started this activity.
        startActivity(QrCodeActivity.showGroupQrCode(this, mGroup));
        finish();
    }
}
