/*
 * Builds the application's Redux-style Store from a reducer, an initial state, a middleware, an
 * HTTP error handler, ten routers, a message handler, two auth helpers and a state finder, and
 * hands them all to ApplicationModule.INSTANCE.provideAppStore. Each dependency is held as a
 * Provider field that the constructor sets once. Each get() asks every provider for a value and
 * forwards the values in a fixed order to the static provideAppStore. The two create overloads
 * accept either javax.inject providers, which are wrapped first, or Dagger providers, which are
 * used as they are. A null store from the module is rejected and never returned.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.auth.AuthStatusProvider;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalRouter;
import com.fenrolix.android.kotlinRedux.Middleware;
import com.fenrolix.android.kotlinRedux.Reducer;
import com.fenrolix.android.kotlinRedux.StateFinder;
import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.auth.kyc.router.KycRouter;
import com.fenrolix.auth.mfa.router.MFARouter;
import com.fenrolix.auth.oauth.router.OAuthRouter;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.domain.auth.AuthActionEmitter;
import com.fenrolix.core.domain.message.MessageHandler;
import com.fenrolix.core.error.HttpErrorHandler;
import com.fenrolix.core.navigation.CommonRouter;
import com.fenrolix.order.domain.alert.router.AlertRouter;
import com.fenrolix.order.domain.close.router.OrderCloseRouter;
import com.fenrolix.order.domain.open.router.OrderRouter;
import com.fenrolix.trade.domain.router.TradeRouter;
import com.fenrolix.trade.domain.symbolList.router.SymbolListRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Two AppState types meet here. The imported core AppState bounds the Store that is produced. The
 * fully qualified prex AppState types the reducer, the initial state and the middleware inputs.
 */
public final class ApplicationModule_ProvideAppStoreFactory implements Factory<Store<? extends AppState>> {
  /**
   * Fields hold providers rather than instances, so nothing is resolved until get() runs. The
   * field order matches the argument order that get() uses.
   */
  private final Provider<Reducer<com.fenrolix.android.prex.AppState>> reducerProvider;

  /**
   * The starting state is also taken through a provider, so it is fetched again on every get()
   * rather than once when the factory is built.
   */
  private final Provider<com.fenrolix.android.prex.AppState> initStateProvider;

  private final Provider<Middleware<com.fenrolix.android.prex.AppState>> middlewareProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<CommonRouter> commonRouterProvider;

  private final Provider<OrderRouter> orderRouterProvider;

  private final Provider<OrderCloseRouter> orderCloseRouterProvider;

  private final Provider<SymbolListRouter> symbolListRouterProvider;

  private final Provider<TradeRouter> tradeRouterProvider;

  private final Provider<AlertRouter> alertRouterProvider;

  private final Provider<KycRouter> kycRouterProvider;

  private final Provider<OAuthRouter> oAuthRouterProvider;

  private final Provider<WithdrawalRouter> withdrawalRouterProvider;

  private final Provider<MFARouter> mfaRouterProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AuthActionEmitter> authActionEmitterProvider;

  /**
   * Unlike its neighbours, this field's name has no extra Provider suffix. It is a Provider of
   * AuthStatusProvider, so authStatusProvider.get() yields the AuthStatusProvider instance.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<StateFinder> stateFinderProvider;

  /**
   * Only stores the eighteen providers and calls none of them, so building the factory creates no
   * dependencies. The providers are stored unchecked, so a null one only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public ApplicationModule_ProvideAppStoreFactory(Provider<Reducer<com.fenrolix.android.prex.AppState>> reducerProvider,
      Provider<com.fenrolix.android.prex.AppState> initStateProvider, Provider<Middleware<com.fenrolix.android.prex.AppState>> middlewareProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<CommonRouter> commonRouterProvider, Provider<OrderRouter> orderRouterProvider,
      Provider<OrderCloseRouter> orderCloseRouterProvider,
      Provider<SymbolListRouter> symbolListRouterProvider, Provider<TradeRouter> tradeRouterProvider,
      Provider<AlertRouter> alertRouterProvider, Provider<KycRouter> kycRouterProvider,
      Provider<OAuthRouter> oAuthRouterProvider,
      Provider<WithdrawalRouter> withdrawalRouterProvider, Provider<MFARouter> mfaRouterProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<AuthActionEmitter> authActionEmitterProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<StateFinder> stateFinderProvider) {
    this.reducerProvider = reducerProvider;
    this.initStateProvider = initStateProvider;
    this.middlewareProvider = middlewareProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.commonRouterProvider = commonRouterProvider;
    this.orderRouterProvider = orderRouterProvider;
    this.orderCloseRouterProvider = orderCloseRouterProvider;
    this.symbolListRouterProvider = symbolListRouterProvider;
    this.tradeRouterProvider = tradeRouterProvider;
    this.alertRouterProvider = alertRouterProvider;
    this.kycRouterProvider = kycRouterProvider;
    this.oAuthRouterProvider = oAuthRouterProvider;
    this.withdrawalRouterProvider = withdrawalRouterProvider;
    this.mfaRouterProvider = mfaRouterProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.authActionEmitterProvider = authActionEmitterProvider;
    this.authStatusProvider = authStatusProvider;
    this.stateFinderProvider = stateFinderProvider;
  }

  /**
   * The factory caches nothing. Every call resolves all eighteen providers afresh and calls the
   * module's provideAppStore again, so any reuse of a single store has to happen outside this
   * class.
   */
  @Override
  public Store<? extends AppState> get() {
    // Java evaluates arguments left to right, so the reducer is resolved first and the state
    // finder last. If any provider throws, the later ones are not asked and no store is built.
    return provideAppStore(reducerProvider.get(), initStateProvider.get(), middlewareProvider.get(), httpErrorHandlerProvider.get(), commonRouterProvider.get(), orderRouterProvider.get(), orderCloseRouterProvider.get(), symbolListRouterProvider.get(), tradeRouterProvider.get(), alertRouterProvider.get(), kycRouterProvider.get(), oAuthRouterProvider.get(), withdrawalRouterProvider.get(), mfaRouterProvider.get(), messageHandlerProvider.get(), authActionEmitterProvider.get(), authStatusProvider.get(), stateFinderProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider so
   * that the constructor receives Dagger Provider types.
   */
  public static ApplicationModule_ProvideAppStoreFactory create(
      javax.inject.Provider<Reducer<com.fenrolix.android.prex.AppState>> reducerProvider,
      javax.inject.Provider<com.fenrolix.android.prex.AppState> initStateProvider,
      javax.inject.Provider<Middleware<com.fenrolix.android.prex.AppState>> middlewareProvider,
      javax.inject.Provider<HttpErrorHandler> httpErrorHandlerProvider,
      javax.inject.Provider<CommonRouter> commonRouterProvider,
      javax.inject.Provider<OrderRouter> orderRouterProvider,
      javax.inject.Provider<OrderCloseRouter> orderCloseRouterProvider,
      javax.inject.Provider<SymbolListRouter> symbolListRouterProvider,
      javax.inject.Provider<TradeRouter> tradeRouterProvider,
      javax.inject.Provider<AlertRouter> alertRouterProvider,
      javax.inject.Provider<KycRouter> kycRouterProvider,
      javax.inject.Provider<OAuthRouter> oAuthRouterProvider,
      javax.inject.Provider<WithdrawalRouter> withdrawalRouterProvider,
      javax.inject.Provider<MFARouter> mfaRouterProvider,
      javax.inject.Provider<MessageHandler> messageHandlerProvider,
      javax.inject.Provider<AuthActionEmitter> authActionEmitterProvider,
      javax.inject.Provider<AuthStatusProvider> authStatusProvider,
      javax.inject.Provider<StateFinder> stateFinderProvider) {
    // Each wrapped provider keeps its position, so the nth javax.inject argument becomes the nth
    // constructor argument.
    return new ApplicationModule_ProvideAppStoreFactory(Providers.asDaggerProvider(reducerProvider), Providers.asDaggerProvider(initStateProvider), Providers.asDaggerProvider(middlewareProvider), Providers.asDaggerProvider(httpErrorHandlerProvider), Providers.asDaggerProvider(commonRouterProvider), Providers.asDaggerProvider(orderRouterProvider), Providers.asDaggerProvider(orderCloseRouterProvider), Providers.asDaggerProvider(symbolListRouterProvider), Providers.asDaggerProvider(tradeRouterProvider), Providers.asDaggerProvider(alertRouterProvider), Providers.asDaggerProvider(kycRouterProvider), Providers.asDaggerProvider(oAuthRouterProvider), Providers.asDaggerProvider(withdrawalRouterProvider), Providers.asDaggerProvider(mfaRouterProvider), Providers.asDaggerProvider(messageHandlerProvider), Providers.asDaggerProvider(authActionEmitterProvider), Providers.asDaggerProvider(authStatusProvider), Providers.asDaggerProvider(stateFinderProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them straight through
   * without wrapping.
   */
  public static ApplicationModule_ProvideAppStoreFactory create(
      Provider<Reducer<com.fenrolix.android.prex.AppState>> reducerProvider, Provider<com.fenrolix.android.prex.AppState> initStateProvider,
      Provider<Middleware<com.fenrolix.android.prex.AppState>> middlewareProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<CommonRouter> commonRouterProvider, Provider<OrderRouter> orderRouterProvider,
      Provider<OrderCloseRouter> orderCloseRouterProvider,
      Provider<SymbolListRouter> symbolListRouterProvider, Provider<TradeRouter> tradeRouterProvider,
      Provider<AlertRouter> alertRouterProvider, Provider<KycRouter> kycRouterProvider,
      Provider<OAuthRouter> oAuthRouterProvider,
      Provider<WithdrawalRouter> withdrawalRouterProvider, Provider<MFARouter> mfaRouterProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<AuthActionEmitter> authActionEmitterProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<StateFinder> stateFinderProvider) {
    return new ApplicationModule_ProvideAppStoreFactory(reducerProvider, initStateProvider, middlewareProvider, httpErrorHandlerProvider, commonRouterProvider, orderRouterProvider, orderCloseRouterProvider, symbolListRouterProvider, tradeRouterProvider, alertRouterProvider, kycRouterProvider, oAuthRouterProvider, withdrawalRouterProvider, mfaRouterProvider, messageHandlerProvider, authActionEmitterProvider, authStatusProvider, stateFinderProvider);
  }

  /**
   * Static path that takes ready instances instead of providers. It lets a caller build the store
   * directly, still through the single ApplicationModule.INSTANCE.
   */
  public static Store<? extends AppState> provideAppStore(Reducer<com.fenrolix.android.prex.AppState> reducer,
      com.fenrolix.android.prex.AppState initState, Middleware<com.fenrolix.android.prex.AppState> middleware, HttpErrorHandler httpErrorHandler,
      CommonRouter commonRouter, OrderRouter orderRouter, OrderCloseRouter orderCloseRouter,
      SymbolListRouter symbolListRouter, TradeRouter tradeRouter, AlertRouter alertRouter,
      KycRouter kycRouter, OAuthRouter oAuthRouter, WithdrawalRouter withdrawalRouter,
      MFARouter mfaRouter, MessageHandler messageHandler, AuthActionEmitter authActionEmitter,
      AuthStatusProvider authStatusProvider, StateFinder stateFinder) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out a null store.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAppStore(reducer, initState, middleware, httpErrorHandler, commonRouter, orderRouter, orderCloseRouter, symbolListRouter, tradeRouter, alertRouter, kycRouter, oAuthRouter, withdrawalRouter, mfaRouter, messageHandler, authActionEmitter, authStatusProvider, stateFinder));
  }
}
