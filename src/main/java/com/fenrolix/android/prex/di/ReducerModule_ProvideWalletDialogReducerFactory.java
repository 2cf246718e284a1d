/*
 * Provides ReducerModule's WalletDialogReducer to the graph. With no dependencies to carry, one
 * lazily created factory serves all requests, and get() simply forwards to the static method.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.wallet.dialog.WalletDialogReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideWalletDialogReducerFactory implements Factory<WalletDialogReducer> {
  @Override
  public final WalletDialogReducer get() {
    return provideWalletDialogReducer();
  }

  public static ReducerModule_ProvideWalletDialogReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletDialogReducer provideWalletDialogReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideWalletDialogReducer());
  }

  /**
   * Lazy-holder singleton: INSTANCE is built on the first create() call through JVM class
   * initialization, which runs once even under concurrent first access.
   */
  static final class InstanceHolder {
    static final ReducerModule_ProvideWalletDialogReducerFactory INSTANCE = new ReducerModule_ProvideWalletDialogReducerFactory();

    private InstanceHolder() {}
  }
}
