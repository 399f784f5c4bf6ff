/*
 * Declares the Dagger graph for the bonus history and withdraw screens, built on top of
 * ApplicationComponent. Views call the inject methods to receive their fields, while presenters
 * are fetched through the provision methods. DaggerBonusHistoryComponent in this package
 * implements it.
 */
package com.vallevo.livestreaming.ui.bonushistory.di;

import com.vallevo.common.app.ActivityModule;
import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryActivity;
import com.vallevo.livestreaming.ui.bonushistory.BindWeiXinPresenterImpl;
import com.vallevo.livestreaming.ui.bonushistory.BonusHistoryFragment;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashBindWeiXinFragment;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashStep1Fragment;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawCashStep2Fragment;
import com.vallevo.livestreaming.ui.bonushistory.BonusWithdrawStep1PresenterImpl;
import com.vallevo.livestreaming.ui.bonushistory.WithdrawCashPresenterImpl;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusHistoryPresenter;

import dagger.Component;

/**
 * An ApplicationComponent instance is required when building, since every app-wide object is read
 * from it; the graph carries ActivityScope.
 */
@Component(
        dependencies = {
                ApplicationComponent.class,
        },
        modules = {
                ActivityModule.class,
                BonusHistoryModule.class,
                TokenApiModule.class,
                UserInfoModule.class
        }
)
@ActivityScope
public interface BonusHistoryComponent {
    void inject(BonusHistoryActivity activity);
    void inject(BonusHistoryFragment fragment);
    // Uses the fully qualified name because the concrete presenter class shares its simple name
    // with the mvp interface imported above.
    void inject(com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter presenter);

    // Returns the mvp interface type; BonusHistoryModule binds it to the concrete presenter.
    BonusHistoryPresenter getPresenter();

    // The step-by-step withdraw fragments.
    void inject(BonusWithdrawCashStep1Fragment fragment);
    void inject(BonusWithdrawCashBindWeiXinFragment fragment);
    void inject(BonusWithdrawCashStep2Fragment fragment);

    // Withdraw step presenters are exposed by concrete type, so no module binding is needed for
    // them.
    BonusWithdrawStep1PresenterImpl bonusWithdrawStep1Presenter();
    BindWeiXinPresenterImpl bindWeiXinPresenter();
    WithdrawCashPresenterImpl withdrawCashPresenter();
}
