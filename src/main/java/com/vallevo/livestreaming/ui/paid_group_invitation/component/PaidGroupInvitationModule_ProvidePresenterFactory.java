/*
 * Adapts the screen module's presenter binding to a provider: get() pulls a concrete presenter
 * from the wrapped provider and passes it through the module. The static create is used when
 * wiring the component, while the static providePresenter calls the module method directly without
 * any provider.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.paid_group_invitation.PaidGroupInvitationPresenter;
import com.vallevo.livestreaming.ui.paid_group_invitation.contract.PaidGroupInvitationContract;

import javax.inject.Provider;

public final class PaidGroupInvitationModule_ProvidePresenterFactory
    implements Factory<PaidGroupInvitationContract.Presenter> {
  private final PaidGroupInvitationModule module;

  private final Provider<PaidGroupInvitationPresenter> presenterProvider;

  public PaidGroupInvitationModule_ProvidePresenterFactory(
      PaidGroupInvitationModule module, Provider<PaidGroupInvitationPresenter> presenterProvider) {
    // Both arguments are checked only when assertions are enabled; otherwise a null would surface
    // later in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaidGroupInvitationContract.Presenter get() {
    // Throws NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaidGroupInvitationContract.Presenter> create(
      PaidGroupInvitationModule module, Provider<PaidGroupInvitationPresenter> presenterProvider) {
    return new PaidGroupInvitationModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PaidGroupInvitationModule#providePresenter(PaidGroupInvitationPresenter)}. */
  public static PaidGroupInvitationContract.Presenter providePresenter(
      PaidGroupInvitationModule instance, PaidGroupInvitationPresenter presenter) {
    return instance.providePresenter(presenter);
  }
}
