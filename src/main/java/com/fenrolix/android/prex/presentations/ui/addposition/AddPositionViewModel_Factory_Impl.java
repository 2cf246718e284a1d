/*
 * Adapts AddPositionViewModel_Factory to the AddPositionViewModel.Factory interface, so callers
 * create view models by passing only symbol, preSelectProductId and attribution. Each static
 * creator wraps one new adapter in InstanceFactory. That provider then returns the same adapter on
 * every request, and the adapter forwards each create call to the shared delegate.
 */
package com.fenrolix.android.prex.presentations.ui.addposition;

import com.fenrolix.android.entities.order.attribution.OrderAttributionType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddPositionViewModel_Factory_Impl implements AddPositionViewModel.Factory {
  private final AddPositionViewModel_Factory delegateFactory;

  AddPositionViewModel_Factory_Impl(AddPositionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddPositionViewModel create(String symbol, String preSelectProductId,
      OrderAttributionType attribution) {
    return delegateFactory.get(symbol, preSelectProductId, attribution);
  }

  public static Provider<AddPositionViewModel.Factory> create(AddPositionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddPositionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AddPositionViewModel.Factory> createFactoryProvider(
      AddPositionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddPositionViewModel_Factory_Impl(delegateFactory));
  }
}
