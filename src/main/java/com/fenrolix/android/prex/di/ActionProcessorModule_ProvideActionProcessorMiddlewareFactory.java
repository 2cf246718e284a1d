/*
 * Builds the Redux middleware for AppState by handing an ActionProcessor and a CoroutineScope,
 * each taken from an injected provider, to ActionProcessorModule's
 * provideActionProcessorMiddleware. The graph builds the factory through either create overload
 * and then calls get(), which resolves both providers at that moment and runs the module method.
 * The static provide method lets a caller that already holds both objects skip the providers.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.kotlinRedux.ActionProcessor;
import com.fenrolix.android.kotlinRedux.Middleware;
import com.fenrolix.android.prex.AppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ActionProcessorModule_ProvideActionProcessorMiddlewareFactory implements Factory<Middleware<AppState>> {
  // The lower-bounded wildcard accepts a processor written for AppState or for any of its
  // supertypes.
  private final Provider<ActionProcessor<? super AppState>> appActionProcessorProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ActionProcessorModule_ProvideActionProcessorMiddlewareFactory(
      Provider<ActionProcessor<? super AppState>> appActionProcessorProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.appActionProcessorProvider = appActionProcessorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public final Middleware<AppState> get() {
    // Nothing is cached here: every get() asks both providers again and calls the module once
    // more.
    return provideActionProcessorMiddleware(appActionProcessorProvider.get(), scopeProvider.get());
  }

  public static ActionProcessorModule_ProvideActionProcessorMiddlewareFactory create(
      javax.inject.Provider<ActionProcessor<? super AppState>> appActionProcessorProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider) {
    // Wraps each javax.inject provider as a Dagger provider so both overloads end in the same
    // constructor.
    return new ActionProcessorModule_ProvideActionProcessorMiddlewareFactory(Providers.asDaggerProvider(appActionProcessorProvider), Providers.asDaggerProvider(scopeProvider));
  }

  public static ActionProcessorModule_ProvideActionProcessorMiddlewareFactory create(
      Provider<ActionProcessor<? super AppState>> appActionProcessorProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ActionProcessorModule_ProvideActionProcessorMiddlewareFactory(appActionProcessorProvider, scopeProvider);
  }

  public static Middleware<AppState> provideActionProcessorMiddleware(
      ActionProcessor<? super AppState> appActionProcessor, CoroutineScope scope) {
    // A null from the module method makes checkNotNullFromProvides throw instead of letting null
    // enter the graph.
    return Preconditions.checkNotNullFromProvides(ActionProcessorModule.INSTANCE.provideActionProcessorMiddleware(appActionProcessor, scope));
  }
}
