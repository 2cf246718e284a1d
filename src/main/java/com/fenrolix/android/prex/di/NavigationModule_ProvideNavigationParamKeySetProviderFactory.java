/*
 * Supplies a NavigationParamKeySetProvider from NavigationModule rather than HelperModule. It
 * passes a DeviceHelper to NavigationModule.INSTANCE.provideNavigationParamKeySetProvider and
 * null-checks the result. The mapper factory below consumes this type through its own provider
 * field. Each get() call builds the value again through the module.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.navigation.type.NavigationParamKeySetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NavigationModule_ProvideNavigationParamKeySetProviderFactory implements Factory<NavigationParamKeySetProvider> {
  private final Provider<DeviceHelper> deviceHelperProvider;

  public NavigationModule_ProvideNavigationParamKeySetProviderFactory(
      Provider<DeviceHelper> deviceHelperProvider) {
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public NavigationParamKeySetProvider get() {
    // The DeviceHelper is fetched on every call and then routed through the static method, so both
    // entry points share the null check.
    return provideNavigationParamKeySetProvider(deviceHelperProvider.get());
  }

  public static NavigationModule_ProvideNavigationParamKeySetProviderFactory create(
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    return new NavigationModule_ProvideNavigationParamKeySetProviderFactory(Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static NavigationModule_ProvideNavigationParamKeySetProviderFactory create(
      Provider<DeviceHelper> deviceHelperProvider) {
    return new NavigationModule_ProvideNavigationParamKeySetProviderFactory(deviceHelperProvider);
  }

  public static NavigationParamKeySetProvider provideNavigationParamKeySetProvider(
      DeviceHelper deviceHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigationParamKeySetProvider(deviceHelper));
  }
}
