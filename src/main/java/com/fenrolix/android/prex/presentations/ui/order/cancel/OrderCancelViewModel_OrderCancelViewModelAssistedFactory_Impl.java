/*
 * Implements the OrderCancelViewModelAssistedFactory interface by forwarding every create call to
 * an OrderCancelViewModel_Factory. The call passes on its symbol, order id and attribution type,
 * and that factory adds the injected store and analytics helper. The static methods wrap one new
 * instance in an InstanceFactory, so the provider returns that same wrapper every time.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel;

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
public final class OrderCancelViewModel_OrderCancelViewModelAssistedFactory_Impl implements OrderCancelViewModel.OrderCancelViewModelAssistedFactory {
  private final OrderCancelViewModel_Factory delegateFactory;

  OrderCancelViewModel_OrderCancelViewModelAssistedFactory_Impl(
      OrderCancelViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final OrderCancelViewModel create(String symbol, String orderId,
      OrderAttributionType orderAttributionType) {
    return delegateFactory.get(symbol, orderId, orderAttributionType);
  }

  // Both static methods build the same wrapper around the delegate. They differ only in returning
  // a javax.inject or a Dagger Provider type.
  public static Provider<OrderCancelViewModel.OrderCancelViewModelAssistedFactory> create(
      OrderCancelViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrderCancelViewModel_OrderCancelViewModelAssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OrderCancelViewModel.OrderCancelViewModelAssistedFactory> createFactoryProvider(
      OrderCancelViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrderCancelViewModel_OrderCancelViewModelAssistedFactory_Impl(delegateFactory));
  }
}
