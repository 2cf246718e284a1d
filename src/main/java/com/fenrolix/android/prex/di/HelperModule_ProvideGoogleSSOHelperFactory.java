/*
 * Supplies a GoogleSSOHelper to the injection graph, built from a PrexLogger, a GlobalAccessor and
 * a Context. The three providers are kept as fields. Each get() resolves them in logger, accessor,
 * context order and passes the values to provideGoogleSSOHelper, which delegates to the module's
 * shared INSTANCE and rejects null. Nothing is stored between calls, so whether two get() calls
 * return the same helper depends on the module and the providers.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.auth.helpers.GoogleSSOHelper;
import com.fenrolix.core.common.PrexLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for creating {@link GoogleSSOHelper} instances.
 *
 * It provides a {@code GoogleSSOHelper} by delegating to
 * {@link HelperModule#provideGoogleSSOHelper}.
 */
public final class HelperModule_ProvideGoogleSSOHelperFactory implements Factory<GoogleSSOHelper> {
  /**
   * The injected {@link PrexLogger} dependency.
   */
  private final Provider<PrexLogger> loggerProvider;

  /**
   * The injected {@link GlobalAccessor} dependency.
   */
  private final Provider<GlobalAccessor> globalAccessorProvider;

  /**
   * The injected {@link Context} dependency.
   */
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideGoogleSSOHelperFactory(Provider<PrexLogger> loggerProvider,
      Provider<GlobalAccessor> globalAccessorProvider, Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.globalAccessorProvider = globalAccessorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSSOHelper get() {
    // Java evaluates these arguments left to right, so the logger provider runs before the other
    // two. An exception from any of them skips the module call.
    return provideGoogleSSOHelper(loggerProvider.get(), globalAccessorProvider.get(), contextProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider; the next overload takes
   * dagger providers as they are.
   */
  public static HelperModule_ProvideGoogleSSOHelperFactory create(
      javax.inject.Provider<PrexLogger> loggerProvider,
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new HelperModule_ProvideGoogleSSOHelperFactory(Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(globalAccessorProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static HelperModule_ProvideGoogleSSOHelperFactory create(Provider<PrexLogger> loggerProvider,
      Provider<GlobalAccessor> globalAccessorProvider, Provider<Context> contextProvider) {
    return new HelperModule_ProvideGoogleSSOHelperFactory(loggerProvider, globalAccessorProvider, contextProvider);
  }

  public static GoogleSSOHelper provideGoogleSSOHelper(PrexLogger logger,
      GlobalAccessor globalAccessor, Context context) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideGoogleSSOHelper(logger, globalAccessor, context));
  }
}
