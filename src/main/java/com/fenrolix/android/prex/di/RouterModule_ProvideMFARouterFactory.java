/*
 * Supplies an MFARouter built from a DeviceHelper. get() resolves the helper from its provider and
 * passes it to RouterModule.INSTANCE.provideMFARouter, and a null result is rejected with
 * NullPointerException.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.auth.mfa.router.MFARouter;
import com.fenrolix.core.helpers.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RouterModule_ProvideMFARouterFactory implements Factory<MFARouter> {
  /**
   * The provider is kept rather than the helper, so the DeviceHelper is looked up fresh on each
   * get().
   */
  private final Provider<DeviceHelper> deviceHelperProvider;

  public RouterModule_ProvideMFARouterFactory(Provider<DeviceHelper> deviceHelperProvider) {
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public final MFARouter get() {
    return provideMFARouter(deviceHelperProvider.get());
  }

  public static RouterModule_ProvideMFARouterFactory create(
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // The javax.inject.Provider is adapted with Providers.asDaggerProvider because the constructor
    // accepts only the dagger.internal type.
    return new RouterModule_ProvideMFARouterFactory(Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static RouterModule_ProvideMFARouterFactory create(
      Provider<DeviceHelper> deviceHelperProvider) {
    return new RouterModule_ProvideMFARouterFactory(deviceHelperProvider);
  }

  public static MFARouter provideMFARouter(DeviceHelper deviceHelper) {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideMFARouter(deviceHelper));
  }
}
