/*
 * Assembles the AddPositionMiddleware from seven dependencies by calling provideMiddleware on an
 * AddPositionModule.PresentationModule instance. The seven are a snapshot repository, a WebSocket
 * repository, an add-position repository, a user repository, an HTTP error handler, a common
 * router and a device helper. The singleton and companion modules are reached statically, but this
 * module is a plain object that must be passed into create and is held for the factory's lifetime.
 * Every middleware this factory produces therefore comes from the same module instance. get()
 * resolves the seven providers on each call in constructor order, hands them to the module and
 * checks the result for null. AddPositionMiddleware is also the type the page store provide method
 * takes as input.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.helpers.DeviceHelper;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.core.repository.SnapshotRepository;
import com.fenrolix.core.repository.UserRepository;
import com.fenrolix.core.repository.websocket.WebSocketRepository;
import com.fenrolix.order.domain.addposition.AddPositionMiddleware;
import com.fenrolix.order.domain.addposition.repository.AddPositionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddPositionModule_PresentationModule_ProvideMiddlewareFactory implements Factory<AddPositionMiddleware> {
  /**
   * Stored because provideMiddleware is an instance method on it. A null module would only fail
   * when get() calls through it.
   */
  private final AddPositionModule.PresentationModule module;

  private final Provider<SnapshotRepository> snapshotRepositoryProvider;

  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  private final Provider<AddPositionRepository> addPositionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * The argument order here must match the order in which get() passes them to provideMiddleware.
   * Each parameter has a distinct type, so a mix-up fails to compile.
   */
  public AddPositionModule_PresentationModule_ProvideMiddlewareFactory(
      AddPositionModule.PresentationModule module,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<AddPositionRepository> addPositionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<CommonRouter> commonRouterProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.module = module;
    this.snapshotRepositoryProvider = snapshotRepositoryProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.addPositionRepositoryProvider = addPositionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public AddPositionMiddleware get() {
    // One get() means seven provider lookups and one module call. None of the results are kept, so
    // repeated calls build fresh arguments each time.
    return provideMiddleware(module, snapshotRepositoryProvider.get(), webSocketRepositoryProvider.get(), addPositionRepositoryProvider.get(), userRepositoryProvider.get(), httpErrorHandlerProvider.get(), commonRouterProvider.get(), deviceHelperProvider.get());
  }

  public static AddPositionModule_PresentationModule_ProvideMiddlewareFactory create(
      AddPositionModule.PresentationModule module,
      javax.inject.Provider<SnapshotRepository> snapshotRepositoryProvider,
      javax.inject.Provider<WebSocketRepository> webSocketRepositoryProvider,
      javax.inject.Provider<AddPositionRepository> addPositionRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<DeviceHelper> deviceHelperProvider) {
    // Each of the seven javax.inject providers is wrapped on its own, while the module object is
    // passed through unchanged because it is not a provider.
    return new AddPositionModule_PresentationModule_ProvideMiddlewareFactory(module, Providers.asDaggerProvider(snapshotRepositoryProvider), Providers.asDaggerProvider(webSocketRepositoryProvider), Providers.asDaggerProvider(addPositionRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(deviceHelperProvider));
  }

  public static AddPositionModule_PresentationModule_ProvideMiddlewareFactory create(
      AddPositionModule.PresentationModule module,
      Provider<SnapshotRepository> snapshotRepositoryProvider,
      Provider<WebSocketRepository> webSocketRepositoryProvider,
      Provider<AddPositionRepository> addPositionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<CommonRouter> commonRouterProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new AddPositionModule_PresentationModule_ProvideMiddlewareFactory(module, snapshotRepositoryProvider, webSocketRepositoryProvider, addPositionRepositoryProvider, userRepositoryProvider, httpErrorHandlerProvider, commonRouterProvider, deviceHelperProvider);
  }

  public static AddPositionMiddleware provideMiddleware(AddPositionModule.PresentationModule instance,
      SnapshotRepository snapshotRepository, WebSocketRepository webSocketRepository,
      AddPositionRepository addPositionRepository, UserRepository userRepository,
      HttpErrorHandler httpErrorHandler, CommonRouter commonRouter, DeviceHelper deviceHelper) {
    // Takes the module explicitly as instance because the module method is not static.
    // checkNotNullFromProvides throws a NullPointerException if that method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMiddleware(snapshotRepository, webSocketRepository, addPositionRepository, userRepository, httpErrorHandler, commonRouter, deviceHelper));
  }
}
