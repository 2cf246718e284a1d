/*
 * Supplies ResourceHelper objects to Dagger. get() reads the Context from its provider, passes it
 * to HelperModule.INSTANCE.provideResourceHelper and null-checks the result. The factory holds
 * only the Context provider, so each get() call asks the module again.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.core.helpers.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideResourceHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    return provideResourceHelper(contextProvider.get());
  }

  public static HelperModule_ProvideResourceHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider so the stored field is always a dagger.internal.Provider.
    return new HelperModule_ProvideResourceHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static HelperModule_ProvideResourceHelperFactory create(Provider<Context> contextProvider) {
    return new HelperModule_ProvideResourceHelperFactory(contextProvider);
  }

  public static ResourceHelper provideResourceHelper(Context context) {
    // A null return from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideResourceHelper(context));
  }
}
