/*
 * Produces a KycHelper from a GlobalAccessor and a PrexLogger by calling the provide method on the
 * Kotlin companion object of ActivityModule, so no module instance is stored. Both dependencies
 * are taken from providers at get() time, the global accessor first, and the module's result is
 * checked for null before it is returned.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.KycHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_Companion_ProvideKycHelperFactory implements Factory<KycHelper> {
  private final Provider<GlobalAccessor> globalAccessorProvider;

  private final Provider<PrexLogger> prexLoggerProvider;

  /**
   * Only stores the providers: neither dependency is resolved until get() is called, so building
   * the factory does not touch them.
   */
  public ActivityModule_Companion_ProvideKycHelperFactory(
      Provider<GlobalAccessor> globalAccessorProvider, Provider<PrexLogger> prexLoggerProvider) {
    this.globalAccessorProvider = globalAccessorProvider;
    this.prexLoggerProvider = prexLoggerProvider;
  }

  @Override
  public KycHelper get() {
    return provideKycHelper(globalAccessorProvider.get(), prexLoggerProvider.get());
  }

  public static ActivityModule_Companion_ProvideKycHelperFactory create(
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider,
      javax.inject.Provider<PrexLogger> prexLoggerProvider) {
    return new ActivityModule_Companion_ProvideKycHelperFactory(Providers.asDaggerProvider(globalAccessorProvider), Providers.asDaggerProvider(prexLoggerProvider));
  }

  public static ActivityModule_Companion_ProvideKycHelperFactory create(
      Provider<GlobalAccessor> globalAccessorProvider, Provider<PrexLogger> prexLoggerProvider) {
    return new ActivityModule_Companion_ProvideKycHelperFactory(globalAccessorProvider, prexLoggerProvider);
  }

  public static KycHelper provideKycHelper(GlobalAccessor globalAccessor, PrexLogger prexLogger) {
    // Throws a NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.Companion.provideKycHelper(globalAccessor, prexLogger));
  }
}
