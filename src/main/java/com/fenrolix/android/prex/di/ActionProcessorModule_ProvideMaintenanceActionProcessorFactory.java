/*
 * Supplies a MaintenanceActionProcessor by gathering five dependencies and passing them to
 * ActionProcessorModule.INSTANCE: the maintenance repository, shared-preference helper,
 * remote-config repository, device helper and HTTP error handler. Either create overload stores
 * the providers, and get() resolves each of them on every call. The static
 * provideMaintenanceActionProcessor then makes the module call and checks that the result is not
 * null. No built processor is kept, so each get() asks the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.data.repositories.MaintenanceRepository;
import com.fenrolix.android.domain.domain.maintenance.MaintenanceActionProcessor;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;
import com.fenrolix.core.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Its only state is the final provider fields, so the same factory can serve repeated get() calls
 * without resetting anything.
 */
public final class ActionProcessorModule_ProvideMaintenanceActionProcessorFactory implements Factory<MaintenanceActionProcessor> {
  /**
   * Provider fields are final and are not checked for null; get() reads all five every time.
   */
  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  public ActionProcessorModule_ProvideMaintenanceActionProcessorFactory(
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
  }

  /**
   * Resolves the providers in the same order as the module method's parameters, then delegates;
   * because all five types differ, a misplaced argument will not compile.
   */
  @Override
  public MaintenanceActionProcessor get() {
    return provideMaintenanceActionProcessor(maintenanceRepositoryProvider.get(), sharedPreferenceHelperProvider.get(), remoteConfigRepositoryProvider.get(), deviceHelperProvider.get(), httpErrorHandlerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so it fits the
   * dagger.internal.Provider fields.
   */
  public static ActionProcessorModule_ProvideMaintenanceActionProcessorFactory create(
      javax.inject.Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideMaintenanceActionProcessorFactory(Providers.asDaggerProvider(maintenanceRepositoryProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(deviceHelperProvider), Providers.asDaggerProvider(httpErrorHandlerProvider));
  }

  /**
   * Takes dagger.internal providers as they are, with no wrapping.
   */
  public static ActionProcessorModule_ProvideMaintenanceActionProcessorFactory create(
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider) {
    return new ActionProcessorModule_ProvideMaintenanceActionProcessorFactory(maintenanceRepositoryProvider, sharedPreferenceHelperProvider, remoteConfigRepositoryProvider, deviceHelperProvider, httpErrorHandlerProvider);
  }

  /**
   * Static path that get() uses and that callers can use directly; checkNotNullFromProvides throws
   * a NullPointerException if the module returns null, so a processor is always returned or an
   * exception is raised.
   */
  public static MaintenanceActionProcessor provideMaintenanceActionProcessor(
      MaintenanceRepository maintenanceRepository, SharedPreferenceHelper sharedPreferenceHelper,
      RemoteConfigRepository remoteConfigRepository, DeviceHelper deviceHelper,
      HttpErrorHandler httpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideMaintenanceActionProcessor(maintenanceRepository, sharedPreferenceHelper, remoteConfigRepository, deviceHelper, httpErrorHandler));
  }
}
