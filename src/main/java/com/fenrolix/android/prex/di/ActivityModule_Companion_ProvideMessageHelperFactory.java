/*
 * Turns an Android Context from its provider into a MessageHelper through the companion provide
 * method of ActivityModule. The Context is resolved on each get() call, and a null result is
 * rejected with a NullPointerException.
 */
package com.fenrolix.android.prex.di;

import android.content.Context;

import com.fenrolix.core.helpers.MessageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_Companion_ProvideMessageHelperFactory implements Factory<MessageHelper> {
  private final Provider<Context> contextProvider;

  public ActivityModule_Companion_ProvideMessageHelperFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageHelper get() {
    return provideMessageHelper(contextProvider.get());
  }

  public static ActivityModule_Companion_ProvideMessageHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider so that both create
    // overloads end up in the same constructor.
    return new ActivityModule_Companion_ProvideMessageHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ActivityModule_Companion_ProvideMessageHelperFactory create(
      Provider<Context> contextProvider) {
    return new ActivityModule_Companion_ProvideMessageHelperFactory(contextProvider);
  }

  public static MessageHelper provideMessageHelper(Context context) {
    // Static so that the helper can be built from an existing Context without creating a factory.
    return Preconditions.checkNotNullFromProvides(ActivityModule.Companion.provideMessageHelper(context));
  }
}
