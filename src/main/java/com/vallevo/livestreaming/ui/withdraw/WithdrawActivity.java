/*
 * Hosts the withdraw flow in one content container. It starts with the input fragment, can replace
 * it with the confirm fragment, and can push the binding fragment on top. It builds the
 * WithdrawComponent that its fragments fetch through HasComponent and passes the withdraw type
 * into WithdrawModule. The type and the available amount are both required bundle fields.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.withdraw.di.DaggerWithdrawComponent;
import com.vallevo.livestreaming.ui.withdraw.di.WithdrawComponent;
import com.vallevo.livestreaming.ui.withdraw.di.WithdrawModule;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseYoloActivity implements HasComponent<WithdrawComponent>,
        WithdrawNavigator {

    WithdrawComponent component;

    public static final int TYPE_BONUS = 1;

    @Inject
    EventBus eventBus;

    @AutoBundleField(required = true)
    int type;

    /**
     * 可用的金额
     */
    @AutoBundleField(required = true)
    int availableAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.BLACK);
        setContentView(R.layout.content_view);
        // On recreation the fragment manager restores the fragments it had, so the input fragment
        // is added only on a fresh start; adding it again would stack a duplicate.
        if(savedInstanceState == null){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_view, WithdrawInputFragmentAutoBundle.createFragmentBuilder(availableAmount).build());
            safeCommit(fragmentTransaction);
        }
    }

    @Override
    protected void initializeInjector() {
        // Reads the type field when building the module, so type must already hold its bundle
        // value at this point.
        component = DaggerWithdrawComponent.builder()
                .applicationComponent(getApplicationComponent())
                .withdrawModule(new WithdrawModule(type))
                .build();
    }

    @android.support.annotation.Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public WithdrawComponent getComponent() {
        return component;
    }

    @Override
    public void goConfirm(int amount) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Uses replace with no back stack entry, so popFragment cannot bring the input fragment
        // back.
        fragmentTransaction.replace(R.id.content_view, WithdrawConfirmFragmentAutoBundle.createFragmentBuilder(amount).build());
        safeCommit(fragmentTransaction);
    }

    @Override
    public void goBindWx() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Uses add plus a back stack entry, which keeps the current fragment underneath;
        // popFragment reverses this add and shows that fragment again.
        fragmentTransaction.add(R.id.content_view, new BindWxFragment()).addToBackStack((String) null);
        safeCommit(fragmentTransaction);
    }

    @Override
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }
}
