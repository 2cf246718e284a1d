/*
 * Yields a KycRouter by calling RouterModule.INSTANCE.provideKycRouter with no arguments. A null
 * return fails with NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.kyc.router.KycRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideKycRouterFactory implements Factory<KycRouter> {
  @Override
  public final KycRouter get() {
    return provideKycRouter();
  }

  public static RouterModule_ProvideKycRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KycRouter provideKycRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideKycRouter());
  }

  /**
   * The factory holds nothing, so a single instance is kept here and is built lazily when create()
   * first touches the holder.
   */
  static final class InstanceHolder {
    static final RouterModule_ProvideKycRouterFactory INSTANCE = new RouterModule_ProvideKycRouterFactory();

    private InstanceHolder() {}
  }
}
