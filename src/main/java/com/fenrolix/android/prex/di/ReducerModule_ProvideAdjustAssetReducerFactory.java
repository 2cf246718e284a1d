/*
 * Supplies AdjustAssetReducer by forwarding each get to the static provideAdjustAssetReducer,
 * which asks ReducerModule.INSTANCE and null-checks the answer.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.adjustasset.AdjustAssetReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideAdjustAssetReducerFactory implements Factory<AdjustAssetReducer> {
  @Override
  public AdjustAssetReducer get() {
    return provideAdjustAssetReducer();
  }

  /**
   * Returns the same holder-owned factory on every call; it has no fields, so sharing it does not
   * change what get returns.
   */
  public static ReducerModule_ProvideAdjustAssetReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustAssetReducer provideAdjustAssetReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideAdjustAssetReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideAdjustAssetReducerFactory INSTANCE = new ReducerModule_ProvideAdjustAssetReducerFactory();

    private InstanceHolder() {}
  }
}
