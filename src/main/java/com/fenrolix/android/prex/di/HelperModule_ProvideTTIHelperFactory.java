/*
 * Supplies TTIHelper objects to Dagger. get() takes a PrexLogger from its provider, hands it to
 * HelperModule.INSTANCE.provideTTIHelper and null-checks the result. The factory stores only the
 * logger provider and keeps no helper, so each get() call asks the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.common.PrexLogger;
import com.fenrolix.core.helpers.tti.TTIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideTTIHelperFactory implements Factory<TTIHelper> {
  private final Provider<PrexLogger> prexLoggerProvider;

  public HelperModule_ProvideTTIHelperFactory(Provider<PrexLogger> prexLoggerProvider) {
    this.prexLoggerProvider = prexLoggerProvider;
  }

  @Override
  public TTIHelper get() {
    return provideTTIHelper(prexLoggerProvider.get());
  }

  public static HelperModule_ProvideTTIHelperFactory create(
      javax.inject.Provider<PrexLogger> prexLoggerProvider) {
    // This overload wraps the javax.inject provider before passing it to the constructor.
    return new HelperModule_ProvideTTIHelperFactory(Providers.asDaggerProvider(prexLoggerProvider));
  }

  public static HelperModule_ProvideTTIHelperFactory create(
      Provider<PrexLogger> prexLoggerProvider) {
    return new HelperModule_ProvideTTIHelperFactory(prexLoggerProvider);
  }

  public static TTIHelper provideTTIHelper(PrexLogger prexLogger) {
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideTTIHelper(prexLogger));
  }
}
