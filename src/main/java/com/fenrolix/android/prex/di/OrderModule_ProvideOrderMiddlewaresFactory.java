/*
 * Supplies the middleware list for the order store. get() resolves an OrderActionProcessor from
 * the stored provider and passes it to OrderModule.INSTANCE.provideOrderMiddlewares, which returns
 * an ArrayList of Middleware2<OrderAction>. The list is checked for null before it is returned;
 * how many middlewares it holds, and in what order, is decided by the module method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.Middleware2;
import com.fenrolix.order.domain.open.OrderAction;
import com.fenrolix.order.domain.open.OrderActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.ArrayList;

public final class OrderModule_ProvideOrderMiddlewaresFactory implements Factory<ArrayList<Middleware2<OrderAction>>> {
  private final Provider<OrderActionProcessor> orderActionProcessorProvider;

  public OrderModule_ProvideOrderMiddlewaresFactory(
      Provider<OrderActionProcessor> orderActionProcessorProvider) {
    this.orderActionProcessorProvider = orderActionProcessorProvider;
  }

  @Override
  public ArrayList<Middleware2<OrderAction>> get() {
    // The factory caches nothing, so each call asks the provider for a processor again and reruns
    // the module method.
    return provideOrderMiddlewares(orderActionProcessorProvider.get());
  }

  public static OrderModule_ProvideOrderMiddlewaresFactory create(
      javax.inject.Provider<OrderActionProcessor> orderActionProcessorProvider) {
    return new OrderModule_ProvideOrderMiddlewaresFactory(Providers.asDaggerProvider(orderActionProcessorProvider));
  }

  public static OrderModule_ProvideOrderMiddlewaresFactory create(
      Provider<OrderActionProcessor> orderActionProcessorProvider) {
    return new OrderModule_ProvideOrderMiddlewaresFactory(orderActionProcessorProvider);
  }

  public static ArrayList<Middleware2<OrderAction>> provideOrderMiddlewares(
      OrderActionProcessor orderActionProcessor) {
    // Only a null list is rejected, with NullPointerException; an empty list passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(OrderModule.INSTANCE.provideOrderMiddlewares(orderActionProcessor));
  }
}
