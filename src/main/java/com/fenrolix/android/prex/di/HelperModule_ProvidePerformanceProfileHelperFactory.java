/*
 * Provides a PerformanceProfileHelper to the injection graph from a RemoteConfigRepositoryV2. Each
 * get() resolves the repository provider and passes the repository through
 * providePerformanceProfileHelper to the module's shared INSTANCE. The module must return a
 * non-null helper, or a NullPointerException follows.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.PerformanceProfileHelper;
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A Dagger factory for providing [PerformanceProfileHelper].
 *
 * This class is responsible for creating instances of [PerformanceProfileHelper]
 * from the required dependency, [RemoteConfigRepositoryV2].
 */
public final class HelperModule_ProvidePerformanceProfileHelperFactory implements Factory<PerformanceProfileHelper> {
  /**
   * The dependency for [PerformanceProfileHelper].
   */
  private final Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider;

  public HelperModule_ProvidePerformanceProfileHelperFactory(
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    this.remoteConfigRepositoryV2Provider = remoteConfigRepositoryV2Provider;
  }

  @Override
  public PerformanceProfileHelper get() {
    // Nothing is cached, so every call resolves the repository again and invokes the module again.
    return providePerformanceProfileHelper(remoteConfigRepositoryV2Provider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider; the overload below keeps a
   * dagger provider as given.
   */
  public static HelperModule_ProvidePerformanceProfileHelperFactory create(
      javax.inject.Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new HelperModule_ProvidePerformanceProfileHelperFactory(Providers.asDaggerProvider(remoteConfigRepositoryV2Provider));
  }

  public static HelperModule_ProvidePerformanceProfileHelperFactory create(
      Provider<RemoteConfigRepositoryV2> remoteConfigRepositoryV2Provider) {
    return new HelperModule_ProvidePerformanceProfileHelperFactory(remoteConfigRepositoryV2Provider);
  }

  /**
   * Static, so a caller that already has a repository can build the helper without the factory or
   * its provider.
   */
  public static PerformanceProfileHelper providePerformanceProfileHelper(
      RemoteConfigRepositoryV2 remoteConfigRepositoryV2) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.providePerformanceProfileHelper(remoteConfigRepositoryV2));
  }
}
