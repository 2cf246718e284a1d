/*
 * Implements the view model's assisted factory interface by forwarding every create() call to a
 * TpSlViewModel_Factory. That factory adds the injected dependencies. The static create methods
 * wrap a new implementation around the given factory and return it as a provider of the assisted
 * factory.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;
import com.fenrolix.android.entities.tpsl.TpSlPageCategory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TpSlViewModel_TpSlViewModelAssistedFactory_Impl implements TpSlViewModel.TpSlViewModelAssistedFactory {
  private final TpSlViewModel_Factory delegateFactory;

  TpSlViewModel_TpSlViewModelAssistedFactory_Impl(TpSlViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * All seven arguments pass through in the same order. Nothing is checked or changed here.
   */
  @Override
  public final TpSlViewModel create(String assetName, String marginType, String pendingTriggerType,
      String tpTriggerPriceString, String slTriggerPriceString, TpSlPageCategory screen,
      OrderAttributionType orderAttributionType) {
    return delegateFactory.get(assetName, marginType, pendingTriggerType, tpTriggerPriceString, slTriggerPriceString, screen, orderAttributionType);
  }

  /**
   * Each call makes a new implementation. InstanceFactory then returns that same object on every
   * get(). The return type is the javax.inject provider.
   */
  public static Provider<TpSlViewModel.TpSlViewModelAssistedFactory> create(
      TpSlViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TpSlViewModel_TpSlViewModelAssistedFactory_Impl(delegateFactory));
  }

  /**
   * This works the same way as create(), but the result is typed as a Dagger provider.
   */
  public static dagger.internal.Provider<TpSlViewModel.TpSlViewModelAssistedFactory> createFactoryProvider(
      TpSlViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TpSlViewModel_TpSlViewModelAssistedFactory_Impl(delegateFactory));
  }
}
