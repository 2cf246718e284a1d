/*
 * Supplies a ClipBoardHelper built from a single Context. Each get() call resolves the Context
 * provider and passes the value through provideClipBoardHelper to HelperModule.INSTANCE, which
 * must not return null.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.core.helpers.ClipBoardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideClipBoardHelperFactory implements Factory<ClipBoardHelper> {
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideClipBoardHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final ClipBoardHelper get() {
    // The Context is requested again on every call.
    return provideClipBoardHelper(contextProvider.get());
  }

  public static HelperModule_ProvideClipBoardHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider so both create overloads store the same field type.
    return new HelperModule_ProvideClipBoardHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static HelperModule_ProvideClipBoardHelperFactory create(
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideClipBoardHelperFactory(contextProvider);
  }

  public static ClipBoardHelper provideClipBoardHelper(Context context) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideClipBoardHelper(context));
  }
}
