/*
 * Creates an NpsActionProcessor from an NpsRepository and the analytics helper. get() resolves
 * both providers, repository first, and passes them through the static provideNpsActionProcessor
 * to ActionProcessorModule.INSTANCE. The result must not be null, and nothing is cached, so each
 * get() asks the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.NpsRepository;
import com.fenrolix.android.domain.domain.nps.NpsActionProcessor;
import com.fenrolix.core.helpers.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionProcessorModule_ProvideNpsActionProcessorFactory implements Factory<NpsActionProcessor> {
  private final Provider<NpsRepository> npsRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ActionProcessorModule_ProvideNpsActionProcessorFactory(
      Provider<NpsRepository> npsRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.npsRepositoryProvider = npsRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  // If npsRepositoryProvider throws, analyticsHelperProvider is never asked and no processor is
  // built. A null provider stored by the constructor surfaces here as a NullPointerException.
  @Override
  public NpsActionProcessor get() {
    return provideNpsActionProcessor(npsRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static ActionProcessorModule_ProvideNpsActionProcessorFactory create(
      javax.inject.Provider<NpsRepository> npsRepositoryProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ActionProcessorModule_ProvideNpsActionProcessorFactory(Providers.asDaggerProvider(npsRepositoryProvider), Providers.asDaggerProvider(analyticsHelperProvider));
  }

  public static ActionProcessorModule_ProvideNpsActionProcessorFactory create(
      Provider<NpsRepository> npsRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ActionProcessorModule_ProvideNpsActionProcessorFactory(npsRepositoryProvider, analyticsHelperProvider);
  }

  // Usable directly with existing instances. A null return from the module is turned into a
  // NullPointerException by checkNotNullFromProvides, so the method never returns null.
  public static NpsActionProcessor provideNpsActionProcessor(NpsRepository npsRepository,
      AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideNpsActionProcessor(npsRepository, analyticsHelper));
  }
}
