/*
 * Supplies a LoggerHelper to the injection graph from four values: a BuildType, a Context, a
 * PrexLogger and a GlobalAccessor. The graph creates the factory through a create overload, and
 * the constructor stores the four providers. Each get() resolves them and passes the values, in
 * that order, to the static provideLoggerHelper. That method forwards them to the module's shared
 * INSTANCE and throws a NullPointerException if the module returns null. No helper is stored here,
 * so repeated get() calls reach the providers and the module each time.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.data.config.BuildType;
import com.fenrolix.core.helpers.LoggerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for providing a {@link LoggerHelper}.
 *
 * It creates instances of {@code LoggerHelper} by passing the necessary dependencies
 * ({@code BuildType}, {@code Context}, {@code PrexLogger}, and {@code GlobalAccessor}) to the
 * {@code HelperModule.provideLoggerHelper} method.
 */
public final class HelperModule_ProvideLoggerHelperFactory implements Factory<LoggerHelper> {
  /**
   * Manages and provides the {@link BuildType}.
   */
  private final Provider<BuildType> buildTypeProvider;

  /**
   * The injected {@link Context}.
   */
  private final Provider<Context> contextProvider;

  /**
   * Manages and provides the {@link PrexLogger}.
   */
  private final Provider<PrexLogger> prexLoggerProvider;

  /**
   * Manages and provides the {@link GlobalAccessor}.
   */
  private final Provider<GlobalAccessor> globalAccessorProvider;

  public HelperModule_ProvideLoggerHelperFactory(Provider<BuildType> buildTypeProvider,
      Provider<Context> contextProvider, Provider<PrexLogger> prexLoggerProvider,
      Provider<GlobalAccessor> globalAccessorProvider) {
    this.buildTypeProvider = buildTypeProvider;
    this.contextProvider = contextProvider;
    this.prexLoggerProvider = prexLoggerProvider;
    this.globalAccessorProvider = globalAccessorProvider;
  }

  @Override
  public LoggerHelper get() {
    // Java evaluates arguments left to right, so the BuildType provider is resolved first and the
    // GlobalAccessor provider last. If one throws, the rest are not asked.
    return provideLoggerHelper(buildTypeProvider.get(), contextProvider.get(), prexLoggerProvider.get(), globalAccessorProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped by Providers.asDaggerProvider before it reaches the
   * constructor.
   */
  public static HelperModule_ProvideLoggerHelperFactory create(
      javax.inject.Provider<BuildType> buildTypeProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider,
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider) {
    return new HelperModule_ProvideLoggerHelperFactory(Providers.asDaggerProvider(buildTypeProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(prexLoggerProvider), Providers.asDaggerProvider(globalAccessorProvider));
  }

  public static HelperModule_ProvideLoggerHelperFactory create(
      Provider<BuildType> buildTypeProvider, Provider<Context> contextProvider,
      Provider<PrexLogger> prexLoggerProvider, Provider<GlobalAccessor> globalAccessorProvider) {
    return new HelperModule_ProvideLoggerHelperFactory(buildTypeProvider, contextProvider, prexLoggerProvider, globalAccessorProvider);
  }

  /**
   * Can be called directly with already-resolved values, bypassing the providers.
   */
  public static LoggerHelper provideLoggerHelper(BuildType buildType, Context context,
      PrexLogger prexLogger, GlobalAccessor globalAccessor) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideLoggerHelper(buildType, context, prexLogger, globalAccessor));
  }
}
