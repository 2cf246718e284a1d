/*
 * Factory for the WalletReducer built by ReducerModule. It holds no fields, so create() returns a
 * shared instance and get() delegates straight to the static provide method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.wallet.WalletReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideWalletReducerFactory implements Factory<WalletReducer> {
  @Override
  public final WalletReducer get() {
    return provideWalletReducer();
  }

  public static ReducerModule_ProvideWalletReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletReducer provideWalletReducer() {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideWalletReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideWalletReducerFactory INSTANCE = new ReducerModule_ProvideWalletReducerFactory();

    private InstanceHolder() {}
  }
}
