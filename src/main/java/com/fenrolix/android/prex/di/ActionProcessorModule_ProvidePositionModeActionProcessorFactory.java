/*
 * Builds a PositionModeActionProcessor for Dagger's object graph from six dependencies that are
 * each reached through a provider. Either create overload builds the factory, and then get() asks
 * every provider for its current instance and passes all six to the static
 * providePositionModeActionProcessor. That method hands them to the shared
 * ActionProcessorModule.INSTANCE and checks the result for null. The factory holds only the
 * providers and no processor, so each get() call runs the module method again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.TradeRepository;
import com.fenrolix.android.domain.domain.positionMode.PositionModeActionProcessor;
import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.AnalyticsHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory, so the object graph can treat it as a provider of
 * PositionModeActionProcessor and call get() whenever one is needed.
 */
public final class ActionProcessorModule_ProvidePositionModeActionProcessorFactory implements Factory<PositionModeActionProcessor> {
  /**
   * Each of the six final fields holds a provider rather than a resolved dependency, so no
   * dependency is looked up until get() runs.
   */
  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<TradeRepository> tradeRepositoryProvider;

  private final Provider<NavDestinationMapper> navDestinationMapperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPrefHelperProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider only
   * shows up later, as a NullPointerException when get() dereferences it.
   */
  public ActionProcessorModule_ProvidePositionModeActionProcessorFactory(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPrefHelperProvider) {
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.tradeRepositoryProvider = tradeRepositoryProvider;
    this.navDestinationMapperProvider = navDestinationMapperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public PositionModeActionProcessor get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order
    // before the module method runs; the argument order must match the parameter order of
    // providePositionModeActionProcessor.
    return providePositionModeActionProcessor(httpErrorHandlerProvider.get(), webSocketRepositoryProvider.get(), tradeRepositoryProvider.get(), navDestinationMapperProvider.get(), analyticsHelperProvider.get(), sharedPrefHelperProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped by
   * Providers.asDaggerProvider so the constructor only ever receives the dagger.internal type.
   */
  public static ActionProcessorModule_ProvidePositionModeActionProcessorFactory create(
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<TradeRepository> tradeRepositoryProvider,
      javax.inject.Provider<NavDestinationMapper> navDestinationMapperProvider,
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPrefHelperProvider) {
    return new ActionProcessorModule_ProvidePositionModeActionProcessorFactory(Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(tradeRepositoryProvider), Providers.asDaggerProvider(navDestinationMapperProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(sharedPrefHelperProvider));
  }

  /**
   * Overload for providers already of the dagger.internal type; they are stored exactly as given,
   * with no wrapping.
   */
  public static ActionProcessorModule_ProvidePositionModeActionProcessorFactory create(
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<NavDestinationMapper> navDestinationMapperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceHelper> sharedPrefHelperProvider) {
    return new ActionProcessorModule_ProvidePositionModeActionProcessorFactory(httpErrorHandlerProvider, webSocketRepositoryProvider, tradeRepositoryProvider, navDestinationMapperProvider, analyticsHelperProvider, sharedPrefHelperProvider);
  }

  public static PositionModeActionProcessor providePositionModeActionProcessor(
      HttpErrorHandler httpErrorHandler, WebSocketRepository webSocketRepository,
      TradeRepository tradeRepository, NavDestinationMapper navDestinationMapper,
      AnalyticsHelper analyticsHelper, SharedPreferenceHelper sharedPrefHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null; code that already holds all six dependencies can call this static method
    // directly and bypass the providers.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.providePositionModeActionProcessor(httpErrorHandler, webSocketRepository, tradeRepository, navDestinationMapper, analyticsHelper, sharedPrefHelper));
  }
}
