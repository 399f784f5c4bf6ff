/*
 * Hosts either the user's QR fragment or a group's. Callers build the launch Intent with
 * showUserQrCode or showGroupQrCode; mUid carries the uid, or -1 for a group, and mGroup carries
 * the group. On a fresh start onCreate picks the fragment by that sentinel and adds it under the
 * tag QrCodeFragment. initializeInjector builds a QrCodeComponent from the application component,
 * injects the event bus and exposes the component to the fragments through HasComponent.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.qr_code_viewer.di.QrCodeComponent;
import com.vallevo.livestreaming.ui.qr_code_viewer.di.QrCodeComponentImpl;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class QrCodeActivity extends BaseYoloActivity implements HasComponent<QrCodeComponent> {
    public static Intent showGroupQrCode(Context context, Group group) {
        // 群二维码不需要uid，所以给uid赋-1
        return QrCodeActivityAutoBundle.createIntentBuilder(-1L)
                .withGroup(group).build(context);
    }

    /**
     * Optional, because withGroup skips a null group and a user launch never sets it.
     */
    @AutoBundleField(required = false)
    Group mGroup;
    @AutoBundleField
    long mUid;

    /**
     * Carries no group, so mGroup stays unset and any uid other than -1 selects the user card.
     */
    public static Intent showUserQrCode(Context context, long uid) {
        return QrCodeActivityAutoBundle.createIntentBuilder(uid).build(context);
    }

    @Inject
    EventBus bus;

    @android.support.annotation.Nullable
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // here would stack a second copy.
        if (null == savedInstanceState) {
            // 新建实例，则展示二维码查看Fragment
            if (mUid != -1) {
                // Any uid other than -1 opens the user card; uid 42, for example, gives
                // MyQrCodeFragment with mUid 42. A uid of -1 opens the group card with mGroup,
                // which is null if the intent carried no group.
                safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                        MyQrCodeFragmentAutoBundle.createFragmentBuilder(mUid).build(), "QrCodeFragment"));
            } else {
                safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                        GroupQrCodeFragmentAutoBundle.createFragmentBuilder(mGroup).build(), "QrCodeFragment"));
            }
        }
    }

    /**
     * Null until initializeInjector runs; getComponent returns it as it stands.
     */
    private QrCodeComponent component;

    @Override
    protected void initializeInjector() {
        component = QrCodeComponentImpl.builder()
                .setApplicationComponent(getApplicationComponent())
                .build();
        component.injectQrCodeActivity(this);
    }

    @Override
    public QrCodeComponent getComponent() {
        return component;
    }
}
