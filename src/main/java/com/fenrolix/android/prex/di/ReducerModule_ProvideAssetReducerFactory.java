/*
 * Provides the AssetReducer from ReducerModule.INSTANCE through a shared factory object that has
 * no state of its own.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.asset.AssetReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideAssetReducerFactory implements Factory<AssetReducer> {
  @Override
  public AssetReducer get() {
    return provideAssetReducer();
  }

  public static ReducerModule_ProvideAssetReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Rejects a null module result with a NullPointerException, so code injected with this reducer
   * never receives null.
   */
  public static AssetReducer provideAssetReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideAssetReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideAssetReducerFactory INSTANCE = new ReducerModule_ProvideAssetReducerFactory();

    private InstanceHolder() {}
  }
}
