/*
 * Supplies a KycHelper to the injection graph from a GlobalAccessor and a PrexLogger. Each get()
 * resolves the accessor provider first and the logger provider second, then calls
 * provideKycHelper. That method forwards both to the module's shared INSTANCE and rejects a null
 * result; no helper is kept between calls.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.KycHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for creating {@link KycHelper} instances.
 *
 * It provides a {@code KycHelper} to the dependency graph, passing the required
 * dependencies ({@link GlobalAccessor} and {@link PrexLogger}) to
 * {@link HelperModule#provideKycHelper}.
 */
public final class HelperModule_ProvideKycHelperFactory implements Factory<KycHelper> {
  /**
   * Resolved anew on every get(); the factory keeps only the provider, not the accessor.
   */
  private final Provider<GlobalAccessor> globalAccessorProvider;

  private final Provider<PrexLogger> prexLoggerProvider;

  public HelperModule_ProvideKycHelperFactory(Provider<GlobalAccessor> globalAccessorProvider,
      Provider<PrexLogger> prexLoggerProvider) {
    this.globalAccessorProvider = globalAccessorProvider;
    this.prexLoggerProvider = prexLoggerProvider;
  }

  @Override
  public KycHelper get() {
    return provideKycHelper(globalAccessorProvider.get(), prexLoggerProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, keeping the constructor's
   * accessor-then-logger order.
   */
  public static HelperModule_ProvideKycHelperFactory create(
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvideKycHelperFactory(Providers.asDaggerProvider(globalAccessorProvider), Providers.asDaggerProvider(prexLoggerProvider));
  }

  public static HelperModule_ProvideKycHelperFactory create(
      Provider<GlobalAccessor> globalAccessorProvider, Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvideKycHelperFactory(globalAccessorProvider, prexLoggerProvider);
  }

  /**
   * Static entry point for callers that already hold both values. A null from the module becomes a
   * NullPointerException in checkNotNullFromProvides.
   */
  public static KycHelper provideKycHelper(GlobalAccessor globalAccessor, PrexLogger logger) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideKycHelper(globalAccessor, logger));
  }
}
