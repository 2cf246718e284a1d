/*
 * Builds a PassKeyHelper for the injection graph from a Context, a GlobalAccessor and a
 * PrexLogger. The constructor keeps one provider per dependency. get() resolves them in that order
 * and hands the values to the static providePassKeyHelper, which calls the module's shared
 * INSTANCE and refuses a null result. The factory holds no helper itself, so each get() consults
 * the providers and the module again.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.auth.helpers.PassKeyHelper;
import com.fenrolix.core.common.PrexLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for creating {@link PassKeyHelper} instances.
 *
 * It supplies the necessary dependencies (Context, GlobalAccessor, PrexLogger) to create
 * the {@code PassKeyHelper} through {@link HelperModule#providePassKeyHelper}.
 */
public final class HelperModule_ProvidePassKeyHelperFactory implements Factory<PassKeyHelper> {
  /**
   * The injected {@link Context} dependency.
   */
  private final Provider<Context> contextProvider;

  /**
   * The injected {@link GlobalAccessor} dependency.
   */
  private final Provider<GlobalAccessor> globalAccessorProvider;

  /**
   * The injected {@link PrexLogger} dependency.
   */
  private final Provider<PrexLogger> prexLoggerProvider;

  public HelperModule_ProvidePassKeyHelperFactory(Provider<Context> contextProvider,
      Provider<GlobalAccessor> globalAccessorProvider, Provider<PrexLogger> prexLoggerProvider) {
    this.contextProvider = contextProvider;
    this.globalAccessorProvider = globalAccessorProvider;
    this.prexLoggerProvider = prexLoggerProvider;
  }

  @Override
  public PassKeyHelper get() {
    // Java evaluates arguments left to right, so if a provider throws, the later providers are not
    // resolved and the module method is not called.
    return providePassKeyHelper(contextProvider.get(), globalAccessorProvider.get(), prexLoggerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider; the overload below accepts
   * dagger providers without wrapping.
   */
  public static HelperModule_ProvidePassKeyHelperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvidePassKeyHelperFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(globalAccessorProvider), Providers.asDaggerProvider(prexLoggerProvider));
  }

  public static HelperModule_ProvidePassKeyHelperFactory create(Provider<Context> contextProvider,
      Provider<GlobalAccessor> globalAccessorProvider, Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvidePassKeyHelperFactory(contextProvider, globalAccessorProvider, prexLoggerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null.
   */
  public static PassKeyHelper providePassKeyHelper(Context context, GlobalAccessor globalAccessor,
      PrexLogger logger) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.providePassKeyHelper(context, globalAccessor, logger));
  }
}
