/*
 * Exposes ReducerModule's TradingIdeaFeedReducer through Dagger's Factory interface. It has no
 * fields and takes no inputs; every path funnels into the static provide method below.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideTradingIdeaFeedReducerFactory implements Factory<TradingIdeaFeedReducer> {
  @Override
  public final TradingIdeaFeedReducer get() {
    // Nothing is cached here. Each call reaches the module again, so whether callers share one
    // reducer depends only on what ReducerModule returns.
    return provideTradingIdeaFeedReducer();
  }

  public static ReducerModule_ProvideTradingIdeaFeedReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TradingIdeaFeedReducer provideTradingIdeaFeedReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideTradingIdeaFeedReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideTradingIdeaFeedReducerFactory INSTANCE = new ReducerModule_ProvideTradingIdeaFeedReducerFactory();

    private InstanceHolder() {}
  }
}
