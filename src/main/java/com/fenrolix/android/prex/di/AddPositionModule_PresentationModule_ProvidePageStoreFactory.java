/*
 * Creates the Store2 for the add-position page, typed on AddPositionState and AddPositionAction.
 * It passes an AddPositionMiddleware to providePageStore on a held
 * AddPositionModule.PresentationModule instance. The middleware is pulled from its provider only
 * when get() runs, and a null store is rejected with a NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.Store2;
import com.fenrolix.order.domain.addposition.AddPositionAction;
import com.fenrolix.order.domain.addposition.AddPositionMiddleware;
import com.fenrolix.order.domain.addposition.AddPositionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddPositionModule_PresentationModule_ProvidePageStoreFactory implements Factory<Store2<AddPositionState, AddPositionAction>> {
  /**
   * Stored because providePageStore is an instance method on this module object.
   */
  private final AddPositionModule.PresentationModule module;

  private final Provider<AddPositionMiddleware> addPositionMiddlewareProvider;

  public AddPositionModule_PresentationModule_ProvidePageStoreFactory(
      AddPositionModule.PresentationModule module,
      Provider<AddPositionMiddleware> addPositionMiddlewareProvider) {
    this.module = module;
    this.addPositionMiddlewareProvider = addPositionMiddlewareProvider;
  }

  @Override
  public Store2<AddPositionState, AddPositionAction> get() {
    // Each call asks the provider for a middleware and builds a store from it, so this factory
    // does not share one store across calls.
    return providePageStore(module, addPositionMiddlewareProvider.get());
  }

  public static AddPositionModule_PresentationModule_ProvidePageStoreFactory create(
      AddPositionModule.PresentationModule module,
      javax.inject.Provider<AddPositionMiddleware> addPositionMiddlewareProvider) {
    return new AddPositionModule_PresentationModule_ProvidePageStoreFactory(module, Providers.asDaggerProvider(addPositionMiddlewareProvider));
  }

  public static AddPositionModule_PresentationModule_ProvidePageStoreFactory create(
      AddPositionModule.PresentationModule module,
      Provider<AddPositionMiddleware> addPositionMiddlewareProvider) {
    return new AddPositionModule_PresentationModule_ProvidePageStoreFactory(module, addPositionMiddlewareProvider);
  }

  public static Store2<AddPositionState, AddPositionAction> providePageStore(
      AddPositionModule.PresentationModule instance,
      AddPositionMiddleware addPositionMiddleware) {
    // Throws a NullPointerException when the module returns no store.
    return Preconditions.checkNotNullFromProvides(instance.providePageStore(addPositionMiddleware));
  }
}
