/*
 * Supplies the Store2 for average cost, typed by AverageCostState and AverageCostAction, by
 * calling AverageCostModule.PresentationModule.providePageStore with a middleware taken from the
 * stored provider. get() resolves the middleware first, so building a store also builds whatever
 * the middleware provider builds. The static providePageStore then forwards to the module and
 * throws if the module returns null. No store is cached here, so each get() reaches the module
 * again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.order.domain.averageCost.AverageCostAction;
import com.fenrolix.order.domain.averageCost.AverageCostMiddleware;
import com.fenrolix.order.domain.averageCost.AverageCostState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AverageCostModule_PresentationModule_ProvidePageStoreFactory implements Factory<Store2<AverageCostState, AverageCostAction>> {
  private final AverageCostModule.PresentationModule module;

  private final Provider<AverageCostMiddleware> averageCostMiddlewareProvider;

  public AverageCostModule_PresentationModule_ProvidePageStoreFactory(
      AverageCostModule.PresentationModule module,
      Provider<AverageCostMiddleware> averageCostMiddlewareProvider) {
    this.module = module;
    this.averageCostMiddlewareProvider = averageCostMiddlewareProvider;
  }

  @Override
  public Store2<AverageCostState, AverageCostAction> get() {
    return providePageStore(module, averageCostMiddlewareProvider.get());
  }

  public static AverageCostModule_PresentationModule_ProvidePageStoreFactory create(
      AverageCostModule.PresentationModule module,
      javax.inject.Provider<AverageCostMiddleware> averageCostMiddlewareProvider) {
    // Wraps the javax.inject provider into the Dagger internal Provider type that the constructor
    // expects.
    return new AverageCostModule_PresentationModule_ProvidePageStoreFactory(module, Providers.asDaggerProvider(averageCostMiddlewareProvider));
  }

  public static AverageCostModule_PresentationModule_ProvidePageStoreFactory create(
      AverageCostModule.PresentationModule module,
      Provider<AverageCostMiddleware> averageCostMiddlewareProvider) {
    return new AverageCostModule_PresentationModule_ProvidePageStoreFactory(module, averageCostMiddlewareProvider);
  }

  public static Store2<AverageCostState, AverageCostAction> providePageStore(
      AverageCostModule.PresentationModule instance, AverageCostMiddleware averageCostMiddleware) {
    // Throws a NullPointerException rather than handing a null store to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePageStore(averageCostMiddleware));
  }
}
