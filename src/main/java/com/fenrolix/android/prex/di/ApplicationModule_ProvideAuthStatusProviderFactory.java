/*
 * Supplies an AuthStatusProvider from ApplicationModule.INSTANCE.provideAuthStatusProvider; it
 * takes no inputs, and the store factory consumes this type.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.auth.AuthStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAuthStatusProviderFactory implements Factory<AuthStatusProvider> {
  @Override
  public AuthStatusProvider get() {
    return provideAuthStatusProvider();
  }

  public static ApplicationModule_ProvideAuthStatusProviderFactory create() {
    // Returns the single stateless instance kept in InstanceHolder instead of allocating a new
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static AuthStatusProvider provideAuthStatusProvider() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAuthStatusProvider());
  }

  /**
   * The JVM initializes this holder on the first read of INSTANCE, so the factory is created
   * lazily and exactly once.
   */
  static final class InstanceHolder {
    static final ApplicationModule_ProvideAuthStatusProviderFactory INSTANCE = new ApplicationModule_ProvideAuthStatusProviderFactory();

    private InstanceHolder() {}
  }
}
