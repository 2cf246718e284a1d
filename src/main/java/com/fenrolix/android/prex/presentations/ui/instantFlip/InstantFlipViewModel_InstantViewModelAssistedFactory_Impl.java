/*
 * Implements InstantViewModelAssistedFactory by forwarding each create call to an
 * InstantFlipViewModel_Factory, which adds the injected store and time helper to the three caller
 * arguments. Both static methods wrap one new implementation in InstanceFactory, so every get on
 * the returned provider yields that same object. They differ only in whether the result is typed
 * as javax.inject.Provider or Dagger's Provider.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InstantFlipViewModel_InstantViewModelAssistedFactory_Impl implements InstantFlipViewModel.InstantViewModelAssistedFactory {
  private final InstantFlipViewModel_Factory delegateFactory;

  /**
   * Package-private, so code elsewhere obtains instances through the static create or
   * createFactoryProvider methods.
   */
  InstantFlipViewModel_InstantViewModelAssistedFactory_Impl(
      InstantFlipViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InstantFlipViewModel create(String instantPositionId, String instrumentId,
      OrderAttributionType orderAttributionData) {
    // Arguments are forwarded in the same order the interface receives them.
    return delegateFactory.get(instantPositionId, instrumentId, orderAttributionData);
  }

  public static Provider<InstantFlipViewModel.InstantViewModelAssistedFactory> create(
      InstantFlipViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InstantFlipViewModel_InstantViewModelAssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<InstantFlipViewModel.InstantViewModelAssistedFactory> createFactoryProvider(
      InstantFlipViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InstantFlipViewModel_InstantViewModelAssistedFactory_Impl(delegateFactory));
  }
}
