/*
 * Supplies the NavDestinationMapper that NavigationModule builds from a PrexLogger, a
 * DeviceHelper, a SharedPreferenceHelper and a NavigationParamKeySetProvider. get() reads each of
 * the four providers once, in that order, and passes the values through the static method to
 * NavigationModule.INSTANCE.providesPathBasedNavigationDestinationMapper, guarded by a null check.
 * The NavigationParamKeySetProvider argument is the same type the neighbouring NavigationModule
 * factory builds from a DeviceHelper, so one DeviceHelper binding may reach this mapper twice. The
 * factory caches nothing, so each get() call asks the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.navigation.NavDestinationMapper;
import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.navigation.type.NavigationParamKeySetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NavigationModule_ProvidesPathBasedNavigationDestinationMapperFactory implements Factory<NavDestinationMapper> {
  private final Provider<PrexLogger> loggerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Despite its name, this field is a Dagger Provider whose get() yields a
   * NavigationParamKeySetProvider value, and it is read the same way as the other three.
   */
  private final Provider<NavigationParamKeySetProvider> navigationParamKeySetProvider;

  public NavigationModule_ProvidesPathBasedNavigationDestinationMapperFactory(
      Provider<PrexLogger> loggerProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<NavigationParamKeySetProvider> navigationParamKeySetProvider) {
    this.loggerProvider = loggerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.navigationParamKeySetProvider = navigationParamKeySetProvider;
  }

  @Override
  public NavDestinationMapper get() {
    // The argument order must match the module method's parameter list. Java evaluates it left to
    // right, so if the logger provider throws, the other three are never read.
    return providesPathBasedNavigationDestinationMapper(loggerProvider.get(), deviceHelperProvider.get(), sharedPreferenceHelperProvider.get(), navigationParamKeySetProvider.get());
  }

  public static NavigationModule_ProvidesPathBasedNavigationDestinationMapperFactory create(
      javax.inject.Provider<PrexLogger> loggerProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<NavigationParamKeySetProvider> navigationParamKeySetProvider) {
    // Each javax.inject provider is wrapped individually before the constructor stores it.
    return new NavigationModule_ProvidesPathBasedNavigationDestinationMapperFactory(Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(navigationParamKeySetProvider));
  }

  public static NavigationModule_ProvidesPathBasedNavigationDestinationMapperFactory create(
      Provider<PrexLogger> loggerProvider, Provider<DeviceHelper> deviceHelperProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<NavigationParamKeySetProvider> navigationParamKeySetProvider) {
    return new NavigationModule_ProvidesPathBasedNavigationDestinationMapperFactory(loggerProvider, deviceHelperProvider, sharedPreferenceHelperProvider, navigationParamKeySetProvider);
  }

  public static NavDestinationMapper providesPathBasedNavigationDestinationMapper(
      PrexLogger logger, DeviceHelper deviceHelper, SharedPreferenceHelper sharedPreferenceHelper,
      NavigationParamKeySetProvider navigationParamKeySetProvider) {
    // If the module returns a null mapper, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providesPathBasedNavigationDestinationMapper(logger, deviceHelper, sharedPreferenceHelper, navigationParamKeySetProvider));
  }
}
