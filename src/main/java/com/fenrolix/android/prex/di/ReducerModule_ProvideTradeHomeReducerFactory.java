/*
 * Factory for the TradeHomeReducer from ReducerModule. It has no dependencies, so it has no
 * constructor arguments, and create() returns one shared instance instead of allocating a new
 * factory.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.trade.domain.home.TradeHomeReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideTradeHomeReducerFactory implements Factory<TradeHomeReducer> {
  @Override
  public final TradeHomeReducer get() {
    return provideTradeHomeReducer();
  }

  public static ReducerModule_ProvideTradeHomeReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TradeHomeReducer provideTradeHomeReducer() {
    // A null result from the module fails at once with a NullPointerException rather than
    // surfacing later inside a consumer.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideTradeHomeReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideTradeHomeReducerFactory INSTANCE = new ReducerModule_ProvideTradeHomeReducerFactory();

    private InstanceHolder() {}
  }
}
