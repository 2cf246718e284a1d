/*
 * Hands an ExperimentHelper to the injection graph, built from an AmplitudeExperimentSdk and a
 * GlobalEntryPoint. The constructor stores the two providers. Each get() resolves the SDK
 * provider, then the entry-point provider, and passes both to the static provideExperimentHelper,
 * which calls the module's shared INSTANCE and refuses a null result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalEntryPoint;
import com.fenrolix.android.prex.experiment.AmplitudeExperimentSdk;
import com.fenrolix.core.helpers.ExperimentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for creating {@link ExperimentHelper} instances.
 *
 * It provides an {@code ExperimentHelper} from its required dependencies,
 * {@link AmplitudeExperimentSdk} and {@link GlobalEntryPoint}.
 */
public final class HelperModule_ProvideExperimentHelperFactory implements Factory<ExperimentHelper> {
  /**
   * Resolved on every get(); nothing here holds the SDK between calls.
   */
  private final Provider<AmplitudeExperimentSdk> amplitudeExperimentSdkProvider;

  private final Provider<GlobalEntryPoint> globalEntryPointProvider;

  public HelperModule_ProvideExperimentHelperFactory(
      Provider<AmplitudeExperimentSdk> amplitudeExperimentSdkProvider,
      Provider<GlobalEntryPoint> globalEntryPointProvider) {
    this.amplitudeExperimentSdkProvider = amplitudeExperimentSdkProvider;
    this.globalEntryPointProvider = globalEntryPointProvider;
  }

  @Override
  public ExperimentHelper get() {
    return provideExperimentHelper(amplitudeExperimentSdkProvider.get(), globalEntryPointProvider.get());
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider, in the order the
   * constructor expects them.
   */
  public static HelperModule_ProvideExperimentHelperFactory create(
      javax.inject.Provider<AmplitudeExperimentSdk> amplitudeExperimentSdkProvider,
      javax.inject.Provider<GlobalEntryPoint> globalEntryPointProvider) {
    return new HelperModule_ProvideExperimentHelperFactory(Providers.asDaggerProvider(amplitudeExperimentSdkProvider), Providers.asDaggerProvider(globalEntryPointProvider));
  }

  public static HelperModule_ProvideExperimentHelperFactory create(
      Provider<AmplitudeExperimentSdk> amplitudeExperimentSdkProvider,
      Provider<GlobalEntryPoint> globalEntryPointProvider) {
    return new HelperModule_ProvideExperimentHelperFactory(amplitudeExperimentSdkProvider, globalEntryPointProvider);
  }

  /**
   * Static, so callers that hold both dependencies can build the helper without a factory. A null
   * from the module throws a NullPointerException via checkNotNullFromProvides.
   */
  public static ExperimentHelper provideExperimentHelper(
      AmplitudeExperimentSdk amplitudeExperimentSdk, GlobalEntryPoint globalEntryPoint) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideExperimentHelper(amplitudeExperimentSdk, globalEntryPoint));
  }
}
