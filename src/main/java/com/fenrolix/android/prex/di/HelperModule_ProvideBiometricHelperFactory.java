/*
 * Creates a BiometricHelper for Dagger from a Context and a PrexLogger. get() resolves the two
 * stored providers, Context first, and routes the values through provideBiometricHelper to
 * HelperModule.INSTANCE. A null result from the module is rejected with an exception.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.auth.helpers.BiometricHelper;
import com.fenrolix.core.common.PrexLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideBiometricHelperFactory implements Factory<BiometricHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PrexLogger> prexLoggerProvider;

  public HelperModule_ProvideBiometricHelperFactory(Provider<Context> contextProvider,
      Provider<PrexLogger> prexLoggerProvider) {
    this.contextProvider = contextProvider;
    this.prexLoggerProvider = prexLoggerProvider;
  }

  @Override
  public final BiometricHelper get() {
    // The providers are resolved on each call, so a provider that itself builds new objects is
    // invoked every time this factory is asked.
    return provideBiometricHelper(contextProvider.get(), prexLoggerProvider.get());
  }

  public static HelperModule_ProvideBiometricHelperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider) {
    // Adapts the javax.inject providers with Providers.asDaggerProvider; the other overload takes
    // Dagger providers as they are.
    return new HelperModule_ProvideBiometricHelperFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(prexLoggerProvider));
  }

  public static HelperModule_ProvideBiometricHelperFactory create(
      Provider<Context> contextProvider, Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvideBiometricHelperFactory(contextProvider, prexLoggerProvider);
  }

  public static BiometricHelper provideBiometricHelper(Context context, PrexLogger prexLogger) {
    // Callable without a factory; checkNotNullFromProvides guarantees a non-null return or an
    // exception.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideBiometricHelper(context, prexLogger));
  }
}
