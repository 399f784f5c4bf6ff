/*
 * Hosts GroupPosterFragment for one group and its QR code image, builds the Dagger component that
 * the fragment later asks for, and goes to the group's QR code screen when back is pressed.
 * GroupPosterActivityAutoBundle.bind fills the two AutoBundleField values, and they pass unchanged
 * into the fragment's arguments.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_poster.a.DaggerGroupPosterComponent;
import com.vallevo.livestreaming.ui.group_poster.a.GroupPosterComponent;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * @brief 群海报 & 二维码
 */
public class GroupPosterActivity extends BaseYoloActivity implements HasComponent<GroupPosterComponent> {

    @Override
    @Nullable
    protected EventBus getBus() {
        return bus;
    }

    @Inject
    EventBus bus;

    @AutoBundleField
    Group mGroup;

    @AutoBundleField
    Uri mGroupQrCode;

    private GroupPosterComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so adding again would stack a second copy over android.R.id.content.
        if (savedInstanceState == null) {
            GroupPosterFragment fragment = GroupPosterFragmentAutoBundle
                    .createFragmentBuilder(mGroup, mGroupQrCode)
                    .createFragment();

            safeCommit(
                    getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content,
                                    fragment,
                                    "GroupPosterFragment"
                            )
            );

        }
    }

    @Override
    protected void initializeInjector() {

        this.component = DaggerGroupPosterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();

        // Fills bus; the component also stays in the field so GroupPosterFragment can ask for
        // GroupPosterComponent through HasComponent and inject itself.
        component.inject(this);
    }

    @Override
    public GroupPosterComponent getComponent() {
        return component;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so Calligraphy can apply its custom fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * 返回键
     * 返回群二维码
     * 并关闭该页面
     */
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; finish below closes this page after the QR code
        // screen starts.
        startActivity(
            QrCodeActivity.showGroupQrCode(this, mGroup)
        );

        finish();

    }
}
