/*
 * Supplies SharedPreferenceHelper objects to Dagger by passing a Context and a PrexLogger, each
 * taken from its provider, to HelperModule.INSTANCE.provideSharedPreferenceHelper. The static
 * method adds a null check, and both get() and outside callers go through it. The factory caches
 * nothing, so repeated get() calls each ask the module.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideSharedPreferenceHelperFactory implements Factory<SharedPreferenceHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PrexLogger> prexLoggerProvider;

  public HelperModule_ProvideSharedPreferenceHelperFactory(Provider<Context> contextProvider,
      Provider<PrexLogger> prexLoggerProvider) {
    this.contextProvider = contextProvider;
    this.prexLoggerProvider = prexLoggerProvider;
  }

  @Override
  public SharedPreferenceHelper get() {
    // Java evaluates arguments left to right, so the Context is resolved before the logger.
    return provideSharedPreferenceHelper(contextProvider.get(), prexLoggerProvider.get());
  }

  public static HelperModule_ProvideSharedPreferenceHelperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider) {
    // Wraps both javax.inject providers, so the two fields stay typed as dagger.internal.Provider.
    return new HelperModule_ProvideSharedPreferenceHelperFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(prexLoggerProvider));
  }

  public static HelperModule_ProvideSharedPreferenceHelperFactory create(
      Provider<Context> contextProvider, Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvideSharedPreferenceHelperFactory(contextProvider, prexLoggerProvider);
  }

  public static SharedPreferenceHelper provideSharedPreferenceHelper(Context context,
      PrexLogger prexLogger) {
    // Raises NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideSharedPreferenceHelper(context, prexLogger));
  }
}
