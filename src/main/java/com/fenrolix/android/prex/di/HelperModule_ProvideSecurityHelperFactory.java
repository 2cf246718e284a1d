/*
 * Supplies the nested SecurityHelper.App type, not SecurityHelper itself, by passing a
 * RemoteConfigRepository to HelperModule.INSTANCE.provideSecurityHelper. The repository comes from
 * whatever binding the component attached to remoteConfigRepositoryProvider, and it is fetched
 * again on each get() call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.helpers.SecurityHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideSecurityHelperFactory implements Factory<SecurityHelper.App> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public HelperModule_ProvideSecurityHelperFactory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public SecurityHelper.App get() {
    // The repository is resolved before the module method runs, so any failure while building it
    // propagates out of this get() call.
    return provideSecurityHelper(remoteConfigRepositoryProvider.get());
  }

  public static HelperModule_ProvideSecurityHelperFactory create(
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new HelperModule_ProvideSecurityHelperFactory(Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  public static HelperModule_ProvideSecurityHelperFactory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new HelperModule_ProvideSecurityHelperFactory(remoteConfigRepositoryProvider);
  }

  public static SecurityHelper.App provideSecurityHelper(
      RemoteConfigRepository remoteConfigRepository) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // SecurityHelper.App.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideSecurityHelper(remoteConfigRepository));
  }
}
