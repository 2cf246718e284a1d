/*
 * Produces the GlobalEntryPoint from a PrexApiEndpoint and a BuildType. On each get() it obtains
 * both from providers and passes them to ApplicationModule.INSTANCE.provideGlobalEntryPoint.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalEntryPoint;
import com.fenrolix.core.data.config.BuildType;
import com.fenrolix.core.data.config.PrexApiEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideGlobalEntryPointFactory implements Factory<GlobalEntryPoint> {
  /**
   * Source of the API endpoint value; it is consulted on every get().
   */
  private final Provider<PrexApiEndpoint> prexApiEndpointProvider;

  /**
   * Source of the build type. Its type matches the output of the BuildType factory.
   */
  private final Provider<BuildType> buildTypeProvider;

  public ApplicationModule_ProvideGlobalEntryPointFactory(
      Provider<PrexApiEndpoint> prexApiEndpointProvider, Provider<BuildType> buildTypeProvider) {
    this.prexApiEndpointProvider = prexApiEndpointProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public GlobalEntryPoint get() {
    // The endpoint is resolved before the build type. If the endpoint provider throws, the build
    // type is never fetched.
    return provideGlobalEntryPoint(prexApiEndpointProvider.get(), buildTypeProvider.get());
  }

  public static ApplicationModule_ProvideGlobalEntryPointFactory create(
      javax.inject.Provider<PrexApiEndpoint> prexApiEndpointProvider,
      javax.inject.Provider<BuildType> buildTypeProvider) {
    // Both javax.inject providers are wrapped in the same order in which the constructor takes
    // them.
    return new ApplicationModule_ProvideGlobalEntryPointFactory(Providers.asDaggerProvider(prexApiEndpointProvider), Providers.asDaggerProvider(buildTypeProvider));
  }

  public static ApplicationModule_ProvideGlobalEntryPointFactory create(
      Provider<PrexApiEndpoint> prexApiEndpointProvider, Provider<BuildType> buildTypeProvider) {
    // The Dagger-provider overload skips wrapping and passes both providers straight to the
    // constructor.
    return new ApplicationModule_ProvideGlobalEntryPointFactory(prexApiEndpointProvider, buildTypeProvider);
  }

  public static GlobalEntryPoint provideGlobalEntryPoint(PrexApiEndpoint prexApiEndpoint,
      BuildType buildType) {
    // Guarantees a non-null entry point by throwing a NullPointerException when the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideGlobalEntryPoint(prexApiEndpoint, buildType));
  }
}
