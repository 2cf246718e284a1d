/*
 * Supplies the Store2<OrderState, OrderAction> for the order page. get() takes the middleware list
 * from the stored provider and hands it to OrderModule.INSTANCE.provideOrderPageStore. The types
 * form a chain: an OrderActionProcessor is the input for the middleware list, and that list is the
 * input here.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.Middleware2;
import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.order.domain.open.OrderAction;
import com.fenrolix.order.domain.open.OrderState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.ArrayList;

public final class OrderModule_ProvideOrderPageStoreFactory implements Factory<Store2<OrderState, OrderAction>> {
  private final Provider<ArrayList<Middleware2<OrderAction>>> orderMiddlewaresProvider;

  public OrderModule_ProvideOrderPageStoreFactory(
      Provider<ArrayList<Middleware2<OrderAction>>> orderMiddlewaresProvider) {
    this.orderMiddlewaresProvider = orderMiddlewaresProvider;
  }

  @Override
  public Store2<OrderState, OrderAction> get() {
    // The store is built only when get() is called and is not kept here. Repeated calls rerun the
    // module method with a freshly requested list.
    return provideOrderPageStore(orderMiddlewaresProvider.get());
  }

  public static OrderModule_ProvideOrderPageStoreFactory create(
      javax.inject.Provider<ArrayList<Middleware2<OrderAction>>> orderMiddlewaresProvider) {
    return new OrderModule_ProvideOrderPageStoreFactory(Providers.asDaggerProvider(orderMiddlewaresProvider));
  }

  public static OrderModule_ProvideOrderPageStoreFactory create(
      Provider<ArrayList<Middleware2<OrderAction>>> orderMiddlewaresProvider) {
    return new OrderModule_ProvideOrderPageStoreFactory(orderMiddlewaresProvider);
  }

  public static Store2<OrderState, OrderAction> provideOrderPageStore(
      ArrayList<Middleware2<OrderAction>> orderMiddlewares) {
    // The list is forwarded without inspection, so an empty list reaches the module as is. Only a
    // null store coming back from the module is rejected, with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrderModule.INSTANCE.provideOrderPageStore(orderMiddlewares));
  }
}
