/*
 * Hands out the TpSlRatioReducer that ReducerModule builds. Both get() and the static
 * provideTpSlRatioReducer end in the same module call, so code can build the reducer without a
 * factory instance.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideTpSlRatioReducerFactory implements Factory<TpSlRatioReducer> {
  @Override
  public final TpSlRatioReducer get() {
    return provideTpSlRatioReducer();
  }

  public static ReducerModule_ProvideTpSlRatioReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TpSlRatioReducer provideTpSlRatioReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideTpSlRatioReducer());
  }

  /**
   * The JVM initializes this nested class only when create() first reads INSTANCE, so the single
   * factory is built lazily and exactly once.
   */
  static final class InstanceHolder {
    static final ReducerModule_ProvideTpSlRatioReducerFactory INSTANCE = new ReducerModule_ProvideTpSlRatioReducerFactory();

    private InstanceHolder() {}
  }
}
