/*
 * Hosts the identity verification screens in one activity. The first fragment is chosen from an
 * int action passed in the start intent: the status list, phone binding, or the identity form. A
 * UserVerifyComponent built here is fetched by the fragments through getComponent so they can
 * inject themselves. Fragments call back through two listener interfaces, and the activity then
 * finishes or pops the back stack, depending on its action.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.user_verify.di.DaggerUserVerifyComponent;
import com.vallevo.livestreaming.ui.user_verify.di.UserVerifyComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Des: 用户实名认证Activity
 */
public class UserVerifyActivity extends BaseYoloActivity implements HasComponent<UserVerifyComponent> ,
        UserVerifyFragment.UserVerifyListener,VerifyPhoneFragment.VerifyPhoneListener{
    private UserVerifyComponent component;
    /**
     * Action codes carried in the start intent. ACTION_LIST and any value other than 2 or 3 show
     * the list fragment.
     */
    public static final int ACTION_LIST = 1;
    public static final int ACTION_BIND_PHONE = 2;
    public static final int ACTION_VERIFY_USER = 3;

    /**
     * For example, newInstance(ctx, ACTION_BIND_PHONE) stores 2 under the extra key mAction, so
     * the activity opens straight into VerifyPhoneFragment.
     */
    public static Intent newInstance(Context context,int action) {
        return UserVerifyActivityAutoBundle.createIntentBuilder(action).createIntent(context);
    }

    @AutoBundleField
    int mAction;

    @Override
    @android.support.annotation.Nullable
    protected EventBus getBus() {
        return bus;
    }

    @Inject
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment it already holds, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            switch (mAction){
                case ACTION_BIND_PHONE:
                    safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VerifyPhoneFragment(), "VerifyPhoneFragment"));
                    break;
                case ACTION_VERIFY_USER:
                    safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserVerifyFragment(), "UserVerifyFragment"));
                    break;
                default:
                    safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserVerifyListFragment(), "UserVerifyListFragment"));
                    break;
            }
        }
    }

    @Override
    protected void initializeInjector() {
        component = DaggerUserVerifyComponent.builder()
                .setApplicationComponent(getApplicationComponent())
                .build();
        component.injectActivity(this);
    }

    @Override
    public UserVerifyComponent getComponent() {
        return component;
    }

    /**
     * Both outcomes are handled alike. Under ACTION_BIND_PHONE the phone fragment is the only
     * screen, so the activity finishes. Under ACTION_VERIFY_USER verifyPhone pushed it over the
     * form, so popping returns there. Under ACTION_LIST nothing happens.
     */
    @Override
    public void verifyPassed() {
        if(mAction == ACTION_BIND_PHONE){
            KeyboardUtils.hideSoftInputIfAccepting(this);
            finish();
        }else if(mAction == ACTION_VERIFY_USER){
            KeyboardUtils.hideSoftInputIfAccepting(this);
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void verifyFailed() {
        if(mAction == ACTION_BIND_PHONE){
            KeyboardUtils.hideSoftInputIfAccepting(this);
            finish();
        }else if(mAction == ACTION_VERIFY_USER){
            KeyboardUtils.hideSoftInputIfAccepting(this);
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void verifyPhone() {
        // Uses add with addToBackStack rather than replace, so UserVerifyFragment stays underneath
        // and a single popBackStack removes just this fragment.
        safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VerifyPhoneFragment(), "VerifyPhoneFragment").addToBackStack("VerifyPhoneFragment"));
    }
}
