/*
 * Yields a SecurityHelper.Activity by passing an Android Context and a SharedPreferenceHelper to
 * the companion provide method of ActivityModule. Both are pulled from providers only when get()
 * runs, the Context first, and the factory keeps no instance between calls.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.auth.helpers.SecurityHelper;
import com.fenrolix.core.helpers.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_Companion_ProvideSecurityHelperFactory implements Factory<SecurityHelper.Activity> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public ActivityModule_Companion_ProvideSecurityHelperFactory(Provider<Context> contextProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public SecurityHelper.Activity get() {
    // Each call resolves both providers again, so the helper is built from whatever Context and
    // preference helper the providers return at that time.
    return provideSecurityHelper(contextProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static ActivityModule_Companion_ProvideSecurityHelperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Each javax.inject provider is wrapped separately before it reaches the constructor.
    return new ActivityModule_Companion_ProvideSecurityHelperFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(sharedPreferenceHelperProvider));
  }

  public static ActivityModule_Companion_ProvideSecurityHelperFactory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ActivityModule_Companion_ProvideSecurityHelperFactory(contextProvider, sharedPreferenceHelperProvider);
  }

  public static SecurityHelper.Activity provideSecurityHelper(Context context,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null from the companion method becomes a NullPointerException here, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.Companion.provideSecurityHelper(context, sharedPreferenceHelper));
  }
}
