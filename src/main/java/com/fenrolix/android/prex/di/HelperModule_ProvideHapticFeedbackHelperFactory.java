/*
 * Builds a HapticFeedbackHelper for the injection graph from a Context and a GlobalAccessor. On
 * each call, get() resolves both stored providers and passes them to provideHapticFeedbackHelper.
 * That method forwards them to the module's shared INSTANCE and throws if it gets null back.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for creating {@link HapticFeedbackHelper} instances.
 *
 * It provides an instance of {@code HapticFeedbackHelper} to the dependency graph,
 * passing in the necessary dependencies {@link Context} and {@link GlobalAccessor}.
 */
public final class HelperModule_ProvideHapticFeedbackHelperFactory implements Factory<HapticFeedbackHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<GlobalAccessor> globalAccessorProvider;

  public HelperModule_ProvideHapticFeedbackHelperFactory(Provider<Context> contextProvider,
      Provider<GlobalAccessor> globalAccessorProvider) {
    this.contextProvider = contextProvider;
    this.globalAccessorProvider = globalAccessorProvider;
  }

  @Override
  public HapticFeedbackHelper get() {
    // The Context provider is resolved before the GlobalAccessor provider, since Java evaluates
    // arguments left to right.
    return provideHapticFeedbackHelper(contextProvider.get(), globalAccessorProvider.get());
  }

  public static HelperModule_ProvideHapticFeedbackHelperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the fields keep
    // the dagger Provider type.
    return new HelperModule_ProvideHapticFeedbackHelperFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(globalAccessorProvider));
  }

  public static HelperModule_ProvideHapticFeedbackHelperFactory create(Provider<Context> contextProvider,
      Provider<GlobalAccessor> globalAccessorProvider) {
    return new HelperModule_ProvideHapticFeedbackHelperFactory(contextProvider, globalAccessorProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into a NullPointerException, so a
   * caller never receives null.
   */
  public static HapticFeedbackHelper provideHapticFeedbackHelper(Context context,
      GlobalAccessor globalAccessor) {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideHapticFeedbackHelper(context, globalAccessor));
  }
}
