/*
 * Supplies the encrypted SharedPreferenceHelper to the injection graph from one Context. On each
 * call, get() resolves the Context provider and passes the result through
 * provideEncryptedSharedPreferenceHelper to the module's shared INSTANCE.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for providing the encrypted {@link SharedPreferenceHelper}.
 *
 * It depends on a {@link Context} and delegates creation to
 * {@link HelperModule#provideEncryptedSharedPreferenceHelper}.
 */
public final class HelperModule_ProvideEncryptedSharedPreferenceHelperFactory implements Factory<SharedPreferenceHelper> {
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideEncryptedSharedPreferenceHelperFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceHelper get() {
    // No value is cached, so repeated calls resolve the Context again and call the module again.
    return provideEncryptedSharedPreferenceHelper(contextProvider.get());
  }

  public static HelperModule_ProvideEncryptedSharedPreferenceHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider; the overload below takes a
    // dagger Provider unchanged.
    return new HelperModule_ProvideEncryptedSharedPreferenceHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static HelperModule_ProvideEncryptedSharedPreferenceHelperFactory create(
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideEncryptedSharedPreferenceHelperFactory(contextProvider);
  }

  public static SharedPreferenceHelper provideEncryptedSharedPreferenceHelper(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideEncryptedSharedPreferenceHelper(context));
  }
}
