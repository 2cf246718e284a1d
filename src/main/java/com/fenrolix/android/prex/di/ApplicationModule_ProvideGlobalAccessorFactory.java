/*
 * Produces a GlobalAccessor from a GlobalEntryPoint. On each get() it fetches the entry point from
 * a provider and passes it to ApplicationModule.INSTANCE.provideGlobalAccessor.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.GlobalEntryPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideGlobalAccessorFactory implements Factory<GlobalAccessor> {
  /**
   * Resolved lazily; its type matches what the GlobalEntryPoint factory produces.
   */
  private final Provider<GlobalEntryPoint> globalEntryPointProvider;

  public ApplicationModule_ProvideGlobalAccessorFactory(
      Provider<GlobalEntryPoint> globalEntryPointProvider) {
    this.globalEntryPointProvider = globalEntryPointProvider;
  }

  @Override
  public GlobalAccessor get() {
    // Each call resolves the entry point again and asks the module for an accessor; nothing is
    // cached here.
    return provideGlobalAccessor(globalEntryPointProvider.get());
  }

  public static ApplicationModule_ProvideGlobalAccessorFactory create(
      javax.inject.Provider<GlobalEntryPoint> globalEntryPointProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider before construction.
    return new ApplicationModule_ProvideGlobalAccessorFactory(Providers.asDaggerProvider(globalEntryPointProvider));
  }

  public static ApplicationModule_ProvideGlobalAccessorFactory create(
      Provider<GlobalEntryPoint> globalEntryPointProvider) {
    return new ApplicationModule_ProvideGlobalAccessorFactory(globalEntryPointProvider);
  }

  public static GlobalAccessor provideGlobalAccessor(GlobalEntryPoint globalEntryPoint) {
    // Throws a NullPointerException if the module returns no accessor.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideGlobalAccessor(globalEntryPoint));
  }
}
