/*
 * Supplies a CrossActionEmitter built around the application's Store. On each get() it pulls the
 * store from an injected provider and passes it to
 * ApplicationModule.INSTANCE.provideCrossActionEmitter.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.redux.CrossActionEmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideCrossActionEmitterFactory implements Factory<CrossActionEmitter> {
  /**
   * The type Store<? extends AppState> is the same one the store factory produces, so that
   * factory's output can serve as this provider.
   */
  private final Provider<Store<? extends AppState>> storeProvider;

  public ApplicationModule_ProvideCrossActionEmitterFactory(
      Provider<Store<? extends AppState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CrossActionEmitter get() {
    // The store is fetched only when an emitter is requested, not when this factory is
    // constructed.
    return provideCrossActionEmitter(storeProvider.get());
  }

  public static ApplicationModule_ProvideCrossActionEmitterFactory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider) {
    // Wraps the javax.inject provider so that the constructor sees a Dagger Provider.
    return new ApplicationModule_ProvideCrossActionEmitterFactory(Providers.asDaggerProvider(storeProvider));
  }

  public static ApplicationModule_ProvideCrossActionEmitterFactory create(
      Provider<Store<? extends AppState>> storeProvider) {
    return new ApplicationModule_ProvideCrossActionEmitterFactory(storeProvider);
  }

  public static CrossActionEmitter provideCrossActionEmitter(Store<? extends AppState> store) {
    // A null emitter from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCrossActionEmitter(store));
  }
}
