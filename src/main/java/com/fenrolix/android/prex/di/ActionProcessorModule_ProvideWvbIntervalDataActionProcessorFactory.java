/*
 * Builds a WvbIntervalDataActionProcessor from a single WebSocketRepository by handing it to the
 * provide method of the singleton ActionProcessorModule. create accepts either a javax.inject
 * provider, which it wraps through Providers.asDaggerProvider, or a Dagger provider, which it uses
 * as is. get() resolves the repository afresh each time it is called.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.wvbIntervalData.WvbIntervalDataActionProcessor;
import com.fenrolix.core.repository.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionProcessorModule_ProvideWvbIntervalDataActionProcessorFactory implements Factory<WvbIntervalDataActionProcessor> {
  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  public ActionProcessorModule_ProvideWvbIntervalDataActionProcessorFactory(
      Provider<WebSocketRepository> webSocketRepositoryProvider) {
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
  }

  @Override
  public WvbIntervalDataActionProcessor get() {
    // Nothing is cached here, so two get() calls run the module method twice, each with whatever
    // the provider returns at that moment.
    return provideWvbIntervalDataActionProcessor(webSocketRepositoryProvider.get());
  }

  public static ActionProcessorModule_ProvideWvbIntervalDataActionProcessorFactory create(
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider) {
    return new ActionProcessorModule_ProvideWvbIntervalDataActionProcessorFactory(Providers.asDaggerProvider(webSocketRepositoryProvider));
  }

  public static ActionProcessorModule_ProvideWvbIntervalDataActionProcessorFactory create(
      Provider<WebSocketRepository> webSocketRepositoryProvider) {
    return new ActionProcessorModule_ProvideWvbIntervalDataActionProcessorFactory(webSocketRepositoryProvider);
  }

  public static WvbIntervalDataActionProcessor provideWvbIntervalDataActionProcessor(
      WebSocketRepository webSocketRepository) {
    // A null from the module is turned into a NullPointerException here rather than passed on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideWvbIntervalDataActionProcessor(webSocketRepository));
  }
}
