/*
 * Implements PositionPartialCloseViewModel.PositionPartialCloseViewModelAssistedFactory on top of
 * PositionPartialCloseViewModel_Factory. create forwards pairName, marketPrice and lossCutType to
 * the delegate's get, which supplies the injected dependencies. The static create and
 * createFactoryProvider methods each wrap a new implementation in an InstanceFactory. They return
 * it as a javax.inject Provider and as a Dagger internal Provider respectively.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PositionPartialCloseViewModel_PositionPartialCloseViewModelAssistedFactory_Impl implements PositionPartialCloseViewModel.PositionPartialCloseViewModelAssistedFactory {
  private final PositionPartialCloseViewModel_Factory delegateFactory;

  // Package-private, so instances come from the static methods below or from code in this package.
  PositionPartialCloseViewModel_PositionPartialCloseViewModelAssistedFactory_Impl(
      PositionPartialCloseViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // No state is kept between calls, so each call yields a new view model from the delegate.
  @Override
  public PositionPartialCloseViewModel create(String pairName, String marketPrice,
      OrderAttributionType lossCutType) {
    return delegateFactory.get(pairName, marketPrice, lossCutType);
  }

  public static Provider<PositionPartialCloseViewModel.PositionPartialCloseViewModelAssistedFactory> create(
      PositionPartialCloseViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PositionPartialCloseViewModel_PositionPartialCloseViewModelAssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PositionPartialCloseViewModel.PositionPartialCloseViewModelAssistedFactory> createFactoryProvider(
      PositionPartialCloseViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PositionPartialCloseViewModel_PositionPartialCloseViewModelAssistedFactory_Impl(delegateFactory));
  }
}
